/*
 * Drives the ad logic in unwanted through a live gone activity and checks the per-slot show counts
 * kept in the "regardsashton" preferences. Rule strings come from rule() in the eight-field order
 * that SliderTest parses, with the network name read from a preference the activity fills at
 * launch. preload and showAd only start work; the ad SDKs deliver loads and shows as main-looper
 * posts, so every check of showsToday comes after idle(). Daily counters live under keys built by
 * today(), and tests write to these keys directly to mark a slot spent or clicked out.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Field initializers run again for each test method, so every test gets a newly set-up
     * activity that has been taken through create, start and resume.
     */
    private final ActivityController<gone> controller = Robolectric.buildActivity(gone.class).setup();
    private final gone activity = controller.get();
    private final SharedPreferences prefs = activity.getSharedPreferences("regardsashton", 0);

    /**
     * Fields are shows, clicks, a fixed 0, start, each, more, network, unit. network is a
     * preference key whose stored value is the network name, so
     * rule(5,5,0,1,100,"walls","ca-app-pub-0/1") gives "5,5,0,0,1,100," plus the value of "walls"
     * plus ",ca-app-pub-0/1".
     */
    private String rule(long shows, long clicks, long start, long each, long more, String network, String unit) {
        return shows + "," + clicks + ",0," + start + "," + each + "," + more + "," + prefs.getString(network, "") + "," + unit;
    }

    /**
     * The slot's own name is stored under slotKey, so this looks that name up before asking for
     * today's count.
     */
    private long shows(String slotKey) {
        return unwanted.showsToday(activity, prefs.getString(slotKey, ""));
    }

    /**
     * Key is the counter prefix, then today's date as eight digits (the yyyy-mm-dd text with its
     * dashes removed), then the slot. The tests use "nudists" for shows and "points" for clicks.
     */
    private String today(String counter, String slot) {
        return counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + slot;
    }

    /**
     * Load and show callbacks are posted to the main looper, and none of them run until this
     * drains it.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each adapter view request counts as browsing one thumbnail. i % getCount() wraps the
     * position, so more requests than thumbnails can be made.
     */
    private void browse(int thumbnails) {
        Gallery gallery = activity.findViewById(R.id.backstage);
        SpinnerAdapter adapter = gallery.getAdapter();
        for (int i = 0; i < thumbnails; i++) {
            adapter.getView(i % adapter.getCount(), null, gallery);
        }
        idle();
    }

    @Test
    public void browsingTheGalleryShowsTheFirstSlotsAdAndCountsIt() {
        // Pausing, resuming and draining the looper lets the resume work finish before any
        // browsing is counted.
        controller.pause().resume();
        idle();
        // Thirty-two thumbnails show nothing and the thirty-third shows the first slot's ad. The
        // slot named by "construed" also reads 1 at that point.
        browse(32);
        assertEquals(0, shows("average"));
        browse(1);
        assertEquals(1, shows("average"));
        assertEquals(1, unwanted.showsToday(activity, prefs.getString("construed", "")));
        controller.pause().resume();
        idle();
        // After a second resume, unwanted.brian must be set, and the next show comes at the
        // twenty-sixth thumbnail rather than the thirty-third.
        assertNotNull(unwanted.brian);
        browse(25);
        assertEquals(1, shows("average"));
        browse(1);
        assertEquals(2, shows("average"));
    }

    @Test
    public void theGalleryFallsThroughToItsThirdSlotWhenTheFirstTwoAreSpent() {
        // Writing 9999 as today's show count spends the "average" and "declined" slots, so the
        // thirty-third thumbnail falls through to the slot named by "madhuk".
        prefs.edit().putLong(today("nudists", prefs.getString("average", "")), 9999)
                .putLong(today("nudists", prefs.getString("declined", "")), 9999).apply();
        browse(33);
        assertEquals(1, shows("madhuk"));
    }

    @Test
    public void eachNetworkLoadsShowsAndCountsOneShow() {
        // Each pair is a network's preference key and a unit in that network's form. A last
        // preload argument of true shows the ad once it loads, so one idle gives one counted show.
        String[][] networks = {{"walls", "ca-app-pub-0/1"}, {"sanam", "placement"}, {"prep", "game#placement"}};
        for (String[] network : networks) {
            String slot = "slot-" + network[0];
            assertTrue(unwanted.preload(activity, slot, rule(5, 5, 0, 1, 100, network[0], network[1]), "", null, "", null, true));
            idle();
            assertEquals(network[0], 1, unwanted.showsToday(activity, slot));
        }
    }

    @Test
    public void aUnityPlacementIsLoadedAgainBeforeItsNextShow() {
        // For the "prep" network, showAd returns true at once, but the count only rises after
        // idle, because the placement is loaded again before it is shown.
        String unity = rule(5, 5, 0, 1, 100, "prep", "game#placement");
        assertTrue(unwanted.preload(activity, "a", unity, "", null, "", null, true));
        idle();
        assertEquals(1, unwanted.showsToday(activity, "a"));
        assertTrue(unwanted.showAd(activity, "a", unity, "", null, "", null));
        assertEquals(1, unwanted.showsToday(activity, "a"));
        idle();
        assertEquals(2, unwanted.showsToday(activity, "a"));
    }

    @Test
    public void aRuleThatStartsNoLoadLeavesTheNextLoadFree() {
        // Neither rule can start a load: one names the literal network "other", and the other
        // gives "prep" a unit with no '#'. preload still returns true, and "b" must then load and
        // show, so nothing is left marked as loading.
        String[] loadNothing = {"5,5,0,0,1,100,other,unit", rule(5, 5, 0, 1, 100, "prep", "no-placement")};
        for (String rule : loadNothing) {
            assertTrue(unwanted.preload(activity, "a", rule, "", null, "", null, true));
            assertTrue(unwanted.preload(activity, "b", rule(5, 5, 0, 1, 100, "walls", "ca-app-pub-0/1"), "", null, "", null, true));
            idle();
            assertEquals(rule, 1, unwanted.showsToday(activity, "b"));
            // Clearing b's count lets the next rule start from zero.
            prefs.edit().remove(today("nudists", "b")).apply();
        }
    }

    @Test
    public void slotsPastTheirDailyShowOrClickLimitFallThroughToTheNext() {
        // Each rule allows one show and one click a day, and the click count of 1 already puts "c"
        // over its limit.
        String first = rule(1, 1, 0, 1, 100, "walls", "ca-app-pub-0/1");
        String second = rule(1, 1, 0, 1, 100, "sanam", "placement");
        String third = rule(1, 1, 0, 1, 100, "walls", "ca-app-pub-0/3");
        prefs.edit().putLong(today("points", "c"), 1).apply();
        // The first call shows "a". The second finds "a" at its limit and shows "b". The third
        // finds every slot spent, returns false and leaves "c" at 0.
        assertTrue(unwanted.preload(activity, "a", first, "b", second, "c", third, true));
        idle();
        assertEquals(1, unwanted.showsToday(activity, "a"));
        assertTrue(unwanted.preload(activity, "a", first, "b", second, "c", third, true));
        idle();
        assertEquals(1, unwanted.showsToday(activity, "b"));
        assertFalse(unwanted.preload(activity, "a", first, "b", second, "c", third, true));
        assertEquals(0, unwanted.showsToday(activity, "c"));
    }

    @Test
    public void aFailedLoadMarksTheSlotSpentAndLoadsTheNext() {
        // "walls" refuses this unit, so the slot is recorded as 9999 shows today and the chain
        // moves on to "b". A null rule for "c" is accepted.
        String refused = rule(5, 5, 0, 1, 100, "walls", "not-an-admob-unit");
        assertTrue(unwanted.preload(activity, "a", refused, "b", rule(5, 5, 0, 1, 100, "prep", "game#placement"), "c", null, true));
        idle();
        assertEquals(9999, unwanted.showsToday(activity, "a"));
        assertEquals(1, unwanted.showsToday(activity, "b"));
    }

    @Test
    public void wovenShowsFromStartEveryEachWhileTheSeenSeedIsUnderMore() {
        String slot = prefs.getString("average", "");
        // With start 1 and each 2, the four showAd calls give counts 0, 1, 1, 2: only the second
        // and fourth calls show.
        String paced = rule(9, 9, 1, 2, 100, "walls", "ca-app-pub-0/1");
        unwanted.preload(activity, slot, paced, "", null, "", null, false);
        idle();
        long[] expected = {0, 1, 1, 2};
        for (long count : expected) {
            unwanted.showAd(activity, slot, paced, "", null, "", null);
            idle();
            assertEquals(count, unwanted.showsToday(activity, slot));
        }
        String held = prefs.getString("declined", "");
        // A stored seed must lie between 1 and the "samudra" value. A rule shows only while the
        // seed is below its more field, so more = seen shows nothing and more = seen + 1 shows
        // once.
        long seen = prefs.getLong("seen" + held, 0);
        assertTrue(seen >= 1 && seen <= Long.parseLong(prefs.getString("samudra", "")));
        unwanted.preload(activity, held, rule(9, 9, 0, 1, seen, "walls", "ca-app-pub-0/2"), "", null, "", null, true);
        idle();
        assertEquals(0, unwanted.showsToday(activity, held));
        unwanted.preload(activity, held, rule(9, 9, 0, 1, seen + 1, "walls", "ca-app-pub-0/2"), "", null, "", null, true);
        idle();
        assertEquals(1, unwanted.showsToday(activity, held));
    }
}
