/*
 * Checks how slider parses a comma-separated rule: fields are read by position, spaces are
 * removed, the network is lowercased, each is at least 1, and any short or unreadable rule is left
 * empty.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SliderTest {
    @Test
    public void aFullRuleIsReadByPositionWithSpacesRemovedAndTheNetworkLowercased() {
        // The ninth field is ignored. " 5" and "unit id" lose their spaces, and "Ad Mob" becomes
        // "admob".
        slider rule = new slider(" 5, 3,2,1,4,6,Ad Mob,unit id,extra");
        assertEquals(5, rule.showLimit);
        assertEquals(3, rule.clickLimit);
        assertEquals(2, rule.lacking);
        assertEquals(1, rule.start);
        assertEquals(4, rule.each);
        assertEquals(6, rule.more);
        assertEquals("admob", rule.network);
        assertEquals("unitid", rule.unitId);
    }

    @Test
    public void eachBelowOneIsRaisedToOne() {
        assertEquals(1, new slider("5,3,2,1,0,6,admob,unit").each);
        assertEquals(1, new slider("5,3,2,1,-4,6,admob,unit").each);
    }

    @Test
    public void aShortRuleOrAnEmptyOrNonNumericCountGiveAnEmptyRule() {
        // The first rule has only seven fields; the others hold text, a blank or nothing where a
        // number belongs. Every case zeroes all counts, each included, and leaves unitId empty.
        String[] empty = {"5,3,2,1,4,6,admob", "5,x,2,1,4,6,admob,unit", "5,3,2, ,4,6,admob,unit",
                "5,3,2,x,4,6,admob,unit", "5,3,2,1,x,6,admob,unit", "5,3,2,1,4,,admob,unit"};
        for (String text : empty) {
            slider rule = new slider(text);
            assertEquals(text, "", rule.unitId);
            assertEquals(text, 0, rule.showLimit + rule.clickLimit + rule.lacking + rule.start + rule.each + rule.more);
        }
    }
}
