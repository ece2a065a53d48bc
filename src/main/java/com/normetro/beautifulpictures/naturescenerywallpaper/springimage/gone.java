/*
 * Shows a horizontal gallery of thumbnail drawables and decodes the selected full-size image in
 * the background into a large preview. The user can set that image as wallpaper, share it, or save
 * it as a JPEG in Downloads. Thumbnails come from altResourceIds and full images from resourceIds,
 * and the same gallery position indexes both lists. onCreate fills both lists and reads the
 * settings into fields before the adapter and listeners are attached. Each wallpaper action, and
 * each save that succeeds, records counts in the "regardsashton" preferences and starts readings.
 * The unwanted helper is called for ads, based on how many gallery item views have been built.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the gallery's selection listener and the click listener for the three action
 * buttons registered in onCreate.
 */
public class gone extends androidx.appcompat.app.AppCompatActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Re-fetched from the same "regardsashton" file after each batch of edits, so later reads see
     * the stored values.
     */
    SharedPreferences
            prefs;
    SharedPreferences.Editor
            editor;
    /**
     * Filled from preferences in onCreate, with empty as the default for missing keys. The slot
     * ids are passed on to the unwanted ad calls.
     */
    String
            shakerPref,
            appNameNoSpaces,
            appName,
            firstSlotId,
            premendraValue,
            mulkrajValue,
            empty,
            defaultQuality,
            resourceType,
            secondSlotId,
            thirdSlotId;
    /**
     * jpegQuality is the compression level for saving and sharing. itemViewCount counts getView
     * calls since the last ad or resume.
     */
    int
            jpegQuality,
            itemViewCount;
    /**
     * Holds the preview decode in progress, if any. A newer selection cancels it, and a successful
     * post clears it.
     */
    BitmapLoaderTask
            currentLoader;
    /**
     * While true, selecting a gallery item does not start a decode.
     */
    boolean
            skipLoading;
    /**
     * adsShown picks the getView threshold that triggers an ad. resumeCount lets onResume skip the
     * preload that belongs to the first launch.
     */
    long
            adsShown,
            resumeCount;
    Activity
            activeActivity;
    /**
     * Bitmap shown in the preview. It is recycled when a newer decode replaces it.
     */
    Bitmap
            currentBitmap;

    @SuppressLint("ResourceType")
    private void showSetWallpaperDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        // The window feature has to be requested before setContentView, or the dialog framework
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.flatbed);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the shape drawn by the layout show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button
                lockScreen = (Button) dialog.findViewById(R.id.lock_screen),
                homeScreen = (Button) dialog.findViewById(R.id.home_screen),
                homeAndLockScreen = (Button) dialog.findViewById(R.id.home_and_lock_screen);
        ImageView
                close = (ImageView) dialog.findViewById(R.id.close);
        // The screenType strings here must match the case labels in applyWallpaper, because an
        // unmatched string applies nothing.
        homeScreen.setOnClickListener(v -> {
            applyWallpaper("home");
            dialog.dismiss();
        });

        lockScreen.setOnClickListener(v -> {
            applyWallpaper("lock");
            dialog.dismiss();
        });

        homeAndLockScreen.setOnClickListener(v -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });

        close.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Set to this in onCreate, so listeners and anonymous classes have a plain context reference.
     */
    AppCompatActivity
            activity;
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // Restarts the ad view-count window each time the screen comes back.
        itemViewCount = 0;
        if (resumeCount > 1) {
            SharedPreferences prefs = getSharedPreferences("regardsashton", 0);
            Gson gson = new Gson();
            classroom doubt = gson.fromJson(prefs.getString("beach", ""), classroom.class);
            unwanted.preload(activity, firstSlotId, doubt.doubts11, secondSlotId, doubt.doubts12, thirdSlotId, doubt.doubts13, false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentLoader != null && currentLoader.getStatus() != AsyncTask.Status.FINISHED) {
            currentLoader.cancel(true);
            currentLoader = null;
        }
    }

    /**
     * Turns each resource name from two string arrays into a resource id of type resourceType in
     * this package. Names with no match resolve to 0 and are skipped. For example, names a, b and
     * c with b missing give a two-entry list.
     */
    private void loadResourceIds(Resources res, String packageName, int rawIds, int rawIdsPairs) {
        String[] resourceNames = res.getStringArray(rawIds);
        for (String one : resourceNames) {
            int itemId = res.getIdentifier(one, resourceType, packageName);
            if (itemId != 0) {
                resourceIds.add(itemId);
            }
        }
        resourceNames = res.getStringArray(rawIdsPairs);
        for (String one : resourceNames) {
            int itemId = res.getIdentifier(one, resourceType, packageName);
            if (itemId != 0) {
                altResourceIds.add(itemId);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (currentLoader != null && currentLoader.getStatus() != AsyncTask.Status.FINISHED) {
            currentLoader.cancelLoad();
        }
        if (!skipLoading) {
            // The task reference is kept so the next selection or onDestroy can cancel it.
            currentLoader = (BitmapLoaderTask) new BitmapLoaderTask(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Builds the thumbnail views for the gallery. Its item and id for a position are the position
     * itself.
     */
    private class ImageAdapter extends BaseAdapter {
        gone
                owner;
        private LayoutInflater inflater;
        @Override
        public int getCount() {
            // The gallery length follows the thumbnail list.
            return owner.altResourceIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        ImageAdapter(gone owner) {
            this.owner = owner;
            inflater = owner.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            itemViewCount += 1;
            if ((adsShown == 0 && owner.itemViewCount > 32) || (adsShown != 0 && owner.itemViewCount > 25)) {
                SharedPreferences prefs;
                prefs = getSharedPreferences("regardsashton", 0);
                Gson gson = new Gson();
                // The ad parameters are read fresh from the JSON under "beach" each time an ad is
                // due.
                classroom doubt = gson.fromJson(prefs.getString("beach", ""), classroom.class);
                adsShown += 1;
                owner.itemViewCount = 0;
                unwanted.showAd(activity, firstSlotId, doubt.doubts11, secondSlotId, doubt.doubts12, thirdSlotId, doubt.doubts13);
            }
            int bgResource = owner.altResourceIds.get(position);
            ImageView imageView;
            // A recycled view is reused, and only its image is swapped, which avoids inflating a
            // layout for every scroll step.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.inmate, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setImageResource(bgResource);
            Drawable d = imageView.getDrawable();
            // Dithering reduces banding when the thumbnail is drawn at a lower colour depth.
            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("budget", String.format("decor", bgResource, position));
            }
            return imageView;
        }

    }

    private void applyWallpaper(String screenType) {
        // Decodes the full-size raw resource at the gallery's current position and applies it to
        // the screens that screenType names. The stream is closed by try-with-resources, and an
        // IOException is shown as a toast.
        WallpaperManager wm = WallpaperManager.getInstance(gone.this);
        int position = gallery.getSelectedItemPosition();
        try (InputStream
                is = getResources().openRawResource(resourceIds.get(position))) {
            Bitmap wallpaperBitmap = BitmapFactory.decodeStream(is);
            switch (screenType) {
                case "lock":
                    wm.setBitmap(wallpaperBitmap, null, false, WallpaperManager.FLAG_LOCK);
                    // After applying, each branch copies "royalty" into "organisers", adds 1 to
                    // both "folks" and "nest", and then opens readings.
                    editor = prefs.edit();
                    editor.putString("organisers", prefs.getString("royalty", empty));
                    editor.putLong("folks", prefs.getLong("folks", 0) + 1);
                    editor.putLong("nest", prefs.getLong("nest", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("regardsashton", 0);
                    Intent i = new Intent(gone.this, readings.class);
                    startActivity(i);
                    break;
                case "home_and_lock":
                    // Home and lock each need their own call, one per flag.
                    wm.setBitmap(wallpaperBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    wm.setBitmap(wallpaperBitmap, null, false, WallpaperManager.FLAG_LOCK);
                    editor = prefs.edit();
                    editor.putString("organisers", prefs.getString("royalty", empty));
                    editor.putLong("folks", prefs.getLong("folks", 0) + 1);
                    editor.putLong("nest", prefs.getLong("nest", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("regardsashton", 0);
                    i = new Intent(gone.this, readings.class);
                    startActivity(i);
                    break;
                case "home":
                    wm.setBitmap(wallpaperBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                    editor = prefs.edit();
                    editor.putString("organisers", prefs.getString("royalty", empty));
                    editor.putLong("folks", prefs.getLong("folks", 0) + 1);
                    editor.putLong("nest", prefs.getLong("nest", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("regardsashton", 0);
                    i = new Intent(gone.this, readings.class);
                    startActivity(i);
                    break;
            }
        } catch (IOException io) {
            Toast.makeText(this, io.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the full-size image for one gallery position off the main thread. The preview is
     * then updated on the main thread.
     */
    class BitmapLoaderTask extends AsyncTask<Integer, Void, Bitmap> {
        gone
                owner;
        BitmapFactory.Options
                options;

        BitmapLoaderTask(gone owner) {
            this.owner = owner;
            // ARGB_8888 keeps full colour for the preview, and no dithering is applied at decode
            // time.
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelLoad() {
            // requestCancelDecode makes a decode already in progress give up, so the decode
            // returns early instead of finishing.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips the decode entirely.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(), owner.resourceIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            // A null result leaves the preview and currentLoader unchanged.
            if (b == null) return;
            // Both the task flag and the options flag are checked, since either cancel path may
            // have fired after the decode finished.
            if (!isCancelled() && !options.mCancel) {
                // The previous preview bitmap is freed before being replaced, which keeps only one
                // full-size bitmap alive.
                if (currentBitmap != null) currentBitmap.recycle();
                ImageView iv = owner.previewImage;
                iv.setImageBitmap(b);
                currentBitmap = b;

                Drawable dwbl = iv.getDrawable();
                dwbl.setFilterBitmap(true);
                dwbl.setDither(true);
                iv.postInvalidate();
                currentLoader = null;
            } else {
                // A result that arrives after cancellation is discarded and freed straight away.
                b.recycle();
            }
        }

    }

    /**
     * Returns true once the file is written, false when writing it failed.
     */
    @SuppressLint("DefaultLocale")
    private boolean saveBitmap(Bitmap bmp, String filename, String directoryName) {
        // The target is the public Downloads folder. A non-blank directoryName adds a subfolder,
        // so "" or "  " saves directly into Downloads and "x" saves into Downloads/x.
        String
                sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (directoryName != null && (!directoryName.equals("")) && (!directoryName.trim().equals(""))) {
            sdCardDir = sdCardDir + "/" + directoryName;
        }
        String
                fileName = filename;
        File
                dir = new File(sdCardDir);
        try {
            // The whole directory path is created when it is missing.
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File f = new File(dir, fileName);
            // An existing file with the same name is removed first, so the save replaces it.
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream fos = new FileOutputStream(f);
            // Bitmap.compress takes a quality from 0 to 100, taken here from the preferences value
            // parsed in onCreate.
            bmp.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    private void shareBitmap(Bitmap bmp) {
        // Creates a new MediaStore image row, writes the bitmap into it as JPEG, and passes that
        // content URI to the system chooser as EXTRA_STREAM.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A row that can't be made or written is not offered.
        try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
        } catch (Exception e) {
            System.err.println(e.toString());
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId() ) {
            case R.id.estimated:
                // API 24 and later let the user choose home or lock through the dialog. Older
                // versions use Context.setWallpaper, which replaces the home wallpaper with the
                // resource stream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showSetWallpaperDialog();
                } else {
                    int position = gallery.getSelectedItemPosition();
                    try (InputStream is = getResources().openRawResource(resourceIds.get(position))) {
                        setWallpaper(is);
                        // Reports success to any activity that started this one for a result.
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("chandrakishore", e.getMessage());
                    }
                    // Records the same counters and "organisers" value as applyWallpaper and then
                    // opens readings.
                    editor = prefs.edit();
                    editor.putLong("folks", prefs.getLong("folks", 0) + 1);
                    editor.putLong("nest", prefs.getLong("nest", 0) + 1);
                    editor.putString("organisers", prefs.getString("royalty", empty));
                    editor.apply();
                    prefs = getSharedPreferences("regardsashton", 0);
                    Intent i = new Intent(gone.this, readings.class);
                    startActivity(i);
                }
                break;
            case R.id.painting:
                // Decodes the selected full-size image and shares it only when both storage
                // permissions are granted. If the resource can't be read, the click does nothing.
                int
                        positionPainting = gallery.getSelectedItemPosition();
                int
                        imgid1 = resourceIds.get(positionPainting);
                Bitmap
                        shareBmp;
                try (InputStream is = activity.getResources().openRawResource(imgid1)) {
                    shareBmp = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    break;
                }
                Dexter.withContext(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()){
                                    shareBitmap(shareBmp);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continuing the request shows the system permission prompt again
                                // without a custom explanation.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.tracy:
                // Saves the selected image to Downloads under a name built from preference strings
                // and the resource name.
                int
                        positionSave = gallery.getSelectedItemPosition(),
                        imgid = resourceIds.get(positionSave);
                String
                        extension = prefs.getString("writ", empty),
                        separator = prefs.getString("jasamit", empty);
                Bitmap
                        saveBmp;
                try (InputStream is = activity.getResources().openRawResource(imgid)) {
                    saveBmp = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    break;
                }
                String
                        filename,
                        arr[];
                arr = getResources().getStringArray(R.array.analogy);
                // The name joins the app name without spaces, the separator, the resource name at
                // this position and the extension. For example, "My App", "_", "sky" and ".jpg"
                // give "MyApp_sky.jpg".
                filename = appNameNoSpaces + separator + arr[positionSave] + extension;
                String fileName = filename;
                Dexter.withContext(activity).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // saveBitmap runs only after both permissions are granted.
                                // "organisers" is updated and readings is opened only when the
                                // file was written.
                                if (report.areAllPermissionsGranted() && saveBitmap(saveBmp, fileName, "")){
                                    activity.getSharedPreferences("regardsashton", 0).edit().putString("organisers",
                                            prefs.getString("balakumara", empty) + filename).apply();
                                    Intent i = new Intent(activity, readings.class);
                                    activity.startActivity(i);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
        }
    }

    private Gallery gallery;
    private ImageView previewImage;
    /**
     * Full-size image ids, used for the preview, the wallpaper, sharing and saving.
     */
    private ArrayList<Integer> resourceIds;
    /**
     * Thumbnail ids, which decide how many items the gallery shows.
     */
    private ArrayList<Integer> altResourceIds;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        adsShown = 0;
        activity = this;
        resumeCount = 0;
        unwanted.loadSettings(this);
        unwanted.initAds(this);
        unwanted.syncConfig(this, false);
        prefs = getSharedPreferences("regardsashton", 0);
        editor = prefs.edit();
        empty = "";
        defaultQuality = prefs.getString("sennheiser", "");
        resourceType = prefs.getString("chronology", empty);
        itemViewCount = 0;
        // The "samudra" value is parsed as the JPEG quality, with the "sennheiser" value as the
        // fallback. A value that is not a number makes Integer.parseInt throw.
        jpegQuality=Integer.parseInt(prefs.getString("samudra", defaultQuality));
        thirdSlotId = prefs.getString("madhuk", empty);

        mulkrajValue = prefs.getString("mulkraj", empty);
        firstSlotId = prefs.getString("average", empty);
        appName = prefs.getString("myth", empty);
        // All spaces are removed from the app name so it can serve as a file-name prefix.
        appNameNoSpaces = appName.replace(" ", "");
        shakerPref = prefs.getString("shaker", empty);
        premendraValue = prefs.getString("premendra", empty);
        secondSlotId = prefs.getString("declined", empty);
        // Copies "shaker" into "surprises" and adds 1 to "alliance" on each creation of the
        // screen.
        editor.putString("surprises", shakerPref);
        editor.putLong("alliance", prefs.getLong("alliance", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("regardsashton", 0);
        setContentView(R.layout.deviprasad);
        Resources res = getResources();
        String packageName = getApplication().getPackageName();
        resourceIds = new ArrayList<>(24);
        altResourceIds = new ArrayList<>(24);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // Full-image names come from the analogy array and thumbnail names from the chaaruhaas
        // array. The save handler also reads analogy by position to name its files.
        loadResourceIds(res, packageName, R.array.analogy, R.array.chaaruhaas);
        gallery = (Gallery) findViewById(R.id.backstage);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, selection fires only when the gallery comes to rest, so a fast
        // scroll does not start a decode for every item it passes.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.estimated).setOnClickListener(this);
        findViewById(R.id.painting).setOnClickListener(this);
        findViewById(R.id.tracy).setOnClickListener(this);
        previewImage = (ImageView) findViewById(R.id.ascertain);
    }

}
