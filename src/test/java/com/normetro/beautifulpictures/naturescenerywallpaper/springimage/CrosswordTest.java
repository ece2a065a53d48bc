/*
 * Checks the crossword screen, whether it is reached from readings or opened directly, and the
 * link its first image opens. The link is the "erect" prefix plus "atomic" when an installed app
 * resolves it, the "thames" prefix plus "atomic" otherwise, and nothing when no activity can take
 * it. Closing goes through souvenir.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrosswordTest {
    private final gone gallery = Robolectric.buildActivity(gone.class).setup().get();
    private final SharedPreferences prefs = gallery.getSharedPreferences("regardsashton", 0);

    /**
     * A set_or_save_count of 2 puts readings in its crossword mode, so clicking venice starts
     * crossword, and that intent is replayed into a new crossword activity.
     */
    private crossword openFromReadings() {
        prefs.edit().putLong("set_or_save_count", 2).apply();
        Robolectric.buildActivity(readings.class).setup().get().findViewById(R.id.venice).performClick();
        Intent next = shadowOf(gallery.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(crossword.class, next).setup().get();
    }

    /**
     * Returns null when the click started nothing.
     */
    private Intent clickFirstImage(crossword screen) {
        screen.findViewById(R.id.language).performClick();
        return shadowOf(gallery.getApplication()).getNextStartedActivity();
    }

    @Test
    public void readingsOpensMoreAppsWhoseImageOpensItsLinkWithTheFallbackPrefix() {
        crossword screen = openFromReadings();
        // The title must show the text cached under "mule".
        assertEquals(prefs.getString("mule", null), ((TextView) screen.findViewById(R.id.smallest)).getText().toString());
        assertEquals(prefs.getString("thames", "") + prefs.getString("atomic", ""), clickFirstImage(screen).getDataString());
        screen.findViewById(R.id.souvenir).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anImageWhoseLinkNoAppOpensOpensNothing() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves. The screen must absorb it, start nothing and stay open.
        shadowOf(gallery.getApplication()).checkActivities(true);
        crossword screen = Robolectric.buildActivity(crossword.class).setup().get();
        assertNull(clickFirstImage(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anImageOpensItsLinkInTheTargetAppWhenThatAppResolvesIt() {
        // A fake resolve entry for the package cached under "currencies" is registered for
        // ACTION_VIEW of the link, so the package manager reports that this app can open it.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Details";
        store.activityInfo.packageName = prefs.getString("currencies", "");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = store.activityInfo.packageName;
        Uri link = Uri.parse(prefs.getString("erect", "") + prefs.getString("atomic", ""));
        shadowOf(gallery.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), store);
        Intent opened = clickFirstImage(Robolectric.buildActivity(crossword.class).setup().get());
        // The opened intent keeps the "erect" link and is addressed to that package.
        assertEquals(link, opened.getData());
        assertEquals(store.activityInfo.packageName, opened.getComponent().getPackageName());
    }
}
