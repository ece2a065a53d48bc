/*
 * Checks how launching gone syncs its cached config with a Firebase Realtime Database record at
 * the path cached under "district" plus "zach". The cache holds a version under "palace" and the
 * config JSON under "beach". A record with a higher version replaces both, an equal version
 * changes nothing, and a missing record is filled from the local config unless no network is
 * active.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final gone activity = Robolectric.buildActivity(gone.class).setup().get();
    private final SharedPreferences prefs = activity.getSharedPreferences("regardsashton", 0);
    private final DatabaseReference record = FirebaseDatabase.getInstance().getReference(prefs.getString("district", "") + prefs.getString("zach", ""));

    @After
    public void clear() {
        // Clearing the record after each test keeps one test's write from reaching the next.
        record.setValue(null);
    }

    /**
     * The one-element array is a holder that the anonymous listener can fill. Idling delivers the
     * single read, and the result stays null when no value arrives.
     */
    private recon stored() {
        recon[] value = new recon[1];
        record.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(recon.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    /**
     * Starts from the cached config so that only the version, trade (set to 0) and doubts11
     * (emptied) differ, which lets the tests tell an applied record from the cache.
     */
    private recon withVersion(long version) {
        recon remote = new recon();
        remote.endangered = version;
        remote.specialist = new Gson().fromJson(prefs.getString("beach", ""), classroom.class);
        remote.specialist.trade = 0;
        remote.specialist.doubts11 = "";
        return remote;
    }

    @Test
    public void aNewerRemoteConfigIsCachedAndApplied() {
        recon newer = withVersion(prefs.getLong("palace", 0) + 1);
        record.setValue(newer);
        Robolectric.buildActivity(gone.class).setup();
        assertEquals(newer.endangered, prefs.getLong("palace", 0));
        assertEquals(new Gson().toJson(newer.specialist), prefs.getString("beach", ""));
        // trade 0 in the applied config turns ads off.
        assertFalse(unwanted.adsEnabled);
    }

    @Test
    public void anEqualRemoteVersionLeavesTheCache() {
        String cached = prefs.getString("beach", "");
        // The same version is ignored even though its config differs from the cache.
        record.setValue(withVersion(prefs.getLong("palace", 0)));
        Robolectric.buildActivity(gone.class).setup();
        assertEquals(cached, prefs.getString("beach", ""));
    }

    @Test
    public void withNoRemoteRecordTheLocalConfigIsUploadedUnlessOffline() {
        record.setValue(null);
        Robolectric.buildActivity(gone.class).setup();
        recon uploaded = stored();
        // The upload carries the version parsed from "samudra" and doubts11 from "nityananda11".
        assertEquals(Long.parseLong(prefs.getString("samudra", "")), uploaded.endangered);
        assertEquals(prefs.getString("nityananda11", ""), uploaded.specialist.doubts11);
        record.setValue(null);
        // A null active network reads as offline, so the second launch uploads nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(gone.class).setup();
        assertNull(stored());
    }
}
