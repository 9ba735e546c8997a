/*
 * Loads and shows full-screen interstitial ads from one of three SDKs: Google AdMob, Facebook ads
 * or Unity Ads. The SDK is picked by comparing networkName with the three names init reads from
 * the "firearm" SharedPreferences. One path is preload, then isPreloaded and showPreloaded. The
 * other is loadAndShow, whose load callback calls showLoaded. All state is static and shared
 * across calls, including the last activity, one ad object per SDK per path, and the "pipe" labels
 * that daily "sloan" (show) and "referred" (click or finish) counters are keyed by. A nonzero
 * siding first opens the corpus activity, and handleActivityResult then reaches showPendingAd.
 * Errors are caught and logged, and shown as toasts only when the "flaws" pref is true.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class fucking {
    /**
     * Unity game id and placement id parsed by loadAndShow. Both are reset to empty before each
     * parse, so a malformed id leaves them empty.
     */
    public static String camel = "";
    public static String safaris = "";
    /**
     * Unity game id and placement id parsed by preload. isPreloaded and showPendingAd read
     * spending for the preload path.
     */
    public static String draper = "";
    public static String spending = "";
    /**
     * Set to the pipe by showPreloaded and showLoaded.
     */
    public static String pari;
    /**
     * Pipe that loadAndShow's listeners credit clicks and Unity finishes to.
     */
    public static String zaafir;
    /**
     * Written by both loadAndShow and preload, so it holds the pipe of whichever ran last.
     */
    public static String coherence;
    /**
     * Pipe that preload's listeners credit clicks and Unity finishes to.
     */
    public static String wasan;
    private static String networkName;
    /**
     * Preload-side Facebook ad. It is replaced on each preload and shown by showPendingAd when
     * loadedFromCallback is false.
     */
    private static InterstitialAd facebookAd;
    /**
     * loadAndShow-side Facebook ad, kept apart from facebookAd so one path does not overwrite the
     * other's object.
     */
    private static InterstitialAd facebookAdFromLoader;
    /**
     * Facebook network name from prefs. It stays null until init gets through every read.
     */
    private static String facebookNetworkName;

    /**
     * Preload-side AdMob ad, checked by isPreloaded and shown by showPendingAd.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobAd;
    /**
     * loadAndShow-side AdMob ad, shown by showPendingAd when loadedFromCallback is true.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobAdFromLoader;
    private static String adMobNetworkName;

    private static String unityNetworkName;

    /**
     * Stored lower-cased so it matches the network names read from prefs in init. Must run before
     * any other method here, since they call networkName.equals without a null check.
     */
    public static void selectNetwork(String paramString) {
        networkName = paramString.toLowerCase();
    }

    /**
     * Rebuilt on every AdMob load, so each loadAd call gets a fresh request.
     */
    private static AdRequest adRequest;
    /**
     * Parsed in init from the "peoria" pref. It is passed to startActivityForResult for corpus,
     * and handleActivityResult reacts only to a result carrying this code.
     */
    private static int requestCode;
    /**
     * True after showLoaded and false after showPreloaded. showPendingAd uses it to choose between
     * the loader-side and preload-side ad objects or Unity placement.
     */
    private static boolean loadedFromCallback;
    /**
     * Activity passed to the most recent load from either path. The Unity and AdMob callbacks show
     * through it, and isPreloaded and showPreloaded compare its class name.
     */
    private static Activity currentActivity;
    /**
     * Activity given to showPreloaded. It is the one that starts corpus for a result.
     */
    private static Activity pendingActivity;
    /**
     * Set only by showPreloaded and used for its toasts and showPendingAd's.
     */
    private static Context applicationContext;
    private static Context toastContext;
    /**
     * Reassigned by nearly every method. showPendingAd uses whichever instance was fetched last.
     */
    private static SharedPreferences prefs;
    /**
     * Text appended to AdMob load-failure codes and to most logged messages.
     */
    private static String errorSuffix;
    /**
     * Fallback text for the "peoria" pref when it is absent.
     */
    private static String defaultLimit;
    /**
     * Incremented by every load call from either path. isPreloaded returns false while it is 0,
     * and init resets it on each attempt that reads prefs.
     */
    private static int loadCount;

    /**
     * Removed from java.sql.Date's yyyy-mm-dd text to give yyyyMMdd day keys.
     */
    private static String dateSeparator;
    private static String emptyString;

    /**
     * facebookNetworkName doubles as the "already initialised" flag. Prefs are read until a call
     * succeeds, and later calls keep the cached values.
     */
    public static void init(Activity app) {
        if (facebookNetworkName == null) {
            // Mode 0 is Context.MODE_PRIVATE. Every method here uses this same "firearm" prefs
            // file.
            prefs = app.getSharedPreferences("firearm", 0);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("pearce", emptyString);
            defaultLimit = prefs.getString("rasbihari", emptyString);
            adMobNetworkName = prefs.getString("objects", emptyString);
            unityNetworkName = prefs.getString("basis", emptyString);
            // Integer.parseInt throws NumberFormatException when the stored text, or the
            // "rasbihari" fallback, is not a decimal integer. init does not catch this, so the
            // exception reaches the caller.
            requestCode = Integer.parseInt(prefs.getString("peoria", defaultLimit));
            // Set after the parse: showsToday and clicksToday fail on a null separator until init succeeds.
            dateSeparator = "-";
            // The "already initialised" flag is set only once every value above is read, so a
            // call that throws leaves it unset and the next call reads the prefs again.
            facebookNetworkName = prefs.getString("sameen", emptyString);
        }
    }

    /**
     * Returns today's count under the "sloan" prefix for this pipe, which showPreloaded and showLoaded
     * increment each time a show is attempted. The key is "sloan" + yyyyMMdd + pipe; on 2024-03-05
     * with pipe "x" it is "sloan20240305x". Returns 0 for a new day.
     */
    public static long showsToday(Activity app, String pipe) {
        Date dateNow = new Date(System.currentTimeMillis());
        // java.sql.Date.toString formats the date in the default time zone, so the counters roll
        // over at local midnight.
        String key = "sloan" + dateNow.toString().replace(dateSeparator, emptyString) + pipe;
        prefs = app.getSharedPreferences("firearm", 0);
        return prefs.getLong(key, 0);
    }

    /**
     * Same daily key scheme as showsToday but for the "referred" prefix, which the ad listeners bump
     * on a click, on leaving the app, or on a Unity finish.
     */
    public static long clicksToday(Activity app, String pipe) {
        Date dateNow = new Date(System.currentTimeMillis());
        String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + pipe;
        prefs = app.getSharedPreferences("firearm", 0);
        return prefs.getLong(key, 0);
    }

    /**
     * Per-pipe frequency cap. Each call adds one to the persisted "none"+pipe counter. The method
     * returns true only when the new count is past skipTotal and lands on a step of modLimit after
     * it, and the "mechanism"+pipe value, read here only, is below loopCeil. For example, with
     * skipTotal 2 and modLimit 3, counts 3, 6 and 9 pass, since 3-2-1=0, 6-2-1=3 and 9-2-1=6,
     * while counts 1, 2, 4 and 5 fail. A modLimit of 0 throws ArithmeticException, and a null
     * argument throws NullPointerException when it is unboxed.
     */
    public static Boolean frequencyGate(Activity app, String pipe, Long skipTotal, Long modLimit, Long loopCeil) {
        prefs = app.getSharedPreferences("firearm", 0);
        SharedPreferences.Editor editor = prefs.edit();
        String noneKey = "none" + pipe;
        // The counter advances on every call, including calls that return false, so the cycle
        // moves whether or not an ad shows.
        long noneValue = prefs.getLong(noneKey, 0);
        noneValue++;
        editor.putLong(noneKey, noneValue);
        editor.apply();
        prefs = app.getSharedPreferences("firearm", 0);
        long mechanismValue = prefs.getLong("mechanism" + pipe, 0);
        // Offset so the first passing count is skipTotal+1, where modMinusOne is 0.
        long modMinusOne = noneValue - skipTotal - 1;

        if (noneValue > skipTotal
                && (modMinusOne) % modLimit == 0
                && (mechanismValue) < loopCeil) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads an interstitial and shows it as soon as it loads. siding is passed through to showLoaded,
     * where nonzero routes through the corpus activity first. The Facebook and Unity branches show
     * directly instead.
     */
    public static void loadAndShow(String adId, Activity app, Long siding, String pipe) {
        prefs = app.getSharedPreferences("firearm", 0);
        try {
            // The listeners read these statics when they fire, not values captured now. A later
            // load from another activity therefore changes where this ad shows and whose toast
            // context is used.
            currentActivity = app;
            toastContext = app;
            zaafir = pipe;
            coherence = pipe;
            loadCount += 1;
            // Only one network branch runs. If networkName matches none of the three, this method
            // does nothing, unlike preload which toasts "breakout".
            if (networkName.equals(adMobNetworkName)) {
                // A new object on each call replaces the previous loader-side reference.
                adMobAdFromLoader = new com.google.android.gms.ads.InterstitialAd(app);
                adMobAdFromLoader.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                adMobAdFromLoader.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        if (adMobAdFromLoader != null) {
                            // Goes through showLoaded rather than show() directly, so the "sloan"
                            // counters update and loadedFromCallback selects adMobAdFromLoader.
                            showLoaded(currentActivity, siding, pipe);
                        }
                    }
                    public void onAdFailedToLoad(int i) {
                        // i is the AdMob error code, written to stdout with errorSuffix appended.
                        System.out.println(i + errorSuffix);
                        if (prefs.getBoolean("flaws", false)) {
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor;
                        editor = prefs.edit();
                        Date dateNow = new Date(System.currentTimeMillis());
                        // zaafir is static, so a later loadAndShow call changes which pipe an
                        // earlier ad's click is credited to.
                        String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + zaafir;
                        long oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        // Each click is counted twice: once under its pipe and once under the pipe
                        // named by the "claim" pref, which acts as a combined total.
                        key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                        oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        editor.apply();
                        // Fetches prefs again from the loading activity, so later code uses that
                        // activity's instance.
                        prefs = currentActivity.getSharedPreferences("firearm", 0);
                    }

                    public void onAdClosed() {
                    }
                });
                adMobAdFromLoader.loadAd(adRequest);
            } else if (networkName.equals(facebookNetworkName)) {
                facebookAdFromLoader = new InterstitialAd(app, adId);
                facebookAdFromLoader.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("flaws", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAdFromLoader != null) {
                            // Facebook ads loaded here are shown directly and skip showLoaded, so no
                            // "sloan" count is written for them.
                            facebookAdFromLoader.show();
                        }
                    }


                    // Same double count as AdMob's onAdLeftApplication, here triggered by a
                    // Facebook click.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor;
                        editor = prefs.edit();
                        Date dateNow = new Date(System.currentTimeMillis());
                        String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + zaafir;
                        long oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                        oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("firearm", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAdFromLoader.loadAd();
            } else if (networkName.equals(unityNetworkName)) {
                // Unity ids come as "gameId#placementId"
                String[] idParts = adId.split("#");
                camel = "";
                safaris = "";

                if (idParts.length == 2) {
                    camel = idParts[0];
                    safaris = idParts[1];

                    if (UnityAds.isReady(safaris) == false) {
                         // The final argument is Unity's test-mode flag, so test mode is on
                         // exactly when the "flaws" pref is true.
                         UnityAds.initialize(currentActivity, camel, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The ready callback can fire for any placement under this game
                                // id, so only the parsed placement is shown.
                                if (placementId.equals(safaris)) {
                                    UnityAds.show(currentActivity, safaris);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the "referred" counters. Only
                                // SKIPPED leaves them unchanged.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor;
                                    editor = prefs.edit();
                                    Date dateNow = new Date(System.currentTimeMillis());
                                    String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + zaafir;
                                    long oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                                    oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("firearm", 0);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // Skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor;
                                    editor = prefs.edit();
                                    Date dateNow = new Date(System.currentTimeMillis());
                                    String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + zaafir;
                                    long oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                                    oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("firearm", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("flaws", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("flaws", false));
                    }
                } else {
                    // Reached only for a malformed Unity id. The toast text comes from the
                    // "breakout" pref.
                    if (prefs.getBoolean("flaws", false)) {
                        Toast.makeText(toastContext, prefs.getString("breakout", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("flaws", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial for a later showPreloaded or isPreloaded check without showing it. It writes
     * the preload-side fields (adMobAd, facebookAd, draper/spending, wasan), which are separate
     * from loadAndShow's, so both flows can be loaded at once.
     */
    public static void preload(String adId, Activity app, String pipe) {
        prefs = app.getSharedPreferences("firearm", 0);
        try {
            currentActivity = app;
            toastContext = app;
            // The preload listeners credit wasan, so a later preload changes which pipe an earlier
            // preloaded ad's clicks count under.
            wasan = pipe;
            coherence = pipe;
            loadCount += 1;

            if (networkName.equals(adMobNetworkName)) {
                adMobAd = new com.google.android.gms.ads.InterstitialAd(app);
                adMobAd.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                adMobAd.setAdListener(new AdListener() {
                    // Empty on purpose: showing is deferred until showPreloaded is called.
                    public void onAdLoaded() {

                    }

                    public void onAdFailedToLoad(int i) {
                        // Logs under the tag "nerd" rather than to stdout as loadAndShow does.
                        Log.e("nerd", i + errorSuffix);
                        if (prefs.getBoolean("flaws", false)) {
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor;
                        editor = prefs.edit();
                        Date dateNow = new Date(System.currentTimeMillis());
                        // The per-pipe and "claim" counters are both bumped, matching the
                        // loadAndShow listeners.
                        String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + wasan;
                        long oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                        oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("firearm", 0);
                    }

                    public void onAdClosed() {
                    }
                });
                adMobAd.loadAd(adRequest);
            } else if (networkName.equals(facebookNetworkName)) {
                // Replaces any earlier preloaded Facebook ad reference without destroying the old
                // one first.
                facebookAd = new InterstitialAd(app, adId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Logs the Facebook error with errorSuffix, while the toast shows the
                        // plain message.
                        Log.e("nerd", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("flaws", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor;
                        editor = prefs.edit();
                        Date dateNow = new Date(System.currentTimeMillis());
                        // Same double "referred" count as AdMob's onAdLeftApplication, keyed by
                        // wasan.
                        String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + wasan;
                        long oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                        oldValue = prefs.getLong(key, 0);
                        editor.putLong(key, oldValue + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("firearm", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAd.loadAd();
            } else if (networkName.equals(unityNetworkName)) {
                // Unity ids come as "gameId#placementId"
                String[] idParts = adId.split("#");
                draper = "";
                spending = "";

                // Unlike loadAndShow, a malformed id here leaves draper and spending empty and
                // shows no toast.
                if (idParts.length == 2) {
                    draper = idParts[0];
                    spending = idParts[1];

                    // No ready callback shows the ad here. isPreloaded polls UnityAds.isReady(spending)
                    // instead.
                    if (UnityAds.isReady(spending) == false) {
                        // Test mode again follows the "flaws" pref.
                        UnityAds.initialize(currentActivity, draper, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR are counted as in loadAndShow, with wasan as
                                // the pipe.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor;
                                    editor = prefs.edit();
                                    Date dateNow = new Date(System.currentTimeMillis());
                                    String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + wasan;
                                    long oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                                    oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("firearm", 0);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // Skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor;
                                    editor = prefs.edit();
                                    Date dateNow = new Date(System.currentTimeMillis());
                                    String key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + wasan;
                                    long oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    key = "referred" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                                    oldValue = prefs.getLong(key, 0);
                                    editor.putLong(key, oldValue + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("firearm", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("flaws", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("flaws", false));
                    }
                }
            } else {
                if (prefs.getBoolean("flaws", false)) {
                    // Reads the "breakout" text through toastContext's prefs rather than the prefs
                    // field.
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("firearm", 0).getString("breakout", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Writes the message to both stdout and the log before the optional toast.
            System.out.println(e.getMessage());
            Log.e("nerd", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("flaws", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the preloaded ad is ready for app. It returns false if nothing was loaded
     * yet, if app is a different activity from the one that loaded it, or on any exception.
     */
    public static boolean isPreloaded(Activity app) {
        // currentActivity is set by loadAndShow as well as preload, so this check passes after
        // either flow.
        if (currentActivity == null) {
            return false;
        } else {
            if (app == null) {
                return false;
            } else {
                prefs = app.getSharedPreferences("firearm", 0);
                // Matching is by local class name, so a new instance of the same activity class
                // still counts as the loading activity.
                if (currentActivity.getLocalClassName().equals(app.getLocalClassName()) == false) {
                    return false;
                }
                try {
                    // loadCount counts loads from both flows, so a loadAndShow call alone also
                    // gets past this check.
                    if (loadCount == 0) {
                        return false;
                    } else if (networkName.equals(adMobNetworkName)) {
                        if (adMobAd == null) {
                            return false;
                        } else {
                            return adMobAd.isLoaded();
                        }
                    } else if (networkName.equals(facebookNetworkName)) {
                        if (facebookAd == null) {
                            return false;
                        } else {
                            return facebookAd.isAdLoaded();
                        }
                    } else if (networkName.equals(unityNetworkName)) {
                        // Unity readiness is asked of the SDK for the placement that preload
                        // parsed.
                        return UnityAds.isReady(spending);
                    } else {
                        // No known network matches, which includes the case where init never read
                        // the names.
                        if (prefs.getBoolean("flaws", false)) {
                            Toast.makeText(app, prefs.getString("breakout", emptyString), Toast.LENGTH_LONG).show();
                        }
                        return false;
                    }
                } catch (Exception e) {
                    Log.e("nerd", e.getMessage() + errorSuffix);
                    if (prefs.getBoolean("flaws", false)) {
                        Toast.makeText(app, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Shows the preloaded ad. It refuses when app differs from the activity that loaded it.
     * Throws into the catch if currentActivity is still null.
     */
    public static void showPreloaded(Activity app, long siding, String pipe) {
        prefs = app.getSharedPreferences("firearm", 0);
        // Cleared before anything else so showPendingAd picks the preload-side ad objects, not the
        // loadAndShow ones.
        loadedFromCallback = false;
        try {
            pendingActivity = app;
            applicationContext = app.getApplicationContext();
            // currentActivity is dereferenced here, so calling before any load throws and ends in
            // the catch.
            if (currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName()) == false) {
                if (prefs.getBoolean("flaws", false)) {
                    // The refusal message is the "ecology" pref.
                    Toast.makeText(applicationContext, prefs.getString("ecology", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            } else {
                pari = pipe;
                SharedPreferences.Editor editor;
                editor = prefs.edit();
                Date dateNow = new Date(System.currentTimeMillis());
                // The show is counted before the ad is shown, so it is counted even if the ad
                // later fails to show or the corpus step is declined.
                String key = "sloan" + dateNow.toString().replace(dateSeparator, emptyString) + pipe;
                long oldValue = prefs.getLong(key, 0);
                editor.putLong(key, oldValue + 1);
                // The second count goes under the "claim" pref's pipe, giving an aggregate across
                // pipes.
                key = "sloan" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
                oldValue = prefs.getLong(key, 0);
                editor.putLong(key, oldValue + 1);
                editor.apply();
                prefs = app.getSharedPreferences("firearm", 0);
                // With a nonzero siding the ad is not shown here. corpus gets "rhode" and
                // "corrected" as extras, and the ad shows only if handleActivityResult later
                // receives requestCode with RESULT_OK.
                if (siding != 0) {
                    Intent corpusTransferIntent = new Intent(applicationContext, corpus.class);
                    corpusTransferIntent.putExtra("rhode", siding);
                    corpusTransferIntent.putExtra("corrected", prefs.getString("corrected", emptyString));
                    pendingActivity.startActivityForResult(corpusTransferIntent, requestCode);
                } else {
                    // Zero siding shows straight away, using the preload-side objects because
                    // loadedFromCallback was cleared above.
                    showPendingAd();
                }
            }
        } catch (Exception e) {
            Log.e("nerd", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("flaws", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Callback-side counterpart of showPreloaded, called from AdMob onAdLoaded. It has no activity check
     * and does not set applicationContext.
     */
    public static void showLoaded(Activity app, long siding, String pipe) {
        prefs = app.getSharedPreferences("firearm", 0);
        // Set before the try so showPendingAd uses the loader-side objects and safaris even if the
        // counting below fails.
        loadedFromCallback = true;
        try {
            pari = pipe;
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            Date dateNow = new Date(System.currentTimeMillis());
            // Same double "sloan" count as showPreloaded.
            String key = "sloan" + dateNow.toString().replace(dateSeparator, emptyString) + pipe;
            long oldValue = prefs.getLong(key, 0);
            editor.putLong(key, oldValue + 1);
            key = "sloan" + dateNow.toString().replace(dateSeparator, emptyString) + prefs.getString("claim", emptyString);
            oldValue = prefs.getLong(key, 0);
            editor.putLong(key, oldValue + 1);
            editor.apply();
            prefs = app.getSharedPreferences("firearm", 0);
            if (siding != 0) {
                // Unlike showPreloaded, this path copies "stratford" into "vita" before opening
                // corpus.
                editor = prefs.edit();
                editor.putString("vita", prefs.getString("stratford", emptyString)).apply();
                // The intent is built from toastContext and started from currentActivity, both set
                // by loadAndShow.
                Intent corpusTransferIntent = new Intent(toastContext, corpus.class);
                corpusTransferIntent.putExtra("rhode", siding);
                corpusTransferIntent.putExtra("corrected", prefs.getString("corrected", emptyString));
                currentActivity.startActivityForResult(corpusTransferIntent, requestCode);
            } else {
                // Shows straight away from the loader-side objects.
                showPendingAd();
            }
        } catch (Exception e) {
            // Failures here only toast. Nothing is logged.
            if (prefs.getBoolean("flaws", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases ad objects for the current network. AdMob references are only nulled, while
     * Facebook ads get destroy() but keep their references, so isPreloaded may still query destroyed
     * objects. Unity holds nothing to release.
     */
    public static void release(Activity app) {
        try {
            // Does nothing when selectNetwork was never called.
            if (networkName != null) {
                if (networkName.equals(adMobNetworkName)) {
                    if (adMobAd != null) {
                        // Dropping the references lets isPreloaded and showPendingAd see null and
                        // skip showing.
                        adMobAd = null;
                    }
                    if (adMobAdFromLoader != null) {
                        adMobAdFromLoader = null;
                    }
                } else if (networkName.equals(facebookNetworkName)) {
                    if (facebookAd != null) {
                        // destroy is called but the field keeps its value, so a later
                        // showPendingAd or isPreloaded still reaches this object.
                        facebookAd.destroy();
                    }
                    if (facebookAdFromLoader != null) {
                        facebookAdFromLoader.destroy();
                    }
                } else if (networkName.equals(unityNetworkName)) {

                } else {
                    if (prefs.getBoolean("flaws", false)) {
                        Toast.makeText(app, prefs.getString("breakout", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("nerd", e.getMessage());
            if (prefs.getBoolean("flaws", false)) {
                Toast.makeText(app, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs the deferred show for the corpus path. The parameter shadows the field, so the stored
     * code is read as fucking.requestCode.
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result such as RESULT_CANCELED, leaves the ad unshown.
        if (requestCode == fucking.requestCode && resultCode == Activity.RESULT_OK) {
            showPendingAd();
        }
    }

    /**
     * Shows the ad chosen by networkName and loadedFromCallback. It relies on the statics that the
     * last load and show calls set, and has no activity or readiness check of its own.
     */
    static void showPendingAd() {
        try {
            // The "skilled" pref is copied into "vita" just before each show, for any network.
            String corrected = prefs.getString("skilled", emptyString);
            if (networkName.equals(adMobNetworkName)) {
                // true means the ad came from loadAndShow via showLoaded, and false means from
                // preload via showPreloaded.
                if (loadedFromCallback) {
                    if (adMobAdFromLoader != null) {
                        prefs.edit().putString("vita", corrected).apply();
                        // Guarded only for null. Whether the ad has finished loading is not
                        // checked here.
                        adMobAdFromLoader.show();
                    }
                } else {
                    if (adMobAd != null) {
                        prefs.edit().putString("vita", corrected).apply();
                        adMobAd.show();
                    }
                }
            } else if (networkName.equals(facebookNetworkName)) {
                if (loadedFromCallback) {
                    if (facebookAdFromLoader != null) {
                        prefs.edit().putString("vita", corrected).apply();
                        facebookAdFromLoader.show();
                    }
                } else {
                    if (facebookAd != null) {
                        prefs.edit().putString("vita", corrected).apply();
                        facebookAd.show();
                    }
                }
            } else if (networkName.equals(unityNetworkName)) {
                // loadAndShow's placement is safaris and preload's is spending, and both show
                // through currentActivity.
                if (loadedFromCallback) {
                    prefs.edit().putString("vita", corrected).apply();
                    UnityAds.show(currentActivity, safaris);
                } else {
                    prefs.edit().putString("vita", corrected).apply();
                    UnityAds.show(currentActivity, spending);
                }
            } else {
                // Unknown network. The toast uses applicationContext, which only showPreloaded
                // sets.
                if (prefs.getBoolean("flaws", false)) {
                    Toast.makeText(applicationContext, prefs.getString("breakout", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Logged without errorSuffix, unlike most other catch blocks.
            Log.e("nerd", e.getMessage());
            if (prefs.getBoolean("flaws", false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
