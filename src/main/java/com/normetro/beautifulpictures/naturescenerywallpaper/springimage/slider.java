package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

public class slider {
    long firstValue;
    long secondValue;
    long thirdValue;
    long fourthValue;
    long minimumCount;
    long sixthValue;
    String lowercaseText;
    String seventhText;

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
     * "1,2,3,4,0,5,Ab C,x" gives minimumCount 1, lowercaseText "abc" and seventhText "x". Any
     * other input leaves every number 0 and both texts empty.
     */
    public slider(String configText) {

        String[] posArray = configText.split(",");
        if (posArray.length > 7) {
            if (isNumeric(posArray[0].replace(" ", "")) &&
                    isNumeric(posArray[1].replace(" ", "")) &&
                    isNumeric(posArray[2].replace(" ", "")) &&
                    !(posArray[3].replace(" ", "")).equals("") &&
		            !(posArray[4].replace(" ", "")).equals("")) {

                firstValue = Long.parseLong(posArray[0].replace(" ", ""));
                secondValue = Long.parseLong(posArray[1].replace(" ", ""));
                thirdValue = Long.parseLong(posArray[2].replace(" ", ""));
                fourthValue = Long.parseLong(posArray[3].replace(" ", ""));
                minimumCount = Long.parseLong(posArray[4].replace(" ", ""));
                // Parsed counts below 1 are raised to 1. Only the fallback branches leave
                // minimumCount at 0.
                if (minimumCount<1){
                    minimumCount=1;
                }
                sixthValue = Long.parseLong(posArray[5].replace(" ", ""));
                lowercaseText = (posArray[6].replace(" ", "")).toLowerCase();
                seventhText = posArray[7].replace(" ", "");

            }else{
                firstValue = 0;
                secondValue = 0;
                thirdValue = 0;
                fourthValue = 0;
                minimumCount = 0;
                sixthValue = 0;
                lowercaseText = "";
                seventhText = "";
            }


        }else {
            firstValue = 0;
            secondValue = 0;
            thirdValue = 0;
            fourthValue = 0;
            minimumCount = 0;
            sixthValue = 0;
            lowercaseText = "";
            seventhText = "";
        }
    }

}
