package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

public class slider {
    long amitabhaamitav;
    long specified;
    long lacking;
    long lilac;
    long darpad;
    long manuel;
    String downward;
    String tally;

    /**
     * Accepts anything Long.parseLong accepts, including a leading minus. Values beyond the long
     * range return false.
     */
    public boolean isNumeric(String myValue){
        try{
            Long.parseLong(myValue);
            return true;
        }catch (NumberFormatException e){
            return false;
        }

    }
    /**
     * Expects at least eight comma-separated fields, and all spaces are removed first.
     * "1,2,3,4,0,5,Ab C,x" gives darpad 1, downward "abc" and tally "x". Any
     * other input leaves every number 0 and both texts empty.
     */
    public slider(String configText) {

        String[] posArray = configText.split(",");
        if (posArray.length > 7) {
            if (isNumeric(posArray[0].replace(" ", "")) &&
                    isNumeric(posArray[1].replace(" ", "")) &&
                    isNumeric(posArray[2].replace(" ", "")) &&
                    isNumeric(posArray[3].replace(" ", "")) &&
		            isNumeric(posArray[4].replace(" ", "")) &&
                    isNumeric(posArray[5].replace(" ", ""))) {

                amitabhaamitav = Long.parseLong(posArray[0].replace(" ", ""));
                specified = Long.parseLong(posArray[1].replace(" ", ""));
                lacking = Long.parseLong(posArray[2].replace(" ", ""));
                lilac = Long.parseLong(posArray[3].replace(" ", ""));
                darpad = Long.parseLong(posArray[4].replace(" ", ""));
                // Parsed counts below 1 are raised to 1. Only the fallback branches leave
                // darpad at 0.
                if (darpad<1){
                    darpad=1;
                }
                manuel = Long.parseLong(posArray[5].replace(" ", ""));
                downward = (posArray[6].replace(" ", "")).toLowerCase();
                tally = posArray[7].replace(" ", "");

            }else{
                amitabhaamitav = 0;
                specified = 0;
                lacking = 0;
                lilac = 0;
                darpad = 0;
                manuel = 0;
                downward = "";
                tally = "";
            }


        }else {
            amitabhaamitav = 0;
            specified = 0;
            lacking = 0;
            lilac = 0;
            darpad = 0;
            manuel = 0;
            downward = "";
            tally = "";
        }
    }

}
