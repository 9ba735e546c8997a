// Stand-in for Unity Ads: no network and nothing drawn. After initialize every placement reads as
// ready, the listener hears on the main looper that the placement last asked about with isReady
// is ready, and show reports start and a completed finish.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static String askedPlacement = "";

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityListener, boolean testMode) {
        listener = unityListener;
        initialized = true;
        final String placement = askedPlacement;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                unityListener.onUnityAdsReady(placement);
            }
        });
    }

    /**
     * This also sets the placement for the next initialize, while the library's isReady only asks.
     */
    public static boolean isReady(String placementId) {
        askedPlacement = placementId;
        return initialized && !placementId.isEmpty();
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!initialized || placementId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId);
        } else {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
