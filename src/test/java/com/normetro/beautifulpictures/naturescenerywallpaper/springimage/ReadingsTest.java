/*
 * Checks the readings screen that follows a set or save. Its mode, shown in the grove text, is
 * picked at creation from set_or_save_count, the "rule" preference and unwanted.adsEnabled. venice
 * then opens a store link, a link or crossword, while makarand and olson leave. open() writes the
 * count before building the screen, and nextStarted() idles first because starts may be posted.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {
    private final gone gallery = Robolectric.buildActivity(gone.class).setup().get();
    private final SharedPreferences prefs = gallery.getSharedPreferences("regardsashton", 0);

    private ActivityController<readings> open(long setOrSaveCount) {
        prefs.edit().putLong("set_or_save_count", setOrSaveCount).apply();
        return Robolectric.buildActivity(readings.class).setup();
    }

    private String mode(readings screen) {
        return ((TextView) screen.findViewById(R.id.grove)).getText().toString();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(gallery.getApplication()).getNextStartedActivity();
    }

    @Test
    public void reviewModeAsksForAReviewFallsBackToTheStoreAndThenGoesBack() {
        // Enters the real way: setting the home wallpaper from the gallery starts readings, and
        // that intent is replayed here.
        gallery.findViewById(R.id.estimated).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_screen).performClick();
        readings screen = Robolectric.buildActivity(readings.class, nextStarted()).setup().get();
        assertEquals(prefs.getString("ambition", null), mode(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wards).getVisibility());
        screen.findViewById(R.id.venice).performClick();
        // In this mode the link is the "thames" prefix plus the app's package.
        assertEquals(prefs.getString("thames", "") + screen.getPackageName(), nextStarted().getDataString());
        Button back = screen.findViewById(R.id.makarand);
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void modesCycleInThreesUntilAReviewWasAskedThenAlternateAndAdsOffAllowsOnlyReview() {
        String review = prefs.getString("ambition", null), link = prefs.getString("seizures", null), crossword = prefs.getString("water", null);
        // With "rule" unset, counts 0 to 3 give the "ambition", "seizures", "water" and "ambition"
        // modes, so the mode repeats every three counts.
        String[] cycle = {review, link, crossword, review};
        for (int count = 0; count < cycle.length; count++) {
            assertEquals(cycle[count], mode(open(count).get()));
        }
        // With ads off, count 1, which otherwise gives the "seizures" mode, gives "ambition".
        unwanted.adsEnabled = false;
        assertEquals(review, mode(open(1).get()));
        // Once "rule" is 1, count 2 gives "seizures" even with ads off. With ads on, count 0 gives
        // "seizures" and count 1 gives "water".
        prefs.edit().putLong("rule", 1).apply();
        assertEquals(link, mode(open(2).get()));
        unwanted.adsEnabled = true;
        assertEquals(link, mode(open(0).get()));
        assertEquals(crossword, mode(open(1).get()));
    }

    @Test
    public void linkModeOpensMainWithTheDigitsOrTheOtherPrefixAndClosesOnReturn() {
        // Count 1 opens the link mode. The link is the "headphone" prefix plus "main", and coming
        // back (pause, resume) finishes the screen.
        ActivityController<readings> controller = open(1);
        controller.get().findViewById(R.id.venice).performClick();
        assertEquals(prefs.getString("headphone", "") + prefs.getString("main", ""), nextStarted().getDataString());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        // With "main" replaced by the "myth" text, the prefix becomes "labs". Count 4 is the link
        // mode again (4 mod 3 = 1), and a resume before any link was opened leaves the screen
        // open.
        prefs.edit().putString("main", prefs.getString("myth", "")).apply();
        controller = open(4);
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        controller.get().findViewById(R.id.venice).performClick();
        assertEquals(prefs.getString("labs", "") + prefs.getString("main", ""), nextStarted().getDataString());
    }

    @Test
    public void withNoAppForTheLinkOrTheStoreNothingOpensAndTheScreenStays() {
        // Counts 1 and 0 both hit ActivityNotFoundException, so each screen must start nothing and
        // stay open.
        shadowOf(gallery.getApplication()).checkActivities(true);
        for (long count : new long[] {1, 0}) {
            readings screen = open(count).get();
            screen.findViewById(R.id.venice).performClick();
            assertNull(nextStarted());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void makarandShowsADueAdElseClosesAndOlsonCloses() {
        readings screen = open(1).get();
        // Idling after creation lets the ad load. makarand then shows it, counted once for the
        // slot named by "frontpage", and the screen stays. With ads off, makarand finishes at
        // once, and olson finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.makarand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, unwanted.showsToday(screen, prefs.getString("frontpage", "")));
        assertFalse(screen.isFinishing());
        unwanted.adsEnabled = false;
        screen.findViewById(R.id.makarand).performClick();
        assertTrue(screen.isFinishing());
        screen = open(1).get();
        screen.findViewById(R.id.olson).performClick();
        assertTrue(screen.isFinishing());
    }
}
