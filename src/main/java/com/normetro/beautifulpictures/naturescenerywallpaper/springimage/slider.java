package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

public class slider {
    long showLimit;
    long clickLimit;
    long lacking;
    long start;
    long each;
    long more;
    String network;
    String unitId;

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
     * "1,2,3,4,0,5,Ab C,x" gives each 1, network "abc" and unitId "x". Any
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

                showLimit = Long.parseLong(posArray[0].replace(" ", ""));
                clickLimit = Long.parseLong(posArray[1].replace(" ", ""));
                lacking = Long.parseLong(posArray[2].replace(" ", ""));
                start = Long.parseLong(posArray[3].replace(" ", ""));
                each = Long.parseLong(posArray[4].replace(" ", ""));
                // Parsed counts below 1 are raised to 1. Only the fallback branches leave
                // each at 0.
                if (each<1){
                    each=1;
                }
                more = Long.parseLong(posArray[5].replace(" ", ""));
                network = (posArray[6].replace(" ", "")).toLowerCase();
                unitId = posArray[7].replace(" ", "");

            }else{
                showLimit = 0;
                clickLimit = 0;
                lacking = 0;
                start = 0;
                each = 0;
                more = 0;
                network = "";
                unitId = "";
            }


        }else {
            showLimit = 0;
            clickLimit = 0;
            lacking = 0;
            start = 0;
            each = 0;
            more = 0;
            network = "";
            unitId = "";
        }
    }

}
