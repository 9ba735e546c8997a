/*
 * One launch after App.reset must load every setting named in SETTINGS and fill the gallery. Each
 * key must read non-empty, since App.setting gives "" for a missing key. The homepage and moves
 * arrays must both have one entry per wallpaper, matching the adapter's count, with position 0
 * selected.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The list is a single space-separated string split into keys, so checking a new setting only
     * needs one more word.
     */
    private static final String[] SETTINGS = ("propecia hustler rasbihari peoria remortgage namit sendmail"
            + " tribune arsenic payne seth completes sofa beginning suneet crack scott empowering claim rescue"
            + " stratford skilled hendrix intentions ringtone objects sameen basis psychology robust vibrator"
            + " rainforest terrier syrian desserts critically chinnadurai linkin burner wajeeh considers kalyan"
            + " divx stared mummy desc salads clara connector ranajit funk olive manaar punyabrata sanitary"
            + " salisbury gabon ekambar badges breakout ecology pearce loves andale kanishka woody menopause")
            .split(" ");

    @Test
    public void startLoadsTheSettingsAndShowsEveryWallpaper() throws Exception {
        App.reset();
        Activity screen = App.launch().get();

        for (String key : SETTINGS) {
            // Passing the key as the failure message names the first setting that did not load.
            assertFalse(key, App.setting(key).isEmpty());
        }
        Gallery gallery = screen.findViewById(R.id.tahoe);
        int wallpapers = screen.getResources().getStringArray(R.array.homepage).length;
        // The two arrays must match in length, one entry of each per wallpaper.
        assertEquals(wallpapers, screen.getResources().getStringArray(R.array.moves).length);
        assertEquals(wallpapers, gallery.getAdapter().getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
    }
}
