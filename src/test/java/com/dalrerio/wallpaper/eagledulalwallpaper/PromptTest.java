/*
 * Checks the electives prompt that follows setting a wallpaper. promptAfterSets presses the set
 * button the given number of times and builds the prompt from the last intent the gallery started,
 * so the total number of sets shapes what it shows. Tests cover its texts and button layout, and
 * where the primary button leads: a store app, the web store, classmates or a promoted url. They
 * also cover the ad behind the second button, whether a return keeps the prompt open according to
 * the "vita" marker, and the corpus countdown that a delayed ad opens first.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromptTest {

    /**
     * Reloaded before each test from a clean first start.
     */
    private prayer record;

    @Before
    public void firstStart() throws Exception {
        record = App.firstStart();
    }

    /** Sets the wallpaper as often as asked from the gallery and opens the prompt of the last set. */
    private static ActivityController<electives> promptAfterSets(Activity gallery, int sets) {
        // Only the intent from the last press is kept, so sets = 4 opens the prompt of the fourth
        // set.
        Intent prompt = null;
        for (int i = 0; i < sets; i++) {
            gallery.findViewById(R.id.niger).performClick();
            prompt = shadowOf(gallery).getNextStartedActivity();
        }
        // The prompt is built from that intent and taken through setup, then the looper is idled
        // so its posted work has run.
        ActivityController<electives> controller = Robolectric.buildActivity(electives.class, prompt).setup();
        App.idle();
        return controller;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void promptShowsItsTextsTheRatingAndHidesTheSecondButtonForRegulars() throws Exception {
        Activity gallery = App.launch().get();
        electives prompt = promptAfterSets(gallery, 1).get();
        // The first prompt shows five settings in five text views, with woven and pixar both
        // visible.
        assertEquals(App.setting("punyabrata"), text(prompt, R.id.canopy));
        assertEquals(App.setting("olive"), text(prompt, R.id.winds));
        assertEquals(App.setting("gabon"), text(prompt, R.id.sensors));
        assertEquals(App.setting("ekambar"), text(prompt, R.id.pixar));
        assertEquals(App.setting("sanitary"), text(prompt, R.id.pancreatic));
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.woven).getVisibility());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.pixar).getVisibility());

        // Four more sets, five in all, hide pixar, centre sensors in the parent with no right
        // alignment, and leave "chanel" at 1.
        prompt = promptAfterSets(gallery, 4).get();
        assertEquals(View.GONE, prompt.findViewById(R.id.pixar).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) prompt.findViewById(R.id.sensors).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, App.prefs().getLong("chanel", 0));

        // One press of sensors changes later prompts: the text turns to "salisbury" and woven is
        // hidden.
        press(prompt, R.id.sensors);
        prompt = promptAfterSets(gallery, 1).get();
        assertEquals(App.setting("salisbury"), text(prompt, R.id.pancreatic));
        assertEquals(View.GONE, prompt.findViewById(R.id.woven).getVisibility());
    }

    @Test
    public void primaryButtonOffersTheStorePageOnceThenTheGallery() throws Exception {
        Activity gallery = App.launch().get();
        electives prompt = promptAfterSets(gallery, 1).get();
        // The store intent is the "loves" setting followed by the package name. Registering a
        // resolver entry under the "woody" package lets the press find a store app.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(App.setting("loves") + prompt.getPackageName()));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.name = "StorePage";
        storeApp.activityInfo.applicationInfo = new ApplicationInfo();
        storeApp.activityInfo.applicationInfo.packageName = App.setting("woody");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);

        // The first press opens that store app on the same Uri and counts 1 under "uptake". The
        // second press opens classmates instead.
        press(prompt, R.id.sensors);
        Intent opened = shadowOf(prompt).getNextStartedActivity();
        assertEquals(App.setting("woody"), opened.getComponent().getPackageName());
        assertEquals(store.getData(), opened.getData());
        assertEquals(1, App.prefs().getLong("uptake", 0));

        press(prompt, R.id.sensors);
        assertEquals(classmates.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void primaryButtonFallsBackToTheWebStoreThenOpensThePromotedUrl() throws Exception {
        // With "critically" in counting and no store app registered, the first press falls back to
        // "andale" plus the package name, and the second opens classmates.
        record.counting = App.setting("critically");
        Activity gallery = App.startWith(record).get();
        electives prompt = promptAfterSets(gallery, 1).get();
        press(prompt, R.id.sensors);
        assertEquals(Uri.parse(App.setting("andale") + prompt.getPackageName()),
                shadowOf(prompt).getNextStartedActivity().getData());
        press(prompt, R.id.sensors);
        assertEquals(classmates.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());

        // On a later prompt the press opens "kanishka" plus the record's treaty and sets "vita" to
        // the "intentions" marker.
        prompt = promptAfterSets(gallery, 1).get();
        press(prompt, R.id.sensors);
        Intent promoted = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Uri.parse(App.setting("kanishka") + record.treaty), promoted.getData());
        assertEquals(App.setting("intentions"), App.setting("vita"));
    }

    @Test
    public void secondButtonShowsTheReadyAdOrCloses() throws Exception {
        Activity gallery = App.launch().get();
        electives prompt = promptAfterSets(gallery, 1).get();
        // With no ad set, both pixar and authoring finish the prompt.
        press(prompt, R.id.pixar);
        assertTrue(prompt.isFinishing());
        prompt = promptAfterSets(gallery, 1).get();
        press(prompt, R.id.authoring);
        assertTrue(prompt.isFinishing());

        // With ordered32 set to an AdMob ad shown at once, pixar shows the ad instead. The prompt
        // stays open, "crack" counts one show and "vita" takes "skilled".
        record.ordered32 = AdsTest.ordered("objects", "admob-unit", 0);
        gallery = App.startWith(record).get();
        prompt = promptAfterSets(gallery, 1).get();
        press(prompt, R.id.pixar);
        assertFalse(prompt.isFinishing());
        assertEquals(1, fucking.showsToday(prompt, App.setting("crack")));
        assertEquals(App.setting("skilled"), App.setting("vita"));
    }

    @Test
    public void returningKeepsThePromptOpenOnlyFromKnownScreens() throws Exception {
        // ordered31 shows its ad as the prompt opens, counted under "suneet", and the return that
        // follows keeps the prompt open.
        record.ordered31 = AdsTest.ordered("objects", "admob-unit", 0);
        Activity gallery = App.startWith(record).get();
        ActivityController<electives> controller = promptAfterSets(gallery, 1);
        assertEquals(1, fucking.showsToday(controller.get(), App.setting("suneet")));
        assertEquals(App.setting("skilled"), App.setting("vita"));
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        // Returns with "vita" at "stratford" or "hendrix" keep the prompt open too, and the marker
        // name labels a failing assertion.
        for (String marker : new String[] {"stratford", "hendrix"}) {
            App.prefs().edit().putString("vita", App.setting(marker)).commit();
            controller.pause().resume();
            assertFalse(marker, controller.get().isFinishing());
        }
        // With "intentions" in "vita", the return finishes the prompt.
        App.prefs().edit().putString("vita", App.setting("intentions")).commit();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void countdownReturnsOkAfterItsTimeAndStaysWithoutOne() throws Exception {
        // A countdown of 2000 ms on ordered32 makes pixar start corpus for a result instead of
        // showing the ad.
        record.ordered32 = AdsTest.ordered("objects", "admob-unit", 2000);
        Activity gallery = App.startWith(record).get();
        electives prompt = promptAfterSets(gallery, 1).get();
        press(prompt, R.id.pixar);
        Intent hop = shadowOf(prompt).getNextStartedActivityForResult().intent;

        // The countdown screen shows the "badges" text in the first child of its content's first
        // view, and sets "vita" to "stratford".
        corpus countdown = Robolectric.buildActivity(corpus.class, hop).setup().get();
        ViewGroup content = countdown.findViewById(android.R.id.content);
        assertEquals(App.setting("badges"), ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(App.setting("stratford"), App.setting("vita"));
        // Trace: at 1000 of 2000 ms it is still open. At 2000 ms it finishes with RESULT_OK and an
        // extra named by the "menopause" setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        assertTrue(shadowOf(countdown).getResultIntent().hasExtra(App.setting("menopause")));

        // Started with no intent extras, corpus has no duration to count and stays open even after
        // 10 s.
        corpus still = Robolectric.buildActivity(corpus.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertFalse(still.isFinishing());
    }
}
