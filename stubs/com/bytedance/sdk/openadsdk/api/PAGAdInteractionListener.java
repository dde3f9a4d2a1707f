/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
