/*
 * Builds a screen from strings kept in the private SharedPreferences file "regardsashton" and
 * turns eight image views into link buttons. onCreate loads two URI prefixes and a package name
 * into fields, fills text views, and wires each image to openLink with a link key that is read
 * only when the image is clicked. openLink tries an activity of the stored package for
 * primaryPrefix plus the link, and otherwise hands fallbackPrefix plus the link to any handler.
 * The value under "cornell" is copied to "surprises" both on creation and on destroy.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class crossword extends AppCompatActivity {
    /**
     * These fields are set only in onCreate, so they are null before it runs; openLink relies on
     * that order, since concatenating a null prefix yields the text "null" followed by the link.
     */
    String primaryPrefix;
    String fallbackPrefix;
    String emptyString;
    String targetPackage;
    String savedValue;
    /**
     * Kept in a field so the click listeners read link keys at click time rather than once in
     * onCreate.
     */
    SharedPreferences prefs;




    /**
     * Tries the package-specific route first: it builds a VIEW intent for primaryPrefix plus link,
     * asks PackageManager for every matching activity, and launches the first one whose package
     * equals targetPackage. If none matches, it launches a second VIEW intent on fallbackPrefix
     * plus link.
     */
    public void openLink(Context con, String link) {
        boolean installed = false;

        // Plain concatenation with no separator added, so the prefix must already end where the
        // link should begin; for example, "p:" and "x" give "p:x".
        Intent mainIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(primaryPrefix+link));
        PackageManager pm = con.getPackageManager();
        // Flags of 0 put no filter on the query, so the list may hold activities from any package,
        // or none.
        List<ResolveInfo> resolves = pm.queryIntentActivities(mainIntent, 0);

        for (ResolveInfo res : resolves) {
            if (res.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ComponentName componentName = new ComponentName(
                        res.activityInfo.applicationInfo.packageName, res.activityInfo.name);
                // Setting the component makes the intent explicit to that one activity; NEW_TASK
                // lets the launch work when con is not an Activity context.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.setComponent(componentName);
                con.startActivity(mainIntent);
                installed = true;
                // Stops at the first match, so only one activity is started even if the package
                // has several matching ones.
                break;
            }
        }

        // Target package not found: open the link with the fallback prefix instead.
        if (!installed) {
            // With no handler for this URI nothing opens.
            Intent mainIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix+link));
            try {
                // Only a missing handler is caught and logged here, so the screen stays open.
                con.startActivity(mainIntent1);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onDestroy() {
        // apply writes asynchronously, so the value is stored in memory at once but may reach disk
        // after the activity is gone.
        SharedPreferences.Editor editor = getSharedPreferences("regardsashton", MODE_PRIVATE).edit();
        editor.putString("surprises", savedValue);
        editor.apply();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corrective);
        // Closes this screen, which leads to onDestroy and its write.
        Button exits = findViewById(R.id.souvenir);
        exits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        prefs = getSharedPreferences("regardsashton", MODE_PRIVATE);

        // The default for every lookup, so a missing key shows an empty text view or passes an
        // empty link.
        emptyString = "";
        primaryPrefix = prefs.getString("erect", emptyString);
        targetPackage = prefs.getString("currencies", emptyString);
        fallbackPrefix = prefs.getString("thames", emptyString);
        savedValue = prefs.getString("cornell", emptyString);

        // Stores the value right away as well, so "surprises" is set even if onDestroy is never
        // called.
        SharedPreferences.Editor editor = getSharedPreferences("regardsashton", MODE_PRIVATE).edit();
        editor.putString("surprises", savedValue);
        editor.apply();
        // Each of the eight blocks follows the same pattern: one text view gets a title from its
        // own key, a second gets the value under "important", which is shared by all eight, and an
        // image opens a link.
        String more = prefs.getString("mule", emptyString);

        final TextView tv_more = findViewById(R.id.smallest);
        tv_more.setText(more);
        String spike = prefs.getString("doomed", emptyString);

        final TextView tv_spike = findViewById(R.id.spike);
        tv_spike.setText(spike);
        String seahawks = prefs.getString("important", emptyString);

        final TextView tv_seahawks = findViewById(R.id.seahawks);
        tv_seahawks.setText(seahawks);
        final ImageView image_language = findViewById(R.id.language);
        image_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read from prefs on each click, so a value changed after onCreate is
                // used; a missing key makes openLink open the prefix alone.
                openLink(crossword.this, prefs.getString("atomic", emptyString));
            }
        });
        String senmal = prefs.getString("pound", emptyString);

        final TextView tv_senmal = findViewById(R.id.senmal);
        tv_senmal.setText(senmal);
        String walking = prefs.getString("important", emptyString);

        final TextView tv_walking = findViewById(R.id.walking);
        tv_walking.setText(walking);
        final ImageView image_sofas = findViewById(R.id.sofas);
        image_sofas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(crossword.this, prefs.getString("epic", emptyString));
            }
        });
        String flavor = prefs.getString("miquelon", emptyString);

        final TextView tv_flavor = findViewById(R.id.flavor);
        tv_flavor.setText(flavor);
        String toilets = prefs.getString("important", emptyString);

        final TextView tv_toilets = findViewById(R.id.toilets);
        tv_toilets.setText(toilets);
        final ImageView image_omeshwar = findViewById(R.id.omeshwar);
        image_omeshwar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(crossword.this, prefs.getString("sexcam", emptyString));
            }
        });
        String tariq = prefs.getString("issuance", emptyString);

        final TextView tv_tariq = findViewById(R.id.tariq);
        tv_tariq.setText(tariq);
        String bonds = prefs.getString("important", emptyString);

        final TextView tv_bonds = findViewById(R.id.bonds);
        tv_bonds.setText(bonds);
        final ImageView image_surrender = findViewById(R.id.surrender);
        image_surrender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(crossword.this, prefs.getString("rupee", emptyString));
            }
        });
        String choose = prefs.getString("flowing", emptyString);

        final TextView tv_choose = findViewById(R.id.choose);
        tv_choose.setText(choose);
        String failed = prefs.getString("important", emptyString);

        final TextView tv_failed = findViewById(R.id.failed);
        tv_failed.setText(failed);
        final ImageView image_browser = findViewById(R.id.browser);
        image_browser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(crossword.this, prefs.getString("conftest", emptyString));
            }
        });
        String transport = prefs.getString("choral", emptyString);

        final TextView tv_transport = findViewById(R.id.transport);
        tv_transport.setText(transport);
        String jihad = prefs.getString("important", emptyString);

        final TextView tv_jihad = findViewById(R.id.jihad);
        tv_jihad.setText(jihad);
        final ImageView image_national = findViewById(R.id.national);
        image_national.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(crossword.this, prefs.getString("immortal", emptyString));
            }
        });
        String contest = prefs.getString("arial", emptyString);

        final TextView tv_contest = findViewById(R.id.contest);
        tv_contest.setText(contest);
        String hemadri = prefs.getString("important", emptyString);

        final TextView tv_hemadri = findViewById(R.id.hemadri);
        tv_hemadri.setText(hemadri);
        final ImageView image_stair = findViewById(R.id.stair);
        image_stair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(crossword.this, prefs.getString("hardcover", emptyString));
            }
        });
        String ribosomal = prefs.getString("valium", emptyString);

        final TextView tv_ribosomal = findViewById(R.id.ribosomal);
        tv_ribosomal.setText(ribosomal);
        String object = prefs.getString("important", emptyString);

        final TextView tv_object = findViewById(R.id.object);
        tv_object.setText(object);
        final ImageView image_gemstone = findViewById(R.id.gemstone);
        image_gemstone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink(crossword.this, prefs.getString("technics", emptyString));
            }
        });
        // Set in code, so this black background replaces whatever background the layout gives
        // mainLL.
        RelativeLayout mainll = findViewById(R.id.mainLL);
        mainll.setBackgroundColor(Color.BLACK);
    }
    @Override

    protected void onPause() {
        // No work beyond the superclass; nothing is saved on pause.
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Its public void signature with a single View parameter fits an android:onClick attribute in
     * a layout, and it closes the screen the same way the souvenir button does.
     */
    public void exits(View view) {
        finish();

    }


}
