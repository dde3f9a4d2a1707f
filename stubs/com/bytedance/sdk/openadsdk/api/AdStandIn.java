/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Supplier;

/** The stand-in's shared state: whether init succeeded, and the app's context. */
public final class AdStandIn {
    public static Context context;
    public static boolean initialised;

    private AdStandIn() {}

    /** Runs the callback on the main thread, after the call that asked for it has returned. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Fails until init has succeeded or when the slot id is empty; else hands a new ad over. */
    public static <T> void load(String slotId, PAGLoadListener<T> listener, Supplier<T> ad) {
        post(() -> {
            if (!initialised) {
                listener.onError(-1, "SDK not initialised");
            } else if (TextUtils.isEmpty(slotId)) {
                listener.onError(-2, "empty slot id");
            } else {
                listener.onAdLoaded(ad.get());
            }
        });
    }
}
