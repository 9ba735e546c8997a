/*
 * Starts the app the way the launcher does and reaches the state it leaves behind. launch builds
 * the launcher activity from the package's launch intent with AsyncTask work run inline, then
 * idles the main looper; prefs and setting read the "firearm" preferences. startWith writes a
 * config holding the record, stamped one above "exceeded", to the database path named by two
 * settings, then relaunches. reset clears the static fields of fucking and UnityAds and empties
 * the database tree, and firstStart runs it before installing Play services and launching.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does, and reaches its preferences and remote record. */
public class App {

    public static ActivityController<Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Running AsyncTask bodies on the calling thread makes their results part of setup and the
        // idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through its whole start-up lifecycle in one call.
        ActivityController<Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // Work posted to the main looper during start-up runs here, so callers get a settled
        // screen.
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and every helper reads this one file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("firearm", 0);
    }

    public static String setting(String key) {
        // A missing key reads as "", which StartTest relies on to spot settings that never loaded.
        return prefs().getString(key, "");
    }

    public static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        // Only a package entry is installed, enough for a package manager lookup of the Play
        // services package to find it.
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static DatabaseReference remote() {
        // The path is the two settings joined with nothing between them.
        return FirebaseDatabase.getInstance().getReference(setting("psychology") + setting("robust"));
    }

    public static prayer localRecord() {
        return new Gson().fromJson(setting("uncommon"), prayer.class);
    }

    /** A first start with Play services: the settings load and the default record is written. */
    public static prayer firstStart() throws Exception {
        reset();
        installPlayServices();
        // Running the lifecycle through destroy lets the first start write its default record
        // before it is read back.
        launch().pause().stop().destroy();
        return localRecord();
    }

    /** Puts the record in the remote database under a new stamp, then starts the app again. */
    public static ActivityController<Activity> startWith(prayer record) throws Exception {
        config remote = new config();
        remote.bonnie = record;
        // A stored "exceeded" of 3, for example, gives a stamp of 4.
        remote.introduces = prefs().getLong("exceeded", 0) + 1;
        remote().setValue(remote);
        return launch();
    }

    /** Process-wide state of the ad code and the stand-ins starts afresh, as in a new process. */
    public static void reset() throws Exception {
        // Each non-final, non-synthetic static field gets a type default: "" for String, 0 for
        // int, false for boolean and null for any other type.
        for (Class<?> type : new Class<?>[] {fucking.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    Class<?> t = field.getType();
                    field.set(null, t == String.class ? "" : t == int.class ? 0 : t == boolean.class ? false : null);
                }
            }
        }
        // These seven are cleared by name afterwards, so any String among them ends as null rather
        // than "".
        for (String name : new String[] {"pari", "zaafir", "coherence", "wasan", "networkName", "facebookNetworkName", "dateSeparator"}) {
            Field field = fucking.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The database instance keeps its data in a JsonObject field named root. Keys are removed
        // over a copied list so the key set is not changed while it is iterated.
        Field root = FirebaseDatabase.class.getDeclaredField("root");
        root.setAccessible(true);
        JsonObject tree = (JsonObject) root.get(FirebaseDatabase.getInstance());
        for (String key : new ArrayList<>(tree.keySet())) {
            tree.remove(key);
        }
    }
}
