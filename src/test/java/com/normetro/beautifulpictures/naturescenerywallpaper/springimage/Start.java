/*
 * Launches the app as Android would, within a single test. The package manager resolves the
 * launcher activity for the app's package, that class is loaded by name and set up with the launch
 * intent, and the gallery's thumbnail counts are printed.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, run by the README's start command: finds the launcher activity through the package
 * manager, sets it up as Android would and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        // Naming the component makes the intent match what a launcher sends.
        main.setClassName(launcher.packageName, launcher.name);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main).setup().get();
        Gallery gallery = activity.findViewById(R.id.backstage);
        System.out.println("Started " + activity.getClass().getName() + ": the gallery holds "
                + gallery.getCount() + " thumbnails, " + gallery.getChildCount() + " on screen");
    }
}
