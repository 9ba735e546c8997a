package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does, and clears what one run leaves in static fields. */
public class App {

    public static ActivityController<Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Process-wide state of the ad code and the stand-ins starts afresh, as in a new process. */
    public static void reset() throws Exception {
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
        for (String name : new String[] {"pari", "zaafir", "coherence", "wasan", "networkName", "facebookNetworkName"}) {
            Field field = fucking.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
