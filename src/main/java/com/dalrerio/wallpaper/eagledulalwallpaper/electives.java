/*
 * Builds a screen from strings and counters kept in the "firearm" preferences, then chooses
 * between a plain message, a rating prompt and a call to fucking.loadAndShow. onCreate copies most
 * keys into fields and parses the "uncommon" JSON into prayer objects. Their ordered31 and
 * ordered32 strings feed reebok limits for the primary and secondary stores, and the three click
 * listeners reuse those fields. The "vita" key is shared state: corpus and this class write
 * markers into it, and onResume compares it with stratfordMarker, versionMarker and homeMarker to
 * either refresh the secondary preload or finish. The "uptake" and "chanel" counters are written
 * back, so later launches take different branches.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class electives extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    Button limeButton;
    Button compilingButton;

    String homeMarker;
    String secondaryStore;
    String primaryStore;
    String consoleName;

    String stratfordMarker;
    String intentionsMarker;
    String claimStore;

    String versionMarker;

    String criticalName;
    String chinnaName;
    String copyrightLabel;
    String quickCheck;
    String venueValue;
    String mummyValue;
    String keyboardValue;
    String pattyValue;
    String blankValue;

    String marketUrlPrefix;
    String webUrlPrefix;
    String supervisedUrlPrefix;

    String disturbedValue;
    String expectedTag;

    String ownPackage;
    String defaultFlags;

    int intentFlags;

    /**
     * Loaded from long preferences in onCreate. uptakeCount and chanelCount are also raised in
     * memory whenever their preference is incremented, so the listeners' tests see the new value
     * without rereading.
     */
    long uptakeCount;
    long luggageCount;
    long pyramidCount;
    long artistsCount;
    long badalCount;
    long largeCount;
    long chanelCount;

    /**
     * Counts onResume calls on this instance; the first call, which follows onCreate, is skipped
     * by the resumeCount > 1 test.
     */
    long resumeCount;

    prayer prayerHolder;

    private InterstitialAd interstitialAd;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        resumeCount = 0;

        prayerHolder = new prayer();

        prefs = this.getSharedPreferences("firearm", 0);
        homeMarker = prefs.getString("hendrix", "");
        primaryStore = prefs.getString("suneet", "");
        secondaryStore = prefs.getString("crack", "");

        stratfordMarker = prefs.getString("stratford", "");
        versionMarker = prefs.getString("skilled", "");

        intentionsMarker = prefs.getString("intentions", "");
        claimStore = prefs.getString("claim", "");

        criticalName = prefs.getString("critically", "");
        chinnaName = prefs.getString("chinnadurai", "");

        ownPackage = prefs.getString("woody", "");

        blankValue = "";

        quickCheck = prefs.getString("pearce", "");
        copyrightLabel = prefs.getString("stared", "");

        consoleName = prefs.getString("considers", "");
        venueValue = prefs.getString("canceled", "");

        mummyValue = prefs.getString("mummy", "");
        keyboardValue = prefs.getString("divx", "");

        pattyValue = prefs.getString("kalyan", "");
        marketUrlPrefix = prefs.getString("loves", "");

        webUrlPrefix = prefs.getString("andale", "");
        supervisedUrlPrefix = prefs.getString("kanishka", "");

        disturbedValue = prefs.getString("ireland", "");
        defaultFlags = prefs.getString("namit", "");

        expectedTag = prefs.getString("linkin", "");
        // Falls back to the "namit" string when "remortgage" is absent. Integer.parseInt throws
        // NumberFormatException unless the chosen string is a decimal integer, so onCreate needs
        // numeric text here. The value is later passed unchanged to Intent.addFlags.
        intentFlags = Integer.parseInt(prefs.getString("remortgage", defaultFlags));

        // Sets "vita" to homeMarker, so onResume can later tell whether another writer changed it
        // in between. corpus writes the "stratford" value and PrimaryClickListener writes
        // intentionsMarker.
        getSharedPreferences("firearm", 0).edit().putString("vita", homeMarker).apply();

        Gson gson = new Gson();

        String json = prefs.getString("uncommon", "");
        // Requires "uncommon" to hold a JSON prayer object: Gson returns null for an empty string,
        // and savedPrayer is dereferenced below without a null check.
        prayer savedPrayer = gson.fromJson(json, prayer.class);

        // Each counter defaults to 0 when its key is missing.
        artistsCount = prefs.getLong("artists", 0);
        badalCount = prefs.getLong("badal", 0);
        largeCount = prefs.getLong("large", 0);
        luggageCount = prefs.getLong("luggage", 0);
        pyramidCount = prefs.getLong("pyramid", 0);
        uptakeCount = prefs.getLong("uptake", 0);
        chanelCount = prefs.getLong("chanel", 0);

        setContentView(R.layout.adverse);

        limeButton = findViewById(R.id.sensors);
        limeButton.setText(prefs.getString("gabon", ""));

        compilingButton = findViewById(R.id.pixar);
        compilingButton.setText(prefs.getString("ekambar", ""));

        // The listeners must be built after prefs is assigned, because PrimaryClickListener parses
        // "uncommon" from prefs in its field initializer.
        limeButton.setOnClickListener(new PrimaryClickListener(this));
        compilingButton.setOnClickListener(new ActionClickListener(this));

        final Button closeButton = findViewById(R.id.authoring);
        RatingBar ratingsBar = findViewById(R.id.woven);
        ratingsBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new CloseClickListener(this));

        // Turns a missing ordered31 into an empty string before it reaches the reebok constructor.
        if (savedPrayer.ordered31 == null) savedPrayer.ordered31 = "";

        fucking.init(this);

        boolean doInterstitialAd;

        reebok adControl31 = new reebok(savedPrayer.ordered31);

        // The interstitial needs all five conditions: both counters below their configured limits,
        // "uptake" still 0, the "sumanta" flag set, and frequencyGate agreeing.
        doInterstitialAd = fucking.showsToday(this, primaryStore) < adControl31.vijay &&
                fucking.clicksToday(this, primaryStore) < adControl31.mart
                && prefs.getLong("uptake", 0) < 1
                && prefs.getBoolean("sumanta", false)
                && fucking.frequencyGate(this, primaryStore, adControl31.sendo, adControl31.national, adControl31.sauce);

        // Picks the "salisbury" text when any one of these holds: the claim store has a nonzero
        // count, the primary ad will run, uptake is already 1 or more, or the rating branch has
        // run five times. Otherwise it shows "sanitary" with the rating bar. Example: with
        // chanelCount at 4 the else branch runs and may raise it to 5, and the next onCreate then
        // lands here.
        if ((fucking.showsToday(this, claimStore) != 0L) || (doInterstitialAd) || (uptakeCount >= 1) || (chanelCount >= 5)) {

            ((TextView) findViewById(R.id.pancreatic)).setText(prefs.getString("salisbury", ""));

        } else {

            ((TextView) findViewById(R.id.pancreatic)).setText(prefs.getString("sanitary", ""));
            ratingsBar.setVisibility(View.VISIBLE);

            gson = new Gson();
            json = prefs.getString("uncommon", "");
            // Parses "uncommon" again into a fresh prayer; nothing has written that key since the
            // first parse.
            savedPrayer = gson.fromJson(json, prayer.class);

            if (savedPrayer.ordered32 == null) savedPrayer.ordered32 = "";

            reebok adControl32 = new reebok(savedPrayer.ordered32);

            // Precedence groups this as (A && B) || (C && D). A is sumanta off or no claim-store
            // shows; B is artists+badal above carla with bobby equal to expectedTag; C is
            // large+luggage above 15; D is artists+badal above 1. Example: large 10, luggage 6,
            // artists 1 and badal 1 give 16 > 15 and 2 > 1, so the branch runs whatever A and B
            // are.
            if ((!prefs.getBoolean("sumanta", false) || (fucking.showsToday(this, claimStore) == 0L))
                    && (artistsCount + badalCount > savedPrayer.carla && savedPrayer.bobby.equals(expectedTag))
                    || (largeCount + luggageCount > 15L) && (artistsCount + badalCount > 1L)) {

                // Hides the second button and recentres the first, so the remaining button sits in
                // the middle of its parent.
                findViewById(R.id.pixar).setVisibility(View.GONE);

                Button rightButton = findViewById(R.id.sensors);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();

                // Passing 0 removes the ALIGN_PARENT_RIGHT rule, so only the centring rule
                // positions the button.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rightButton.setLayoutParams(lp);

                editor = prefs.edit();
                // Increments from the stored value rather than from chanelCount, then mirrors the
                // increment in the field so later tests in this instance see it.
                editor.putLong("chanel", prefs.getLong("chanel", 0) + 1);
                editor.apply();

                prefs = getSharedPreferences("firearm", 0);
                chanelCount = chanelCount + 1;

            }

        }

        ((TextView) findViewById(R.id.canopy)).setText(prefs.getString("punyabrata", ""));
        ((TextView) findViewById(R.id.winds)).setText(prefs.getString("thrillers", ""));

        // Uses the flag computed earlier; the same reebok object supplies baptism for the network
        // choice and chandler and finnish for fucking.loadAndShow.
        if (doInterstitialAd) {

            fucking.selectNetwork(adControl31.baptism);
            fucking.loadAndShow(adControl31.chandler, this, adControl31.finnish, primaryStore);

        }

        // On the rating path this object was already normalised; on the other path ordered32 may
        // still be null here.
        if (savedPrayer.ordered32 == null) savedPrayer.ordered32 = "";

        reebok adControl32 = new reebok(savedPrayer.ordered32);

        // Same gate as the primary ad but without frequencyGate, evaluated against the secondary store.
        if ((fucking.showsToday(this, secondaryStore) < adControl32.vijay)
                && (fucking.clicksToday(this, secondaryStore) < adControl32.mart)
                && (prefs.getLong("uptake", 0) < 1)
                && prefs.getBoolean("sumanta", false)) {


            fucking.selectNetwork(adControl32.baptism);
            // Only preloads here; ActionClickListener later calls fucking.showPreloaded when
            // fucking.isPreloaded reports true.
            fucking.preload(adControl32.chandler, this, secondaryStore);

        }

    }

    @Override
    protected void onDestroy() {

        // Leaves "vita" at homeMarker on exit, the same value onCreate writes.
        getSharedPreferences("firearm", 0).edit().putString("vita", homeMarker).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {

        super.onResume();

        resumeCount++;

        if (resumeCount > 1) {

            boolean shouldReloadAd = false;

            if (resumeCount > 1) {

                // Decides by the marker in "vita". stratfordMarker reloads; versionMarker reloads
                // only when fucking.pari equals primaryStore; homeMarker reloads. Any other value,
                // such as the intentionsMarker written before the URL launch, leaves
                // shouldReloadAd false, and the screen finishes below. The checks run in that
                // order, so if two markers share a string the earlier check wins.
                String marker = getSharedPreferences("firearm", 0).getString("vita", "");

                if (marker.equals(stratfordMarker)) {

                    shouldReloadAd = true;

                } else {

                    marker = getSharedPreferences("firearm", 0).getString("vita", "");

                    if (marker.equals(versionMarker)) {

                        if (!fucking.pari.equals(primaryStore)) {

                            shouldReloadAd = false;

                        } else {

                            shouldReloadAd = true;

                        }

                    } else {

                        marker = getSharedPreferences("firearm", 0).getString("vita", "");

                        if (marker.equals(homeMarker)) {

                            shouldReloadAd = true;

                        }

                    }
                }
            }

            if (shouldReloadAd) {

                Gson gson = new Gson();
                String json = prefs.getString("uncommon", "");

                prayer savedPrayer = gson.fromJson(json, prayer.class);
                if (savedPrayer.ordered32 == null) savedPrayer.ordered32 = "";

                reebok adControl32 = new reebok(savedPrayer.ordered32);

                // Same four-part gate as at the end of onCreate, recomputed with fresh preference
                // values because uptake or the daily counts may have changed while the screen was
                // in the background.
                if ((fucking.showsToday(this, secondaryStore) < adControl32.vijay)
                        && (fucking.clicksToday(this, secondaryStore) < adControl32.mart)
                        && (prefs.getLong("uptake", 0) < 1)
                        && prefs.getBoolean("sumanta", false)) {

                    // When isPreloaded is true, the secondary ad loads only if wasan differs from the
                    // secondary store.
                    if (fucking.isPreloaded(this)) {


                        if (!fucking.wasan.equals(secondaryStore)) {


                            fucking.release(this);
                            fucking.selectNetwork(adControl32.baptism);
                            fucking.preload(adControl32.chandler, this, secondaryStore);

                        }

                    } else {


                        fucking.selectNetwork(adControl32.baptism);
                        fucking.preload(adControl32.chandler, this, secondaryStore);

                    }

                }

            }

            // Both paths reset "vita" to homeMarker, so the next resume compares against a fresh
            // value; only the no-reload path also closes the screen.
            if (!shouldReloadAd) {

                getSharedPreferences("firearm", 0).edit().putString("vita", homeMarker).apply();
                finish();

            } else {

                getSharedPreferences("firearm", 0).edit().putString("vita", homeMarker).apply();

            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards every result, unfiltered, to fucking.handleActivityResult; this class keeps no
        // request codes of its own.
        fucking.handleActivityResult(requestCode, resultCode, data);

    }

    /**
     * Opens marketUrlPrefix plus the given package name. It prefers the handler whose application
     * package equals ownPackage and launches it as an explicit component with new-task, reset-task
     * and clear-top flags, stopping at the first match. With no match it starts a plain VIEW
     * intent on webUrlPrefix plus the package. If nothing handles that, startActivity throws
     * ActivityNotFoundException, which PrimaryClickListener catches.
     */
    public void barker(Context context, String appPackageName) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrlPrefix + appPackageName));

        PackageManager pm;
        pm = context.getPackageManager();

        List<ResolveInfo> list;
        boolean success = false;

        list = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo r : list) {

            if (r.activityInfo.applicationInfo.packageName.equals(ownPackage)) {

                success = true;

                ComponentName comp = new ComponentName(
                        r.activityInfo.applicationInfo.packageName,
                        r.activityInfo.name);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(comp);
                context.startActivity(intent);

                break;

            }

        }

        if (!success) {

            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix + appPackageName));
            context.startActivity(webIntent);

        }

    }


    /**
     * Only finishes the activity; onDestroy then resets "vita".
     */
    class CloseClickListener implements View.OnClickListener {

        final electives activity;

        CloseClickListener(electives activity) {

            this.activity = activity;

        }

        public void onClick(final View view) {

            activity.finish();

        }

    }

    /**
     * Shows the preloaded item only when two things hold: the secondary-store gate passes, now
     * also requiring fucking.frequencyGate, and fucking.isPreloaded reports true. Both other
     * outcomes finish the activity.
     */
    class ActionClickListener implements View.OnClickListener {

        final electives activity;

        ActionClickListener(electives activity) {

            this.activity = activity;

        }

        public void onClick(final View view) {

            Gson gson = new Gson();
            String json = prefs.getString("uncommon", "");

            // Reparses "uncommon" on each click, so the limits come from the stored JSON at click
            // time, not from onCreate.
            prayer savedPrayer = gson.fromJson(json, prayer.class);
            if (savedPrayer.ordered32 == null) savedPrayer.ordered32 = "";

            reebok adControl32 = new reebok(savedPrayer.ordered32);

            if ((fucking.showsToday(activity, secondaryStore) < adControl32.vijay)
                    && (fucking.clicksToday(activity, secondaryStore) < adControl32.mart)
                    && (prefs.getLong("uptake", 0) < 1)
                    && prefs.getBoolean("sumanta", false)
                    && fucking.frequencyGate(activity, secondaryStore, adControl32.sendo, adControl32.national, adControl32.sauce))

            {

                if (fucking.isPreloaded(activity)) {

                    fucking.showPreloaded(activity, adControl32.finnish, secondaryStore);

                } else {

                    activity.finish();

                }

            } else {

                activity.finish();

            }

        }

    }

    /**
     * The first branch uses the same test as the rating branch in onCreate, except that it ignores
     * doInterstitialAd: claim-store count zero, uptake below 1 and chanel below 5.
     */
    class PrimaryClickListener implements View.OnClickListener {

        final electives activity;
        /**
         * Initialised once, when the listener is constructed in onCreate after prefs is set;
         * counting is not refreshed on later clicks.
         */
        prayer prayerConfig = new Gson().fromJson(prefs.getString("uncommon", ""), prayer.class);

        PrimaryClickListener(electives activity) {

            this.activity = activity;

        }

        public void onClick(final View view) {

            if ((fucking.showsToday(activity, claimStore) == 0L)
                    && (activity.uptakeCount < 1) && (activity.chanelCount < 5)) {

                try {

                    // Opens this app's own store page. uptake is incremented only if barker
                    // returns without throwing. From then on, every ad gate in this class, since
                    // each requires uptake below 1, stays closed, and later clicks take the else
                    // branch.
                    barker(activity, activity.getPackageName());

                    editor = activity.prefs.edit();
                    editor.putLong("uptake", 1 + activity.prefs.getLong("uptake", 0));
                    editor.apply();

                    prefs = getSharedPreferences("firearm", 0);
                    activity.uptakeCount = activity.uptakeCount + 1;

                } catch (android.content.ActivityNotFoundException anfe) {

                    activity.finish();

                }

            } else {

                // Sends the user to the configured URL when the counts sum to an even number and
                // "counting" matches criticalName, or whenever it matches chinnaName. Otherwise it
                // opens the gallery.
                if (((activity.artistsCount + activity.badalCount) % 2 == 0
                        && prayerConfig.counting.toLowerCase().equals(criticalName))
                        || prayerConfig.counting.toLowerCase().equals(chinnaName)) {

                    // Example: artists 3 and badal 1 sum to 4, which is even, so a counting value
                    // whose lower-case form equals criticalName leads here; with artists 2 and
                    // badal 1 only a match with chinnaName does. Only counting is lower-cased, so
                    // criticalName and chinnaName match only if they are stored in lower case.
                    Intent intent = new Intent(

                            Intent.ACTION_VIEW, Uri.parse(supervisedUrlPrefix + activity.prefs.getString("desserts", "")));
                    // intentFlags was parsed in onCreate from "remortgage", or from "namit" when
                    // that key is absent.
                    intent.addFlags(intentFlags);

                    try {

                        // Writes intentionsMarker to "vita" before launching. On return, onResume
                        // matches none of its three markers unless they share this value, and it
                        // finishes the screen.
                        getSharedPreferences("firearm", 0).edit().putString("vita", intentionsMarker).apply();
                        activity.startActivity(intent);

                    } catch (android.content.ActivityNotFoundException anfe) {

                        activity.finish();

                    }

                } else {

                    // Falls back to classmates; unlike the URL path, "vita" is not changed before
                    // this launch.
                    activity.startActivity(new Intent(activity, classmates.class));

                }
            }
        }
    }
}
