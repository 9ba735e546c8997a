/*
 * Drives the ad logic of the launcher gallery through whole app starts under Robolectric. Each
 * test edits the record that App.firstStart left in the preferences, publishes it with
 * App.startWith, which relaunches the launcher activity, and then checks the per-day counters read
 * through fucking and the "vita" preference, whose value is compared with other settings used as
 * markers. The ordered strings follow reebok's eight fields. ordered21 drives the show at start,
 * counted under "sofa" and "claim", and ordered22 drives the preload, counted under "beginning".
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Reloaded before every test from a clean first start, so field changes in one test never
     * carry into the next.
     */
    private prayer record;

    @Before
    public void firstStart() throws Exception {
        record = App.firstStart();
    }

    /** Limits of 5 shows and 5 clicks a day, no skip, every call, a ceiling above any draw. */
    static String ordered(String networkKey, String unit, long countdown) {
        // Worked through reebok, ordered("objects", "admob-unit", 0) gives 5 shows, 5 clicks, skip
        // 0, every 1st call, ceiling 1000, the network name stored under the "objects" setting,
        // unit "admob-unit" and a countdown of 0.
        return "5,5,0,1,1000," + App.setting(networkKey) + "," + unit + "," + countdown;
    }

    private static long shows(Activity screen, String pipeKey) {
        // The counters are keyed by the value of a setting, so callers pass the setting key and
        // this looks up its value first.
        return fucking.showsToday(screen, App.setting(pipeKey));
    }

    @Test
    public void adMobShowsAtStartAtOnceOrAfterTheCountdown() throws Exception {
        // A countdown of 0 shows at once. That gives one show under each of the two counters, and
        // "vita" takes the "skilled" marker.
        record.ordered21 = ordered("objects", "admob-unit", 0);
        Activity screen = App.startWith(record).get();
        assertEquals(1, shows(screen, "sofa"));
        assertEquals(1, shows(screen, "claim"));
        assertEquals(App.setting("skilled"), App.setting("vita"));

        record.ordered21 = ordered("objects", "admob-unit", 1500);
        screen = App.startWith(record).get();
        // A countdown above 0 opens corpus for a result instead, handing it the duration under
        // "rhode" and the "badges" text under "corrected". The show is already counted, so "sofa"
        // reaches 2 while "vita" holds "stratford".
        ShadowActivity.IntentForResult hop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(corpus.class.getName(), hop.intent.getComponent().getClassName());
        assertEquals(1500, hop.intent.getLongExtra("rhode", 0));
        assertEquals(App.setting("badges"), hop.intent.getStringExtra("corrected"));
        assertEquals(App.setting("stratford"), App.setting("vita"));
        assertEquals(2, shows(screen, "sofa"));

        // An OK result from the countdown lets the ad show, which moves "vita" on to "skilled".
        shadowOf(screen).receiveResult(hop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(App.setting("skilled"), App.setting("vita"));
    }

    @Test
    public void leavingTheCountdownBeforeItEndsClosesTheGalleryOnReturn() throws Exception {
        record.ordered21 = ordered("objects", "admob-unit", 1500);
        ActivityController<Activity> controller = App.startWith(record);
        // The result comes back while the gallery is paused, as when the countdown is left early.
        // With RESULT_CANCELED the "stratford" marker stays and the next resume finishes the
        // gallery.
        Activity screen = controller.pause().get();
        ShadowActivity.IntentForResult hop = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(hop.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertEquals(App.setting("stratford"), App.setting("vita"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withFlawsOnAnUnknownNetworkToastsOnEachReturnInsteadOfCrashing() throws Exception {
        // The "vibrator" setting in apparajito, together with a full string naming an unknown
        // network, makes each of the two returns toast the "breakout" text. Reaching the
        // assertions shows no exception escaped, and nothing is preloaded.
        record.apparajito = App.setting("vibrator");
        record.ordered22 = "5,5,0,1,1000,nonetwork,unit,0";
        ActivityController<Activity> controller = App.startWith(record);
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(App.setting("breakout"), ShadowToast.getTextOfLatestToast());
        assertFalse(fucking.isPreloaded(controller.get()));
    }

    @Test
    public void adStateThatFailedToReadItsSettingsReadsThemOnTheNextStart() throws Exception {
        // Removing "peoria" and "rasbihari" after a reset makes fucking.init fail on number
        // parsing. The next start must still read the settings and show normally, so a failed read
        // must not block later reads.
        Activity first = App.launch().get();
        App.reset();
        App.prefs().edit().remove("peoria").remove("rasbihari").commit();
        assertThrows(NumberFormatException.class, () -> fucking.init(first));
        record.ordered21 = ordered("objects", "admob-unit", 0);
        Activity screen = App.startWith(record).get();
        assertEquals(1, shows(screen, "sofa"));
    }

    @Test
    public void unityShowsAtStartWhenItsPlacementIsReadyAndCountsTheFinish() throws Exception {
        // For the "basis" network the unit is "game-1#placement-1". With the placement ready, the
        // finish is counted as a click under both "sofa" and "claim".
        record.ordered21 = ordered("basis", "game-1#placement-1", 0);
        Activity screen = App.startWith(record).get();
        assertEquals(1, fucking.clicksToday(screen, App.setting("sofa")));
        assertEquals(1, fucking.clicksToday(screen, App.setting("claim")));
    }

    @Test
    public void facebookPreloadShowsAfterScrollingAndLoadsAgainOnReturn() throws Exception {
        // With landlords 0 and bush 2, the ordered22 ad preloads at start without showing. It
        // shows once after thumbnail views are built by scrolling.
        record.landlords = 0;
        record.bush = 2;
        record.ordered22 = ordered("sameen", "facebook-placement", 0);
        ActivityController<Activity> controller = App.startWith(record);
        Activity screen = controller.get();
        assertTrue(fucking.isPreloaded(screen));
        assertEquals(0, shows(screen, "beginning"));

        SpinnerAdapter thumbnails = ((Gallery) screen.findViewById(R.id.tahoe)).getAdapter();
        // The modulo wraps the index, so the eight getView calls fit any thumbnail count; with
        // four wallpapers they cover positions 0 to 3 twice.
        for (int i = 0; i < 8; i++) {
            thumbnails.getView(i % thumbnails.getCount(), null, screen.findViewById(R.id.tahoe));
        }
        assertEquals(1, shows(screen, "beginning"));
        assertEquals(App.setting("skilled"), App.setting("vita"));
        assertFalse(fucking.isPreloaded(screen));

        // The first return after the preload showed keeps the gallery open. After the second
        // return and an idle looper, a new preload is in place.
        controller.pause().resume();
        assertFalse(screen.isFinishing());
        controller.pause().resume();
        App.idle();
        assertTrue(fucking.isPreloaded(screen));
    }

    @Test
    public void destroyingTheGalleryReleasesTheLoadedAds() throws Exception {
        record.ordered22 = ordered("objects", "admob-unit", 0);
        ActivityController<Activity> controller = App.startWith(record);
        // Destroying the gallery sets the static adMobAd back to null.
        assertNotNull(fucking.adMobAd);
        assertTrue(fucking.isPreloaded(controller.get()));
        controller.pause().stop().destroy();
        assertNull(fucking.adMobAd);
    }

    @Test
    public void trusteSkipsThenLetsEveryNthCallThroughUnderTheCeiling() throws Exception {
        Activity screen = App.launch().get();
        // "mechanismpipe" is preset to 5 for the "pipe" gate before any call.
        App.prefs().edit().putLong("mechanismpipe", 5).commit();
        StringBuilder passes = new StringBuilder();
        // Trace: with arguments 2, 3 and 10, only calls 3, 6 and 9 pass and append their number,
        // while the rest append 0, giving "003006009".
        for (int call = 1; call <= 9; call++) {
            passes.append(fucking.frequencyGate(screen, "pipe", 2L, 3L, 10L) ? call : 0);
        }
        assertEquals("003006009", passes.toString());
        // Every call is counted under "none" plus the gate name, whether it passed or not. With 5
        // as the last argument and "mechanismpipe" at 5, the gate refuses.
        assertEquals(9, App.prefs().getLong("nonepipe", 0));
        assertFalse(fucking.frequencyGate(screen, "pipe", 2L, 3L, 5L));
    }

    @Test
    public void dailyShowAndClickLimitsCloseTheGate() throws Exception {
        // Here the daily show limit is 1, so the second launch neither shows again nor raises the
        // "none" counter past 1.
        record.ordered21 = "1,5,0,1,1000," + App.setting("objects") + ",admob-unit,0";
        Activity screen = App.startWith(record).get();
        App.launch();
        assertEquals(1, shows(screen, "sofa"));
        assertEquals(1, App.prefs().getLong("none" + App.setting("sofa"), 0));

        // Here the daily click limit is 1 with the "basis" network. After the click counted on
        // this start, a reset and another launch leave the clicks at 1, while the "none" counter
        // for "sofa" ends at 2 over the whole test.
        record.ordered21 = "5,1,0,1,1000," + App.setting("basis") + ",game-1#placement-1,0";
        App.startWith(record);
        App.reset();
        App.launch();
        assertEquals(1, fucking.clicksToday(screen, App.setting("sofa")));
        assertEquals(2, App.prefs().getLong("none" + App.setting("sofa"), 0));
    }

    @Test
    public void emptyShortOrUnknownOrderedStringsShowNothing() throws Exception {
        // With the record firstStart wrote, a plain launch counts nothing under "none" plus
        // "sofa".
        Activity screen = App.launch().get();
        assertEquals(0, App.prefs().getLong("none" + App.setting("sofa"), 0));

        // Four fields and an empty string both fall short of reebok's eight parts, so every number
        // reads 0 and nothing is counted or preloaded.
        record.ordered21 = "5,5,0,1";
        record.ordered22 = "";
        screen = App.startWith(record).get();
        assertEquals(0, App.prefs().getLong("none" + App.setting("sofa"), 0));
        assertFalse(fucking.isPreloaded(screen));

        // Eight fields naming a network that no setting holds still pass the gate, so the call is
        // counted. Nothing shows, and "vita" takes the "rescue" marker.
        record.ordered21 = "5,5,0,1,1000,nonetwork,unit,0";
        screen = App.startWith(record).get();
        assertEquals(1, App.prefs().getLong("none" + App.setting("sofa"), 0));
        assertEquals(0, shows(screen, "sofa"));
        assertEquals(App.setting("rescue"), App.setting("vita"));
    }
}
