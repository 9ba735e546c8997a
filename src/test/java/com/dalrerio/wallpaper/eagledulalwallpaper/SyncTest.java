package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * Current stamp, from setting "propecia"; the first test expects it as the remote introduces
     * and as the local "exceeded".
     */
    private long cholan;
    private prayer record;

    @Before
    public void firstStart() throws Exception {
        record = App.firstStart();
        cholan = Long.parseLong(App.setting("propecia"));
    }

    /**
     * The stub posts the answer to the main looper, so the value is there only after App.idle();
     * the one-element array lets the anonymous listener hand it back.
     */
    private config remote() throws Exception {
        final config[] read = new config[1];
        App.remote().addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                read[0] = snapshot.getValue(config.class);
            }

            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        App.idle();
        return read[0];
    }

    /** A cached copy in the preferences whose apparajito turns on "flaws" once it is applied. */
    private void cacheDebugRecord(long stamp) {
        prayer cached = App.localRecord();
        cached.apparajito = App.setting("vibrator");
        // commit() writes at once, so the launch that follows sees this copy and stamp.
        App.prefs().edit().putString("uncommon", new Gson().toJson(cached)).putLong("exceeded", stamp).commit();
    }

    @Test
    public void firstStartWritesTheDefaultRecordRemotelyAndLocally() throws Exception {
        config written = remote();
        assertEquals(cholan, written.introduces);
        assertEquals(App.setting("rainforest"), written.bonnie.apparajito);
        assertEquals(Long.parseLong(App.setting("sendmail")), written.bonnie.banning);
        assertEquals("", written.bonnie.ordered21);
        assertEquals(cholan, App.prefs().getLong("exceeded", 0));
        // The comparison is of JSON text, so the cached copy must match Gson's output for the
        // remote record exactly.
        assertEquals(new Gson().toJson(written.bonnie), App.setting("uncommon"));
    }

    @Test
    public void anEqualRemoteStampAppliesTheCachedCopy() throws Exception {
        // The cached stamp equals the remote one, so launching applies the cached debug copy
        // without fetching.
        cacheDebugRecord(cholan);
        App.launch();
        assertTrue(App.prefs().getBoolean("flaws", false));
        assertEquals(App.setting("vibrator"), App.localRecord().apparajito);
    }

    @Test
    public void aNewRemoteStampFetchesTheRecordExcept999WithACurrentCopy() throws Exception {
        record.apparajito = App.setting("vibrator");
        App.startWith(record);
        // Publishing a record through startWith moves the stamp from cholan to cholan + 1, and the
        // new record is fetched and applied.
        assertEquals(cholan + 1, App.prefs().getLong("exceeded", 0));
        assertEquals(App.setting("vibrator"), App.localRecord().apparajito);
        assertTrue(App.prefs().getBoolean("flaws", false));

        record.apparajito = App.setting("rainforest");
        config stamped999 = new config();
        stamped999.bonnie = record;
        // Per the test's name, stamp 999 is not fetched while the cached copy is current, so the
        // local record and stamp below stay as before.
        stamped999.introduces = 999;
        App.remote().setValue(stamped999);
        App.launch();
        assertEquals(cholan + 1, App.prefs().getLong("exceeded", 0));
        assertEquals(App.setting("vibrator"), App.localRecord().apparajito);
        assertTrue(App.prefs().getBoolean("flaws", false));
    }

    @Test
    public void aRecordWithNoBanningRoomSwitchesAdsOffForTheSession() throws Exception {
        // First start leaves "sumanta" on; a banning of 0 turns it off, and "flaws" stays off.
        assertTrue(App.prefs().getBoolean("sumanta", false));
        record.banning = 0;
        App.startWith(record);
        assertFalse(App.prefs().getBoolean("sumanta", true));
        assertFalse(App.prefs().getBoolean("flaws", true));
    }

    @Test
    public void withoutPlayServicesOrOfflineOnlyACurrentCacheIsApplied() throws Exception {
        // With the package gone, the stub GoogleApiAvailability reports SERVICE_MISSING.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.gms");
        record.apparajito = App.setting("vibrator");
        App.startWith(record);
        // Without Play services the new record is not fetched: the stamp stays cholan and "flaws"
        // stays off.
        assertEquals(cholan, App.prefs().getLong("exceeded", 0));
        assertFalse(App.prefs().getBoolean("flaws", true));
        // A cached copy with the current stamp is still applied without Play services.
        cacheDebugRecord(cholan);
        App.launch();
        assertTrue(App.prefs().getBoolean("flaws", false));

        App.installPlayServices();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device read as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        App.launch();
        assertTrue(App.prefs().getBoolean("flaws", false));
        // Stamp cholan - 1 no longer matches the current cholan, so this copy is not applied and
        // its older stamp is left in place.
        cacheDebugRecord(cholan - 1);
        App.launch();
        assertFalse(App.prefs().getBoolean("flaws", true));
        assertEquals(cholan - 1, App.prefs().getLong("exceeded", 0));
    }
}
