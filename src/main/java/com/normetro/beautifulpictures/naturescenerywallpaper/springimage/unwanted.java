/*
 * Serves interstitial ads from three networks: Google Mobile Ads, Audience Network and Unity Ads.
 * Each ad id has a daily show and click budget kept in the SharedPreferences file "regardsashton".
 * loadSettings decodes a raw resource into that file, and syncConfig (through initAds) resets
 * per-session state, caches a JSON config and reconciles its version with a Firebase Realtime
 * Database record. preload and showAd each pick the first of three (id, rule) candidates whose
 * unit id is set and whose counts for today are under its limits, then hand it to load or
 * showLoaded. All state is static and shared with the network callbacks, so loadSettings must run
 * before syncConfig, and syncConfig before preload or showAd.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import static android.content.Context.MODE_PRIVATE;

/**
 * Every field and method is static, so the process holds one pending load, one current network and
 * unit, and one show at a time, whichever activity calls in.
 */
public class unwanted {
    /**
     * Set to "" by initAds and used as the default of nearly every getString here, so comparing a
     * value against it tests whether a key was stored.
     */
    private static String choir;
    private static String jacques;
    /**
     * Unity placement id, and below it the Unity game id, both split from the unit id by load().
     * They stay "" until a Unity unit with exactly two parts is loaded.
     */
    private static String ovarian = "";
    private static String fist = "";
    /**
     * Copied from syncConfig's second argument and passed by applyConfig to preload as the service
     * flag, so it decides whether config-driven loads show on arrival.
     */
    private static boolean intention;
    private static String confirms;
    /**
     * Parsed by initAds from the "samudra" setting. It serves as the config version written by
     * cacheLocalConfig and uploadConfig, and as the remote version when none exists.
     */
    private static long omar;
    /**
     * blocker, advancing, francs, jamie, situ and foto hold the last arguments given to preload.
     * Load-failure callbacks rerun preload with them to try the next candidate.
     */
    private static String blocker;
    private static String advancing;
    private static String francs;
    private static String jamie;
    /**
     * The version number read from the remote record's "endangered" child. It is null until the
     * database answers.
     */
    private static Long sold;
    /**
     * When true, errors and some messages are also shown as toasts. applyConfig sets it when the
     * config's asylum value equals the "better" setting.
     */
    private static boolean vinod;
    /**
     * Database handle. It is set only by syncConfig when online, and downloadConfig and
     * uploadConfig dereference it.
     */
    private static FirebaseDatabase gloria;
    /**
     * Public switch that gates both preload and showAd. applyConfig sets it from a random draw
     * against the config's trade value.
     */
    public static boolean adsEnabled;
    /**
     * The activity given to syncConfig, which the Firebase callbacks use because they may run
     * after the call returns.
     */
    private static Activity desires;
    /**
     * Set while a show is under way and cleared by the networks' callbacks. While set, showLoaded
     * returns early so a second show is not started.
     */
    private static boolean showing = false;
    /**
     * Version of the locally cached config, taken from "palace". It is compared with sold to
     * decide on a download.
     */
    private static Long yourself;
    /**
     * Set while a load started by load() is pending. Every load callback, success or failure,
     * clears it, as does a rule that starts no load, and load() returns at once while it stays
     * set.
     */
    private static boolean loading = false;
    /**
     * Audience Network interstitial created by load(). It is cleared on error, click and dismiss,
     * so isReady reports not ready after any of them.
     */
    private static InterstitialAd awarded;
    /**
     * Request built for each Google load.
     */
    private static AdRequest payouts;
    /**
     * Unity show listener. load() creates it only after a Unity unit id splits into two parts, and
     * isReady treats null as no Unity load set up.
     */
    private static IUnityAdsShowListener biscuits;
    /**
     * Activity and application context kept by showAd just before it shows. syndicated is the
     * context used for error toasts in showAd, showLoaded and isReady.
     */
    private static Activity darth;
    private static Context syndicated;
    /**
     * Application context and activity captured by load(). swarup is what the network SDKs load
     * into, and isReady refuses when it is null.
     */
    private static Context vyomesh;
    private static Activity swarup;
    /**
     * The service flag of the pending load. The load callbacks read it to decide whether to show
     * on arrival.
     */
    private static boolean gmbh;
    /**
     * Network name of the current load, matched against prachur, ready and boyle. preload sets it
     * to null when no candidate is eligible.
     */
    private static String sridatta;
    /**
     * Rule chosen by the last preload.
     */
    private static slider beta;
    private static String situ;
    private static String foto;
    /**
     * Preferences handle captured by load().
     */
    private static SharedPreferences constructs;
    /**
     * Unit id of the current load. isReady compares it with the requested unit.
     */
    private static String mastery;
    private static long weaving;
    /**
     * Google interstitial from the last successful load. It is cleared once shown or when a load
     * fails.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd brian;
    private static boolean jointly;
    /**
     * Most recent activity passed to showAd, load or isReady. The click and load callbacks read
     * preferences and show toasts through it.
     */
    private static Activity redmond;
    /**
     * True after Unity reports the placement loaded, and false again once a show starts or a new
     * load begins.
     */
    private static boolean indigenous;
    /**
     * Ad id chosen by showAd, or " " when no candidate passed.
     */
    private static String ecard;
    /**
     * Number of load() calls since initAds reset it. isReady answers false while it is 0.
     */
    private static int lays;
    /**
     * Ad id chosen by preload, or " " when none passed.
     */
    private static String ashley;
    /**
     * True once a Google interstitial has loaded. isReady returns it when brian is set.
     */
    private static boolean mainframe;
    /**
     * Rule of the current load. Its start, each and more values feed notDue in the load callbacks
     * before an automatic show.
     */
    private static slider silly;
    /**
     * Last ad id given to showLoaded. Every click callback adds to the "points" counter for this
     * id, so clicks count against the id last shown.
     */
    private static String ayog;
    /**
     * Setting appended to error log lines.
     */
    private static String mitsubishi;
    private static int noel;
    /**
     * Network names read from the "prep", "sanam" and "walls" settings. A rule's network is
     * compared with them: prachur selects Google, ready selects Audience Network and boyle selects
     * Unity.
     */
    private static String boyle;
    private static String ready;
    private static String prachur;
    /**
     * Rule chosen by showAd. preload also sets it, so a later showAd starts from the rule that is
     * being loaded.
     */
    private static slider possession;
    /**
     * Ad id of the current load. The daily show counter and the 9999 exhaustion mark are keyed by
     * it.
     */
    private static String keywords;

    // Decodes a hex string that was XOR-ed with the (repeated) key.
    private static String decode(String encrypted, String keyStr) {
        // Each pair of hex digits yields one output character, so the output has half the input's
        // length.
        StringBuilder decrypted = new StringBuilder();
        // The key is doubled until it covers one character per hex pair. For example, 8 hex digits
        // need 4 key characters, so a 3-character key grows to 6.
        while (keyStr.length() < encrypted.length() / 2) {
            keyStr += keyStr;
        }
        // The input must have an even length and only hex digits. An odd length makes the last
        // substring run past the end and throw, and a non-hex pair makes parseInt throw.
        for (int t = 0; t < encrypted.length(); t += 2) {

            // For example, the pair "1f" is 0x1f, and XOR with key character 'a' (0x61) gives
            // 0x7e, which is '~'.
            int a = Integer.parseInt(encrypted.substring(t, t + 2), 16);
            decrypted.append(Character.toString((char) (((char) a) ^ keyStr.charAt(t / 2))));
        }
        return decrypted.toString();
    }

    // Encodes the string as hex of its XOR with the (repeated) key.
    private static String encode(String decrypted, String keyStr) {
        // Builds the same hex form that decode reads, two digits per input character.
        String encrypted = "";
        // Unlike decode, the key only needs one character per input character, so doubling stops
        // once the key is at least as long as the text.
        while (keyStr.length() < decrypted.length()) {
            keyStr += keyStr;
        }
        for (int t = 0; t < decrypted.length(); t++) {
            // For example, "hi" with key "ab" gives 0x68^0x61 = 0x09 and 0x69^0x62 = 0x0b, so the
            // result is "090b".
            String e = Integer.toHexString(Integer.valueOf(decrypted.charAt(t)) ^ Integer.valueOf(keyStr.charAt(t)));
            // Results are padded to two hex digits, so 0x0a becomes "0a". decode reads fixed
            // two-digit pairs, so a round trip only works while every XOR result fits in one byte.
            while (e.length() < 2) {
                e = "0" + e;

            }
            // The first pair replaces the empty start value and later pairs are appended, which is
            // the same as appending every pair.
            if (t == 0) {
                encrypted = e;
            } else {
                encrypted += e;
            }
        }
        return encrypted;
    }


    // Loads the encoded key/value config from the raw resource into the preferences.
    public static void loadSettings(Activity redmond) {
        // This reads the resource and stores each key/value pair in "regardsashton". Every other
        // method here reads its settings from those preferences, so this must run before initAds
        // or syncConfig.
        SharedPreferences prefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
        // Kept outside the try so the finally block can close it when reading fails partway.
        BufferedReader reader = null;

        try {
            InputStream in_s;
            in_s = redmond.getResources().openRawResource(R.raw.modes);
            reader = new BufferedReader(new InputStreamReader(in_s));
            // The buffer is sized from available() and filled with a single read call, so the
            // whole resource is expected to arrive in one go.
            char[] gulgul = new char[in_s.available()];
            reader.read(gulgul);
            reader.close();
            String temp;
            String s1 = new String(gulgul);
            String sn = "com.normetro.beautifulpictures.naturescenerywallpaper.springimagegoogle";
            String sm = "egamignirps.repapllawyrenecserutan.serutciplufituaeb.dhrepapllawlufituaeb.moc";
            // The decode key is itself the encoding of the two strings above. Changing either string
            // changes every decoded byte.
            temp = decode(s1, encode(sn, sm));
            SharedPreferences.Editor editor = prefs.edit();
            // Each decoded line is split on double quotes. For example, a line "alpha":"7" splits
            // into "", alpha, : and 7, so data[1] is the key and data[3] the value.
            String[] lines = temp.split("\n");
            for (int f = 0; f < lines.length; f++) {
                String[] data = lines[f].split("\"");
                // Lines with fewer than four quote-separated parts, such as blank lines, are
                // skipped.
                if (data.length > 3) {
                    editor.putString(data[1], data[3]);
                }
            }
            // apply() updates the in-memory preferences at once and writes to disk later, so
            // initAds can read these keys straight after this returns.
            editor.apply();

        } catch (
                IOException e) {
            // On a read failure nothing is stored, so every later lookup falls back to its
            // default.
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }


    /**
     * Starts the Google and Audience Network SDKs, then prepares per-session state: it clears the
     * flags, zeroes three counters, draws a fresh "seen" value for each configured ad id and reads
     * the network names. It ends by making sure some config is cached.
     */
    public static void initAds(Activity redmond){

        // The completion callback is empty, so nothing waits for initialization before the first
        // load.
        MobileAds.initialize(redmond, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AudienceNetworkAds.initialize(redmond);
        // choir must be set before any lookup below, because every getString uses it as the
        // default.
        choir = "";
        jacques = "-";
        Long tempint = 0L;
        SharedPreferences prefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
        confirms = prefs.getString("sennheiser",choir);
        // "samudra" falls back to the "sennheiser" value. The result is the upper bound of the
        // "seen" draws, and Random.nextInt throws IllegalArgumentException unless it is positive.
        int deployStrategy = Integer.parseInt(prefs.getString("samudra",confirms));
        // The same setting, read as a long, becomes the version number used when no remote or
        // cached version exists.
        omar = Long.parseLong(prefs.getString("samudra",confirms));

        // Eighteen ad ids are read from settings. Each one receives its own "seen" draw below.
        String x = prefs.getString("average",choir);
        String y = prefs.getString("albion",choir);
        String z = prefs.getString("builders",choir);
        String a = prefs.getString("brenda",choir);
        String b = prefs.getString("piece",choir);
        String c = prefs.getString("sizes",choir);
        String d = prefs.getString("madhuk",choir);
        String e = prefs.getString("drinks",choir);
        String f = prefs.getString("shamindra",choir);
        String g = prefs.getString("strongest",choir);
        String h = prefs.getString("copyright",choir);
        String j = prefs.getString("frontpage",choir);
        String k = prefs.getString("commit",choir);
        String l = prefs.getString("declined",choir);
        String n = prefs.getString("rizvan",choir);
        String o = prefs.getString("adoption",choir);
        String q = prefs.getString("wisely",choir);
        String u = prefs.getString("bibhas",choir);

        // Clearing loading and showing lets a new session start even if a previous one stopped
        // during a load or a show.
        loading = false;
        showing = false;
        adsEnabled = true;
        vinod = false;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("nest",tempint);
        editor.putLong("constantly",tempint);
        editor.putLong("exhibitors",tempint);
        // Each draw lies between 1 and deployStrategy. notDue allows a show only while the draw is
        // below the rule's more value, so with deployStrategy 10 and more 4 the draws 1 to 3
        // qualify, and an id can show this session with chance 3 in 10.
        long seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+l,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+f,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+o,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+z,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+e,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+c,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+y,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+j,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+u,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+x,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+q,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+b,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+k,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+n,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+d,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+a,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+g,seed);
        seed = new Random().nextInt(deployStrategy) + 1;
        editor.putLong("seen"+h,seed);
        editor.apply();

        // Reset so isReady reports nothing ready until load() runs again.
        lays = 0;
        mitsubishi = prefs.getString("sunasi",choir);
        confirms = prefs.getString("sennheiser",choir);
        boyle = prefs.getString("prep",choir);
        // Parsed from "levy" with the "sennheiser" value as fallback, so a non-numeric value
        // throws here.
        noel = Integer.parseInt(prefs.getString("levy",confirms));
        ready = prefs.getString("sanam",choir);
        prachur = prefs.getString("walls",choir);
        yourself = 0L;
        // A non-empty "beach" means a config JSON is cached, and its version is then taken from
        // "palace".
        if(!prefs.getString("beach",choir).equals(choir)){
            yourself = prefs.getLong("palace",0L);
        }
        // With no cached version, the config is built from the local settings and stamped with
        // omar.
        if(yourself.longValue() == 0L){
            cacheLocalConfig(redmond);
            yourself = omar;
        }
    }

    /**
     * Takes three (ad id, rule string) pairs in priority order: advertColony with advertrule, ayog
     * with ay, and advertRone with advertRtwo. It returns true when it started a load or attempted
     * a show, and false when ads are off, no candidate is eligible, a show is not due, or the show
     * threw.
     */
    public static boolean showAd(Activity redmond, String advertColony, String advertrule, String ayog, String ay,String advertRone,String advertRtwo) {
        SharedPreferences prefs = redmond.getSharedPreferences("regardsashton",MODE_PRIVATE);
        unwanted.redmond = redmond;
        // A null rule string is treated as empty.
        if(advertrule == null){
            advertrule = "";
        }
        // Each pair's rule supplies the unitId, showLimit, clickLimit and network read below.
        slider advertColonyRule = new slider(advertrule);
        if(ay == null){
            ay = "";
        }
        slider ayogRule = new slider(ay);
        if(advertRtwo == null){
            advertRtwo = "";
        }
        slider advertRoneRule = new slider(advertRtwo);

        long comparibleWidget  = prefs.getLong("rule",0L);
        if(adsEnabled) {
            // showsToday gives today's show count and clicksToday today's click count. They are compared
            // against showLimit and clickLimit respectively.
            long  advertColonyNumber = showsToday(redmond, advertColony);
            long  ayogNumber = clicksToday(redmond, advertColony);
            // Cleared first, so a request that matches no candidate does not act on the rule of a
            // previous request.
            possession = null;
            ecard = " ";
            // An empty unitId means the slot has no rule, so it is never chosen whatever the
            // counters say.
            if(!advertColonyRule.unitId.equals("")&&advertColonyNumber < advertColonyRule.showLimit && ayogNumber < advertColonyRule.clickLimit) {
                possession = advertColonyRule;
                ecard = advertColony;
            }else{
                // The second candidate is tried only when the first has no unit id or has reached
                // either limit today. For example, a first rule with showLimit 5 and 5 shows today
                // falls through to here.
                long  ayogNumberTemp = showsToday(redmond, ayog);
                long  advertRoneNumber = clicksToday(redmond, ayog);
                if(!ayogRule.unitId.equals("")&&ayogNumberTemp < ayogRule.showLimit && advertRoneNumber < ayogRule.clickLimit) {
                    possession = ayogRule;
                    ecard = ayog;
                }else{
                    // Third and last candidate. When it fails too, possession stays null and the
                    // method returns false.
                    long  advertColonyNumberTemp = showsToday(redmond, advertRone);
                    long  advertColonyNumberTempTwo = clicksToday(redmond, advertRone);
                    if(!advertRoneRule.unitId.equals("")&&advertColonyNumberTemp < advertRoneRule.showLimit && advertColonyNumberTempTwo < advertRoneRule.clickLimit) {
                        possession = advertRoneRule;
                        ecard = advertRone;
                    }
                }
            }
            if(possession != null) {
                // If no ad is ready for this network and unit, a load is started. Passing true
                // makes it show on load when notDue says a show is due.
                if(!isReady(redmond, possession.network, possession.unitId)) {
                    // If a load is already pending, load() returns at once, yet this call still
                    // reports true.
                    load(possession, redmond, ecard, true);
                    // The request counts as handled without a show. Whether the ad appears is
                    // decided later by notDue in the load callback.
                    return true;
                }else {
                    // notDue counts this request on every call, so it must be called exactly once
                    // per request. false means a show is due now.
                    if (!notDue(redmond, ecard, possession.start, possession.each, possession.more)) {
                        try {
                            // These are stored before the show so showLoaded and the toasts below
                            // have a context.
                            darth = redmond;
                            syndicated = redmond.getApplicationContext();
                            // The counters are updated inside showLoaded, and only when a show
                            // actually starts.
                            showLoaded(redmond, possession.network, ecard);
                            return true;
                        } catch (Exception e) {
                            Log.e("length", e.getMessage() + mitsubishi);
                            // vinod switches on on-screen error messages. It is set by applyConfig from
                            // the config.
                            if (vinod) {
                                Toast.makeText(syndicated, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Downloads the whole remote record. It caches the record's config as JSON in "beach" and its
     * version in "palace", then reapplies it. gloria must already be set by syncConfig.
     */
    private static void downloadConfig(final Activity redmond) {

        SharedPreferences prefs = redmond.getSharedPreferences("regardsashton",MODE_PRIVATE);
        // The database path is the "district" setting followed by the "zach" setting, the same
        // path that syncConfig and uploadConfig use.
        String district = prefs.getString("district", choir);
        gloria.getReference(district + prefs.getString("zach", choir)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot is mapped onto recon. It is null when the path holds no data, and
                // then the cache is left unchanged.
                recon post = dataSnapshot.getValue(recon.class);
                if (post != null) {
                    final Gson gson = new Gson();
                    // The callback uses desires, the activity stored by syncConfig, not the
                    // parameter.
                    SharedPreferences prefs = desires.getSharedPreferences("regardsashton", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // The config is saved as JSON in the same form cacheLocalConfig writes, so
                    // applyConfig reads either source the same way.
                    String temp = gson.toJson(post.specialist);
                    editor.putString("beach", temp);
                    // The stored version equals the remote one afterwards, so the next syncConfig
                    // does not download again unless the remote version rises.
                    editor.putLong("palace", post.endangered);
                    editor.apply();
                    applyConfig(desires);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the other handlers, this shows the error toast whatever vinod holds.
                Toast.makeText(desires, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Entry point. initAds must run first because it fills choir, omar and the other settings
     * that the rest reads. A cached config must exist before applyConfig reads it, so cacheLocalConfig runs when
     * none is cached.
     */
    public static void syncConfig(Activity redmond,boolean tiger) {
        // initAds also draws new "seen" values and zeroes the flags, so each sync starts a new
        // session.
        initAds(redmond);

        SharedPreferences prefs = redmond.getSharedPreferences("regardsashton",MODE_PRIVATE);
        // The same cached-version check as at the end of initAds, repeated here. Its result feeds
        // the comparison in the database callback.
        yourself = 0L;
        desires = redmond;
        final Gson gson = new Gson();
        // This flag is then passed to preload through applyConfig.
        intention = tiger;
        if(!prefs.getString("beach",choir).equals(choir)){
            yourself = prefs.getLong("palace",0L);
        }
        if(yourself.longValue() == 0L){
            cacheLocalConfig(redmond);
            yourself = omar;
        }
        // The cached config is applied before any network work, so ads can be preloaded while
        // offline or before the database answers.
        applyConfig(redmond);
        // Without a connection the remote version is not checked, and the cached config stays in
        // force.
        if(isOnline(redmond)) {
            try {
                // Cleared so a value from an earlier sync is not reused while this read is
                // pending.
                sold = null;
                // gloria is set here before the listener is added. uploadConfig and downloadConfig, called from
                // the callback, depend on it.
                FirebaseApp.initializeApp(desires);
                gloria = FirebaseDatabase.getInstance();
                String district = prefs.getString("district", choir);
                // Only the "endangered" child, the version number, is fetched first. The full
                // record is downloaded only when that version is newer.
                gloria.getReference(district + prefs.getString("zach", choir)).child("endangered").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        sold = dataSnapshot.getValue(Long.class);
                        // A missing version means no remote record exists. The local config is
                        // then uploaded as version omar and treated as current.
                        if (sold == null) {
                            uploadConfig(desires);
                            sold = omar;
                        }
                        // For example, a local version of 3 and a remote version of 5 starts a
                        // download, while equal versions leave the cache alone.
                        if (sold > yourself) {
                            downloadConfig(desires);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (vinod) {
                            Toast.makeText(desires, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure here, such as from initializing Firebase, leaves the cached config
                // in use.
                if (vinod) {
                    Toast.makeText(redmond, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    private static boolean isOnline(Activity redmond){
        // Connectivity is judged from the active network only.
        ConnectivityManager connectivityManager = (ConnectivityManager) redmond.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Reads the cached config from "beach" and applies it: it decides whether ads are on for this
     * session, whether errors are toasted, and then preloads the configured three candidates.
     */
    private static void applyConfig(Activity redmond){
        final Gson gson = new Gson();
        SharedPreferences prefs = redmond.getSharedPreferences("regardsashton",MODE_PRIVATE);
        classroom mola  = gson.fromJson(prefs.getString("beach",choir), classroom.class);
        // The draw lies from 1 to 100, and ads stay on when it is at most trade. A trade of 30
        // therefore enables ads on about 30 in 100 calls, 0 disables them and 100 or more always
        // enables them.
        int seed = new Random().nextInt(100) + 1;
        if(seed > mola.trade){
            adsEnabled = false;
        }else{
            adsEnabled = true;
        }
        String velocity = prefs.getString("better",choir);
        // The comparison is made on mola's value, so asylum must be present in the cached JSON.
        if(mola.asylum.equals(velocity)){
            vinod = true;
        }else{
            vinod = false;
        }
        String b = prefs.getString("average",choir);
        String k = prefs.getString("madhuk",choir);
        String l = prefs.getString("declined",choir);
        // The ids from "average", "declined" and "madhuk" are paired with the rule strings
        // doubts11, doubts12 and doubts13, in that order of priority.
        preload(redmond, b, mola.doubts11, l, mola.doubts12,k ,mola.doubts13,intention);
    }
    /**
     * Shows the ad loaded for network vax and counts it against today's budget. If a show is
     * already under way it returns without showing. Each network branch checks showing itself, so
     * any write made before that check still happens.
     */
    private static void showLoaded(Activity redmond, String vax, String vaxnum) {
        SharedPreferences prefs = redmond.getSharedPreferences("regardsashton",MODE_PRIVATE);
        // Set before the showing check, so later clicks are counted against vaxnum even when this
        // show is skipped.
        ayog = vaxnum;
        try {
            // The "mulkraj" value is copied into "surprises" before the showing check, so the copy
            // is made on every call that reaches a network branch.
            String kl = prefs.getString("mulkraj",choir);
            if (vax.equals(prachur)) {
                // With no loaded Google ad, nothing is counted or shown, and showing stays as it
                // was.
                if(brian != null){
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString("surprises",kl);
                    editor.apply();
                    if(showing){
                        return;
                    }
                    // Set before the counters and the show. The content callbacks set up in load()
                    // clear it on click, dismiss or failure.
                    showing = true;

                    editor = prefs.edit();
                    String dateString = new Date(System.currentTimeMillis()).toString();
                    if (dateString == null) {
                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        java.util.Date now = new java.util.Date();
                        dateString = sdfDate.format(now);
                    }

                    // This is the daily show counter. java.sql.Date prints yyyy-mm-dd, and with
                    // dashes removed the key becomes "nudists" plus eight digits plus the unit, so
                    // each day starts from 0. keywords is the unit that load() loaded, and the
                    // second key is a total across units under "construed".
                    String temp = "nudists" + dateString.replace("-", "") + keywords;
                    // The per-unit counter goes up by one, and the next line does the same for the
                    // shared "construed" total.
                    editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);

                    temp = "nudists" + dateString.replace("-", "") + prefs.getString("construed", choir);
                    editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);
                    editor.apply();

                    // brian.show needs the activity. The content callback then clears brian once
                    // the ad is on screen.
                    brian.show(redmond);
                }
            } else if(vax.equals(ready)) {
                // The Audience Network branch follows the same steps as the Google branch, but
                // shows without an activity argument.
                if(awarded != null) {
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString("surprises",kl);
                    editor.apply();

                    if(showing){
                        return;
                    }
                    showing = true;

                    editor = prefs.edit();
                    String dateString = new Date(System.currentTimeMillis()).toString();
                    if (dateString == null) {
                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        java.util.Date now = new java.util.Date();
                        dateString = sdfDate.format(now);
                    }

                    String temp = "nudists" + dateString.replace("-", "") + keywords;
                    editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);

                    temp = "nudists" + dateString.replace("-", "") + prefs.getString("construed", choir);
                    editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);
                    editor.apply();
                    awarded.show();
                }
            } else if(vax.equals(boyle)) {

                // The Unity branch has no handle to check. It relies on the caller having
                // confirmed readiness through isReady.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("surprises",kl);
                editor.apply();
                if(showing){
                    return;
                }
                showing = true;


                editor = prefs.edit();
                String dateString = new Date(System.currentTimeMillis()).toString();
                if (dateString == null) {
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    java.util.Date now = new java.util.Date();
                    dateString = sdfDate.format(now);
                }
                String temp = "nudists" + dateString.replace("-", "") + keywords;
                editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);

                temp = "nudists" + dateString.replace("-", "") + prefs.getString("construed", choir);
                editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);
                editor.apply();
                // Shows Unity placement ovarian, which load() took from the unit id. biscuits
                // receives the show callbacks.
                UnityAds.show(redmond, ovarian, new UnityAdsShowOptions(), biscuits);

            } else if(vinod) {
                // A network that matches none of the three names shows the "sudama" message when
                // error toasts are on.
                Toast.makeText(syndicated, prefs.getString("sudama",choir), Toast.LENGTH_LONG).show();
            }
        } catch(Exception e){
            Log.e("length", e.getMessage());
            if (vinod) {
                Toast.makeText(syndicated, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

            /**
             * Returns the last ad id passed to showLoaded. Click counters are keyed by this id.
             */
            public static String lastShownId () {
                return ayog;
            }

            private static long clicksToday (Activity redmond, String adid){
                // Daily keys are built from java.sql.Date text, which is yyyy-mm-dd, with the
                // dashes removed, so they change at local midnight.
                String dateString = new Date(System.currentTimeMillis()).toString();
                if (dateString == null) {
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    java.util.Date now = new java.util.Date();
                    dateString = sdfDate.format(now);
                }
                // The key is "points" plus the eight-digit day plus the id. A key not yet written
                // reads as 0.
                String dateTime = "points" + dateString.replace("-", "") + adid;

                SharedPreferences prefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);

                return prefs.getLong(dateTime, 0L);
            }

            /**
             * Public counterpart of clicksToday for shows. It reads the "nudists" counter that
             * showLoaded raises and that load failures set to 9999.
             */
            public static long showsToday (Activity redmond, String adid){
                String dateString = new Date(System.currentTimeMillis()).toString();
                if (dateString == null) {
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    java.util.Date now = new java.util.Date();
                    dateString = sdfDate.format(now);
                }
                String dateTime = "nudists" + dateString.replace("-", "") + adid;

                SharedPreferences prefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);

                return prefs.getLong(dateTime, 0L);
            }

            /**
             * Builds the config object from the local settings, where each doubts field comes from
             * the matching "nityananda" key, and caches it as JSON in "beach" with version omar in
             * "palace".
             */
            private static void cacheLocalConfig (Activity redmond){
                SharedPreferences dhrepdhrepprefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                classroom classroom = new classroom();
                classroom.doubts16 = dhrepdhrepprefs.getString("nityananda16", "");

                // The four numeric fields (insights, selfish, trade and slight) go through
                // Long.parseLong, so their settings must hold whole numbers.
                classroom.insights = Long.parseLong(dhrepdhrepprefs.getString("treo", choir));

                classroom.doubts33 = dhrepdhrepprefs.getString("nityananda33", "");
                classroom.doubts26 = dhrepdhrepprefs.getString("nityananda26", "");
                classroom.asylum = dhrepdhrepprefs.getString("creators",choir);
                classroom.doubts11 = dhrepdhrepprefs.getString("nityananda11", "");
                classroom.doubts21 = dhrepdhrepprefs.getString("nityananda21", "");
                classroom.attn = dhrepdhrepprefs.getString("main",choir);
                classroom.sadly = dhrepdhrepprefs.getString("household",choir);
                classroom.doubts36 = dhrepdhrepprefs.getString("nityananda36", "");
                classroom.doubts23 = dhrepdhrepprefs.getString("nityananda23", "");
                classroom.doubts35 = dhrepdhrepprefs.getString("nityananda35", "");
                classroom.selfish = Long.parseLong(dhrepdhrepprefs.getString("colts",choir));
                classroom.trade = Long.parseLong(dhrepdhrepprefs.getString("remedial",choir));
                classroom.doubts32 = dhrepdhrepprefs.getString("nityananda32", "");
                classroom.slight = Long.parseLong(dhrepdhrepprefs.getString("base",choir));
                classroom.doubts31 = dhrepdhrepprefs.getString("nityananda31", "");
                classroom.doubts34 = dhrepdhrepprefs.getString("nityananda34", "");
                classroom.doubts15 = dhrepdhrepprefs.getString("nityananda15", "");
                classroom.doubts24 = dhrepdhrepprefs.getString("nityananda24", "");
                classroom.doubts12 = dhrepdhrepprefs.getString("nityananda12", "");
                classroom.electro = dhrepdhrepprefs.getString("promise",choir);
                classroom.doubts22 = dhrepdhrepprefs.getString("nityananda22", "");
                classroom.doubts25 = dhrepdhrepprefs.getString("nityananda25", "");
                classroom.doubts14 = dhrepdhrepprefs.getString("nityananda14", "");
                classroom.doubts13 = dhrepdhrepprefs.getString("nityananda13", "");
                classroom.criticism = 0L;
                final Gson gson = new Gson();
                String temp = gson.toJson(classroom);
                SharedPreferences.Editor editor = dhrepdhrepprefs.edit();
                // Stamped with omar, so a remote record with a higher version replaces this cache
                // on the next sync.
                editor.putLong("palace", omar);
                editor.putString("beach", temp);
                editor.apply();
            }

            // Counts a request for the ad id and returns false when it is due to be shown.
            private static Boolean notDue (Activity redmond, String adid, Long start, Long each, Long more){
                // The request counter "slashdot"+adid persists across sessions, because initAds
                // resets only the "seen" draws.
                SharedPreferences dhrepprefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);

                SharedPreferences.Editor editor = dhrepprefs.edit();
                String temp = "slashdot" + adid;
                Long Slashdot = dhrepprefs.getLong(temp, 0L);
                Slashdot++;
                editor.putLong("slashdot" + adid, Slashdot);
                editor.apply();
                Long restrict = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE).getLong("seen" + adid, 0L);
                // The request counter runs from 1. A show is due when it exceeds start and the
                // number of requests past start+1 is a multiple of each. With start 2 and each 3,
                // requests 3, 6 and 9 are due, and requests 1, 2, 4 and 5 are not.
                Long temptwo = Slashdot - start - 1L;
                // The "seen" draw must also be below more, so an id whose draw is too high is
                // never due this session. each must be non-zero, because the modulo by 0L throws
                // ArithmeticException.
                if (Slashdot > start && temptwo % each == 0L && restrict < more) {
                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Uploads the local config as a new remote record with version omar. gloria must be
             * set first. The same parse rules as in cacheLocalConfig apply.
             */
            private static void uploadConfig (Activity redmond){
                // Its values come from the same settings keys as cacheLocalConfig, assigned in a
                // different order.
                SharedPreferences dhrepdhrepprefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                classroom classroom = new classroom();

                classroom.insights = Long.parseLong(dhrepdhrepprefs.getString("treo", choir));
                classroom.doubts11 = dhrepdhrepprefs.getString("nityananda11", "");
                classroom.doubts33 = dhrepdhrepprefs.getString("nityananda33", "");
                classroom.doubts22 = dhrepdhrepprefs.getString("nityananda22", "");
                classroom.asylum =  dhrepdhrepprefs.getString("creators",choir);
                classroom.doubts21 = dhrepdhrepprefs.getString("nityananda21", "");
                classroom.slight = Long.parseLong(dhrepdhrepprefs.getString("base",choir));
                classroom.doubts26 = dhrepdhrepprefs.getString("nityananda26", "");
                classroom.doubts35 = dhrepdhrepprefs.getString("nityananda35", "");
                classroom.doubts16 = dhrepdhrepprefs.getString("nityananda16", "");
                classroom.doubts36 = dhrepdhrepprefs.getString("nityananda36", "");
                classroom.doubts25 = dhrepdhrepprefs.getString("nityananda25", "");
                classroom.doubts13 = dhrepdhrepprefs.getString("nityananda13", "");
                classroom.doubts14 = dhrepdhrepprefs.getString("nityananda14", "");
                classroom.trade = Long.parseLong(dhrepdhrepprefs.getString("remedial",choir));
                classroom.selfish = Long.parseLong(dhrepdhrepprefs.getString("colts",choir));
                classroom.doubts32 = dhrepdhrepprefs.getString("nityananda32", "");
                classroom.attn = dhrepdhrepprefs.getString("main",choir);
                classroom.doubts12 = dhrepdhrepprefs.getString("nityananda12", "");
                classroom.electro = dhrepdhrepprefs.getString("promise",choir);
                classroom.doubts23 = dhrepdhrepprefs.getString("nityananda23", "");
                classroom.sadly = dhrepdhrepprefs.getString("household",choir);
                classroom.doubts34 = dhrepdhrepprefs.getString("nityananda34", "");
                classroom.doubts15 = dhrepdhrepprefs.getString("nityananda15", "");
                classroom.criticism = 0L;
                classroom.doubts24 = dhrepdhrepprefs.getString("nityananda24", "");
                classroom.doubts31 = dhrepdhrepprefs.getString("nityananda31", "");

                // The record pairs the version with the config, the same shape that downloadConfig
                // maps back with recon.
                recon gomola = new recon();
                gomola.endangered = omar;
                gomola.specialist = classroom;
                String district = dhrepdhrepprefs.getString("district", choir);
                // setValue writes the whole record at the configured path.
                gloria.getReference(district + dhrepdhrepprefs.getString("zach", choir)).setValue(gomola);
            }

            /**
             * Starts loading one interstitial for the given rule. The unit id is glide.unitId, and
             * the network name is glide.network. The statics set here are read later by the load
             * and click callbacks. service decides whether the ad may show as soon as it loads.
             */
            private static void load (slider glide, Activity redmond, String adid, boolean service){
                // A request made while another load is pending is dropped, not queued. Every path
                // below that cannot finish a load clears the flag, so later requests are not
                // blocked for good.
                if(loading) {
                    return;
                }
                loading = true;
                // These statics hand the request over to the asynchronous callbacks, which read
                // keywords, silly, gmbh and unwanted.redmond instead of the parameters.
                constructs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                weaving = glide.lacking;
                silly = glide;
                mastery = glide.unitId;
                // Counts loads since initAds, so isReady can tell that a load has been attempted.
                lays++;
                vyomesh = redmond.getApplicationContext();
                swarup = redmond;
                unwanted.redmond = redmond;
                gmbh = service;
                sridatta = glide.network;
                keywords = adid;
                try {

                    // All network handles are cleared first, so isReady reports nothing ready
                    // until this load succeeds.
                    biscuits = null;
                    brian = null;
                    mainframe = false;
                    awarded = null;
                    jointly = false;
                    indigenous = false;

                    // Google branch: the load is asynchronous, and the callbacks below record the
                    // result.
                    if (sridatta.equals(prachur)) {
                        MobileAds.setRequestConfiguration(
                                new RequestConfiguration.Builder()
                                        .setTestDeviceIds(Arrays.asList("your device id should go here"))
                                        .build());
                        payouts = new AdRequest.Builder().build();
                        // Content callbacks for the Google ad. They are attached to the ad once it
                        // loads.
                        FullScreenContentCallback noodles = new FullScreenContentCallback(){

                            @Override
                            public void onAdClicked() {
                                // The callback reads preferences through the last stored activity,
                                // not the activity that requested the load.
                                SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();

                                String dateString = new Date(System.currentTimeMillis()).toString();
                                if (dateString == null) {
                                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    java.util.Date now = new java.util.Date();
                                    dateString = sdfDate.format(now);
                                }

                                // This is the daily click counter for the last shown id, plus a
                                // total under "construed". The click rules in showAd and preload
                                // compare against it.
                                String temp = "points" + dateString.replace("-", "") + ayog;
                                editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);

                                temp = "points" + dateString.replace("-", "") +  prefs.getString("construed",choir);
                                editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);
                                editor.apply();
                                // A click also ends the show state, so the next showLoaded is not
                                // blocked.
                                showing = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The handle is dropped once shown, so isReady reports not ready
                                // and the next request loads a new ad.
                                brian = null;
                            }



                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                loading = false;
                                showing = false;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing both flags on dismiss lets the next request load and
                                // show a new ad.
                                loading = false;
                                showing = false;
                            }
                        };
                        InterstitialAdLoadCallback o = new InterstitialAdLoadCallback(){
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                // mainframe and brian together make isReady report this Google
                                // unit ready.
                                mainframe = true;
                                brian = interstitialAd;
                                loading = false;
                                // Attached before any show, so the show and dismiss callbacks fire
                                // for it.
                                brian.setFullScreenContentCallback(noodles);

                                // When service was requested, the ad shows right after loading,
                                // but only if notDue says a show is due.
                                if(gmbh){
                                    SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                                    // showAd does not call notDue on the load path, so this call
                                    // counts the request exactly once.
                                    if(!notDue(unwanted.redmond,keywords,silly.start,silly.each,silly.more)) {
                                        showLoaded(unwanted.redmond, silly.network, keywords);
                                    }
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                brian = null;
                                // This must be cleared before preload runs, because load()
                                // returns at once while it is set.
                                loading = false;
                                Log.i("eddy",loadAdError.getMessage());
                                // For these error codes, today's show count for the unit is set to
                                // 9999. That is above any normal limit, so selection skips this
                                // unit for the rest of the day. preload then reruns with the same
                                // three candidates and falls through to the next one.
                                if (loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL || loadAdError.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                                    SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString = new Date(System.currentTimeMillis()).toString();
                                    if (dateString == null) {
                                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                        java.util.Date now = new java.util.Date();
                                        dateString = sdfDate.format(now);
                                    }
                                    String temp = "nudists" + dateString.replace("-", "") + keywords;
                                    editor.putLong(temp, 9999L);
                                    editor.apply();

                                    preload(unwanted.redmond, blocker, advancing, francs, jamie, situ, foto, gmbh);
                                }
                            }
                        };
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(swarup,mastery,payouts,o);
                    } else if (sridatta.equals(ready)) {

                                // Audience Network branch: the ad object exists at once, but
                                // isReady asks it whether its ad has loaded.
                                awarded = new InterstitialAd(swarup, mastery);
                                InterstitialAdListener o = new InterstitialAdListener() {
                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // Ad error callback
                                        showing = false;
                                        awarded = null;
                                        // This must be cleared before preload below, for the same
                                        // reason as with the other network.
                                        loading = false;
                                        System.out.println(adError.getErrorMessage());
                                        if (vinod) {
                                            Toast.makeText(unwanted.redmond, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        // Only the listed error codes mark the unit as spent for
                                        // today and move on to the next candidate. Any other error
                                        // just clears the flags.
                                        if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002 || adError.getErrorCode() == 1011 || adError.getErrorCode() == 1012 || adError.getErrorCode() == 1203) {
                                            SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String dateString = new Date(System.currentTimeMillis()).toString();
                                            if (dateString == null) {
                                                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                                java.util.Date now = new java.util.Date();
                                                dateString = sdfDate.format(now);
                                            }

                                            String temp = "nudists" + dateString.replace("-", "") + keywords;
                                            editor.putLong(temp, 9999L);
                                            editor.apply();
                                            // This reruns selection with the candidates of the
                                            // last preload, which may differ from the ones showAd
                                            // used.
                                            preload(unwanted.redmond, blocker, advancing, francs, jamie, situ, foto, gmbh);
                                        }
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded
                                        loading = false;
                                        if(gmbh) {
                                            SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);

                                            if (!notDue(unwanted.redmond, keywords, silly.start, silly.each, silly.more)) {
                                                showLoaded(unwanted.redmond, silly.network, keywords);
                                            }
                                        }
                                    }


                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        // Ad clicked callback

                                        SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefs.edit();

                                        String dateString = new Date(System.currentTimeMillis()).toString();
                                        if (dateString == null) {
                                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                            java.util.Date now = new java.util.Date();
                                            dateString = sdfDate.format(now);
                                        }

                                        // The click is counted against the last shown id and
                                        // against the "construed" total, as in the Google click
                                        // callback.
                                        String temp = "points" + dateString.replace("-", "") + ayog;
                                        editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);

                                        temp = "points" + dateString.replace("-", "") + prefs.getString("construed", choir);
                                        editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);
                                        editor.apply();

                                        // Cleared after a click, so the next request loads a fresh
                                        // ad.
                                        awarded = null;

                                        showing = false;
                                    }

                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        // Interstitial ad displayed callback

                                        showing = false;

                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        // Interstitial ad dismissed callback
                                        showing = false;
                                        // Cleared on dismiss, so isReady reports not ready and the
                                        // next request loads again.
                                        awarded = null;
                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        // Ad impression logged callback
                                        showing = false;

                                    }
                                };

                                awarded.loadAd(
                                        awarded.buildLoadAdConfig()
                                                .withAdListener(o)
                                                .build());

                    } else if (sridatta.equals(boyle)) {

                        // The unit id holds "gameId#placementId".
                        String[] parts = mastery.split("#");
                        // Both ids are cleared first, so a malformed unit leaves no stale
                        // placement behind for showLoaded.
                        fist = "";
                        ovarian = "";
                        // The unit id must split into exactly two parts. Otherwise nothing is
                        // loaded, both Unity ids stay empty and no load is pending.
                        if(parts.length == 2) {
                            // For example, a unit id "g#p" gives game id "g" and placement "p".
                            fist = parts[0];
                            ovarian = parts[1];
                            // The show listener is created before the load starts. isReady still
                            // waits for indigenous, which only the load callback sets.
                            biscuits = new IUnityAdsShowListener() {
                                @Override
                                public void onUnityAdsShowFailure(java.lang.String s, UnityAds.UnityAdsShowError unityAdsShowError, java.lang.String s1) {
                                    showing = false;
                                }

                                @Override
                                public void onUnityAdsShowStart(java.lang.String s) {
                                    showing = false;
                                    // A shown placement is spent, so isReady reports not ready
                                    // and the next request loads it again.
                                    indigenous = false;
                                }

                                @Override
                                public void onUnityAdsShowClick(java.lang.String s) {
                                    // A click ends the show state and is counted against the last
                                    // shown id and the "construed" total.
                                    showing = false;
                                    SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String dateString = new Date(System.currentTimeMillis()).toString();
                                    if (dateString == null) {
                                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                        java.util.Date now = new java.util.Date();
                                        dateString = sdfDate.format(now);
                                    }

                                    String temp = "points" + dateString.replace("-", "") + ayog;
                                    editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);

                                    temp = "points" + dateString.replace("-", "") + prefs.getString("construed", choir);
                                    editor.putLong(temp, prefs.getLong(temp, 0L) + 1L);
                                    editor.apply();
                                }

                                @Override
                                public void onUnityAdsShowComplete(java.lang.String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                                    showing = false;
                                }

                            };
                            // Load result listener for the placement. It is used only after the
                            // SDK finishes initializing.
                            IUnityAdsLoadListener parties = new IUnityAdsLoadListener() {
                                    @Override
                                    public void onUnityAdsAdLoaded(String placementId) {

                                        indigenous = true;
                                        loading = false;
                                        if (gmbh) {
                                            SharedPreferences prefs = unwanted.redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);
                                            // As in the other networks, a show on arrival happens
                                            // only when service was requested and notDue says the
                                            // request is due.
                                            if (!notDue(unwanted.redmond, keywords, silly.start, silly.each, silly.more)) {
                                                showLoaded(unwanted.redmond, silly.network, keywords);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                                        // Unlike the other two networks, a Unity load failure does
                                        // not mark the unit as spent or rerun preload. It only
                                        // clears the pending flag.
                                        loading = false;
                                        Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + s + " with error: [" + unityAdsLoadError + "] " + s1);
                                    }
                            };
                            IUnityAdsInitializationListener o = new IUnityAdsInitializationListener() {
                                        @Override
                                        public void onInitializationComplete() {
                                            // The placement load is started only after the SDK
                                            // finishes initializing with the game id.
                                            UnityAds.load(ovarian, parties);
                                        }

                                        @Override
                                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                                            // A failed initialization clears the flag, so later
                                            // loads are not blocked.
                                            loading = false;
                                        }

                            };
                            // The third argument turns test mode off. The listener above continues
                            // the chain.
                            UnityAds.initialize(swarup, fist, false,
                                    o);
                        } else {
                            loading = false;
                        }
            } else {
                // A network name that matches none of the three ends the load at once.
                loading = false;
                if (vinod) {
                    Toast.makeText(vyomesh, vyomesh.getSharedPreferences("regardsashton",MODE_PRIVATE).getString("sudama",choir), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any exception while setting up the load clears the pending flag, so later loads are
            // not blocked.
            loading = false;
            System.out.println(e.getMessage());
            Log.e("length", e.getMessage() + mitsubishi);
            if (vinod) {
                Toast.makeText(vyomesh, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when the last load was for the same network and unit and its ad is ready
     * to show. lays is 0 until load() has run once.
     */
    private static boolean isReady(Activity redmond, String vax, String vaxnum) {
        // Stores the activity for the callbacks, even when the answer is false.
        unwanted.redmond = redmond;

        // sridatta is null before the first load and after a preload that found no eligible
        // candidate.
        if (sridatta == null) {
            return false;
        }
        if (!sridatta.equals(vax)) {
            return false;
        }
        // A different unit on the same network counts as not ready, so showAd then starts a load
        // for the requested unit.
        if (!mastery.equals(vaxnum)) {
            return false;
        }
        if (swarup == null) {
            return false;
        }
        if(redmond == null){
            return false;
        }
        try{
            if(lays == 0){
                return false;
            }
            if (vax.equals(prachur)) {
                if(brian == null){
                    return false;
                }else{
                    // brian and mainframe are both set by the Google load callback. brian is
                    // cleared again once the ad is on screen.
                    return mainframe;
                }
            } else if (vax.equals(ready)) {
                if(awarded == null){
                    return false;
                }else{
                        // The SDK's own loaded state is used here, since no flag is kept for this
                        // network.
                        return awarded.isAdLoaded();
                }
            } else if(vax.equals(boyle)){
                // biscuits exists only after a well-formed Unity unit was set up, and indigenous
                // only after its placement loaded and before a show starts.
                if(biscuits != null){
                    return indigenous;
                }
                return false;
            }else{
                return false;
            }
        } catch (Exception e) {
            Log.e("length", e.getMessage() + mitsubishi);
            if (vinod) {
                Toast.makeText(syndicated, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Takes three (ad id, rule string) pairs in priority order: vagh with vat, vav with vac, and
     * jkl with mnm. It starts a load for the first eligible candidate and returns true when it
     * asked load() to start, even if a pending load made that call return early.
     */
    public static boolean preload (Activity redmond, String vagh, String
            vat, String vav, String vac, String jkl, String mnm,boolean service){
        boolean forGroup = false;
        SharedPreferences dhrepdhrepprefs = redmond.getSharedPreferences("regardsashton", MODE_PRIVATE);

        // The arguments are kept so load-failure callbacks can rerun the same selection.
        foto = mnm;
        blocker = vagh;
        situ = jkl;
        advancing = vat;
        francs = vav;
        jamie = vac;
        // Null rule strings are treated as empty, and a candidate with an empty rule is then not
        // chosen.
        if(vat == null){
            advancing = "";
        }
        slider aiyo = new slider(advancing);
        if(jamie == null){
            jamie = "";
        }
        slider birth = new slider(jamie);
        if(foto == null){
            foto = "";
        }
        slider durn = new slider(foto);

        long comparibleWidget  = dhrepdhrepprefs.getLong("rule",0L);
        // When ads are off, this returns false without touching the current network, unit or
        // pending load.
        if(adsEnabled) {
            long advertColonyNumber = showsToday(redmond, vagh);
            long ayogNumber = clicksToday(redmond, vagh);
            beta = null;
            ashley = " ";
            // The first candidate must have a unit id, fewer shows today than showLimit and fewer
            // clicks than clickLimit. A unit marked 9999 after a failed load fails the show check
            // for the rest of the day.
            if (!aiyo.unitId.equals("") && advertColonyNumber < aiyo.showLimit && ayogNumber < aiyo.clickLimit) {
                beta = aiyo;
                ashley = vagh;
            } else {
                // The second and third candidates are tried in turn, by the same rule.
                advertColonyNumber = showsToday(redmond, vav);
                ayogNumber = clicksToday(redmond, vav);
                if (!birth.unitId.equals("") && advertColonyNumber < birth.showLimit && ayogNumber < birth.clickLimit) {
                    beta = birth;
                    ashley = vav;
                } else {
                    advertColonyNumber = showsToday(redmond, jkl);
                    ayogNumber = clicksToday(redmond, jkl);
                    if (!durn.unitId.equals("") && advertColonyNumber < durn.showLimit && ayogNumber < durn.clickLimit) {
                        beta = durn;
                        ashley = jkl;
                    }
                }
            }
            if (beta != null) {
                // possession is set as well, so the rule used by showAd matches the ad being
                // loaded.
                possession = beta;
                load(beta,redmond,ashley,service);
                // Reports that a load was requested, not that an ad is ready.
                forGroup = true;
            } else {
                // When nothing is eligible, the network and unit are cleared, so isReady reports
                // nothing ready.
                sridatta = null;
                mastery = null;
            }
        }
        return forGroup;
    }

}
