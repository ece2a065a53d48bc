/*
 * Covers the gone activity's gallery: launch state, preview, setting a wallpaper, sharing and
 * saving. Expected images are decoded from the same resources the screen uses, with names from the
 * analogy string array and the resource type cached under "chronology". They are compared pixel by
 * pixel with Bitmap.sameAs. Set and save each record a message under "organisers" and start
 * readings; a save that cannot write, or lacks storage permission, records nothing.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final gone activity = Robolectric.buildActivity(gone.class).setup().get();
    private final SharedPreferences prefs = activity.getSharedPreferences("regardsashton", 0);
    private final Gallery gallery = activity.findViewById(R.id.backstage);
    private final String[] items = activity.getResources().getStringArray(R.array.analogy);

    private Bitmap item(int position) {
        int id = activity.getResources().getIdentifier(items[position], prefs.getString("chronology", ""), activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    /**
     * Idling runs the work that the selection posts to the main looper before the screen is
     * inspected.
     */
    private void select(int position) {
        gallery.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchDecodesSettingsCountsItAndShowsOneThumbnailPerImage() {
        assertFalse(prefs.getString("myth", "").isEmpty());
        assertNotEquals("", prefs.getString("beach", ""));
        // "alliance" reads 1 after this activity's single launch. Every item must be both an
        // adapter entry and a laid-out child holding a drawable.
        assertEquals(1, prefs.getLong("alliance", 0));
        assertEquals(items.length, gallery.getCount());
        assertEquals(items.length, gallery.getChildCount());
        for (int i = 0; i < items.length; i++) {
            assertNotNull(((ImageView) gallery.getChildAt(i)).getDrawable());
        }
    }

    @Test
    public void selectingAThumbnailShowsItsImageInThePreview() throws Exception {
        select(2);
        ImageView preview = activity.findViewById(R.id.ascertain);
        // Waits up to 200 rounds of 10 ms, about two seconds, for the preview drawable. Each round
        // idles the looper so that a result posted back to the main thread gets applied.
        for (int i = 0; i < 200 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(item(2)));
        // The preview must also differ from the neighbouring image, so the check cannot pass with
        // just any image.
        assertFalse(shown.sameAs(item(1)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setSetsTheSelectedImageOnTheChosenScreenAndOpensReadings() {
        select(1);
        activity.findViewById(R.id.estimated).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.close).isShown());
        for (int id : new int[] {R.id.home_screen, R.id.lock_screen, R.id.home_and_lock_screen}) {
            assertEquals(1, ((Button) dialog.findViewById(id)).getLayout().getLineCount());
        }
        dialog.findViewById(R.id.lock_screen).performClick();
        WallpaperManager wm = WallpaperManager.getInstance(activity);
        assertTrue(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(item(1)));
        // Only the lock screen gets image 1 and the home wallpaper stays unset. "folks" and "nest"
        // each count one, and "organisers" holds the message cached under "royalty".
        assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, prefs.getLong("folks", 0));
        assertEquals(1, prefs.getLong("nest", 0));
        assertEquals(prefs.getString("royalty", null), prefs.getString("organisers", ""));
        assertEquals(readings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheImageRowInAChooser() {
        // Granting storage up front lets the share proceed without the Dexter permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.painting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed getParcelableExtra reads the chooser's inner intent and its stream, which must
        // be a MediaStore external images URI.
        Uri uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertTrue(uri.toString(), uri.toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    /**
     * Expected name is the "myth" text without spaces, then "jasamit", the item's resource name
     * and "writ", inside public Downloads.
     */
    private File saved(int position) {
        String name = prefs.getString("myth", "").replace(" ", "") + prefs.getString("jasamit", "") + items[position] + prefs.getString("writ", "");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void saveWritesTheSelectedImageToDownloadsAndOpensReadings() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        select(1);
        activity.findViewById(R.id.tracy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File file = saved(1);
        assertTrue(file.getPath(), file.exists());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        // The recorded message is the "balakumara" text followed by the saved file's name.
        assertEquals(prefs.getString("balakumara", null) + file.getName(), prefs.getString("organisers", ""));
        assertEquals(readings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveThatCannotWriteRecordsNothingAndStays() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Creating a directory inside the target path turns that path into a directory, so writing
        // image 0, the one saved when nothing is selected, fails.
        File inTheWay = new File(saved(0), "folder");
        assertTrue(inTheWay.mkdirs());
        activity.findViewById(R.id.tracy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs.getString("organisers", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveWithThePermissionRefusedSavesNothing() {
        activity.findViewById(R.id.tracy).performClick();
        // Without permission, the click starts Dexter's request activity. The test builds that
        // activity, reads what it asked for, answers every permission denied and idles so the
        // denial reaches the app.
        Intent request = shadowOf(activity).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, asked, refused);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved(0).exists());
        assertEquals("", prefs.getString("organisers", ""));
    }
}
