/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;

/** A full-screen ad: shown, then closed at once, as by a user closing it. */
public class PAGFullScreenAd<L extends PAGAdInteractionListener> {
    private L listener;

    public void setAdInteractionListener(L listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // The stub closes at once; a real ad waits for the user.
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onAdDismissed();
            }
        });
    }
}
