/*
 * Prints the launched screen's class, its thumbnail count, the selected position, whether the
 * preview holds an image and the labels of the three buttons, for reading rather than checking.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the host's part: starts the launcher activity and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // No App.reset runs before this launch, unlike the asserting tests.
        Activity screen = App.launch().get();
        Gallery gallery = screen.findViewById(R.id.tahoe);
        ImageView preview = screen.findViewById(R.id.dunes);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("wallpapers in the gallery: " + gallery.getAdapter().getCount());
        System.out.println("selected: " + gallery.getSelectedItemPosition());
        System.out.println("preview shows an image: " + (preview.getDrawable() != null));
        // These are the buttons the other tests use to set, save and share.
        for (int id : new int[] {R.id.niger, R.id.urban, R.id.vague}) {
            System.out.println("button: " + ((Button) screen.findViewById(id)).getText());
        }
    }
}
