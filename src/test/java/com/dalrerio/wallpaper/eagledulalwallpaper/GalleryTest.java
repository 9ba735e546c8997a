/*
 * Checks the gallery's preview and its three buttons through real launches. open can grant the
 * storage write permission first, then launches, selects the thumbnail at position 1 and idles the
 * looper, so every check concerns wallpaper 1. Wallpapers are told apart by the colour of pixel
 * (1,1). Their ids come from the names in the homepage array and the resource type held in the
 * "ranajit" setting. niger sets the wallpaper, urban saves to Downloads and vague shares; the last
 * two wait for the permission when it is missing.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Saving and sharing both depend on this one permission.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Set by open, which each test calls first.
     */
    private Activity screen;

    @Before
    public void start() throws Exception {
        App.reset();
    }

    private void open(boolean storageGranted) throws Exception {
        if (storageGranted) {
            // Granting on the application before launch means the activity finds the permission
            // already held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        screen = App.launch().get();
        ((Gallery) screen.findViewById(R.id.tahoe)).setSelection(1);
        // Idling lets the selection handling queued on the main looper run, so the preview already
        // shows wallpaper 1.
        App.idle();
    }

    private int wallpaperId(int position) {
        Resources res = screen.getResources();
        // The resource name at this position in homepage, plus the type from "ranajit", resolves
        // to the drawable's id in this package.
        return res.getIdentifier(res.getStringArray(R.array.homepage)[position], App.setting("ranajit"),
                screen.getPackageName());
    }

    /** The colour that marks the wallpaper at this position. */
    private int colourOf(int position) {
        // Decoding the full resource and reading pixel (1,1) gives one colour per wallpaper.
        return BitmapFactory.decodeResource(screen.getResources(), wallpaperId(position)).getPixel(1, 1);
    }

    @Test
    public void selectingAThumbnailShowsItsFullWallpaper() throws Exception {
        open(false);
        // The preview matches wallpaper 1's colour and not wallpaper 0's. Its width equals the
        // full decoded resource, so the full image is shown rather than a thumbnail.
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.dunes)).getDrawable()).getBitmap();
        assertEquals(colourOf(1), shown.getPixel(1, 1));
        assertTrue(colourOf(0) != shown.getPixel(1, 1));
        Bitmap full = BitmapFactory.decodeResource(screen.getResources(), wallpaperId(1));
        assertEquals(full.getWidth(), shown.getWidth());
    }

    @Test
    public void setMakesTheSelectedImageTheWallpaperAndOpensThePrompt() throws Exception {
        open(false);
        // Setting writes wallpaper 1 as the system wallpaper, counts 1 under "artists" and
        // "large", stores the "olive" text in "thrillers" and opens the electives prompt.
        screen.findViewById(R.id.niger).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colourOf(1), wallpaper.getPixel(1, 1));
        assertEquals(1, App.prefs().getLong("artists", 0));
        assertEquals(1, App.prefs().getLong("large", 0));
        assertEquals(App.setting("olive"), App.setting("thrillers"));
        assertEquals(electives.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingTwiceLeavesOneWholeImageInDownloadsAndAMediaStoreRow() throws Exception {
        open(true);
        // Two saves give two MediaStore inserts, and the second row is checked for a Downloads
        // path among its three values.
        screen.findViewById(R.id.urban).performClick();
        screen.findViewById(R.id.urban).performClick();

        List<ShadowContentResolver.InsertStatement> rows = shadowOf(screen.getContentResolver()).getInsertStatements();
        assertEquals(2, rows.size());
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        String path = null;
        ContentValues row = rows.get(1).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.get(1).getUri());
        // The path is found by value, not by column name: it is any value that starts with the
        // Downloads directory.
        for (Map.Entry<String, Object> value : row.valueSet()) {
            if (String.valueOf(value.getValue()).startsWith(downloads)) {
                path = (String) value.getValue();
            }
        }
        assertNotNull(path);
        assertEquals(3, row.size());
        InputStream original = screen.getResources().openRawResource(wallpaperId(1));
        // available() on the raw resource is taken as its whole length, and the read must fill it.
        // The saved file must then match byte for byte even after the second save.
        byte[] expected = new byte[original.available()];
        assertEquals(expected.length, original.read(expected));
        assertArrayEquals(expected, Files.readAllBytes(new File(path).toPath()));

        // Both counters follow each save, and "thrillers" ends with the saved file's name.
        assertEquals(2, App.prefs().getLong("badal", 0));
        assertEquals(2, App.prefs().getLong("luggage", 0));
        assertTrue(App.setting("thrillers").endsWith(new File(path).getName()));
        assertEquals(electives.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheWrittenPngThroughTheFileProvider() throws Exception {
        open(true);
        // Share wraps an ACTION_SEND in a chooser and grants read permission on a content Uri.
        // Reading that Uri back through the resolver must give wallpaper 1.
        screen.findViewById(R.id.vague).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        Bitmap received = BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(stream));
        assertEquals(colourOf(1), received.getPixel(1, 1));
    }

    @Test
    public void withoutStorageTheAppAsksAndActsOnlyOnAGrant() throws Exception {
        open(false);
        // Without the permission, save only asks for it. Clearing started activities first means a
        // denial must start nothing and insert nothing.
        screen.findViewById(R.id.urban).performClick();
        assertEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(screen).clearNextStartedActivities();
        screen.onRequestPermissionsResult(0, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A grant with the same request code carries out the pending save: one insert, then the
        // prompt.
        screen.onRequestPermissionsResult(0, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, shadowOf(screen.getContentResolver()).getInsertStatements().size());
        assertEquals(electives.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Share waits the same way. After clearing what the click started, the grant alone must
        // open the chooser.
        screen.findViewById(R.id.vague).performClick();
        shadowOf(screen).clearNextStartedActivities();
        screen.onRequestPermissionsResult(0, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
