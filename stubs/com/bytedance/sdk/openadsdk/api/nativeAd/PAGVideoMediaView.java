/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

/** The ad's media: a plain coloured area; it plays no video, so the listener is never called. */
public class PAGVideoMediaView extends FrameLayout {
    private PAGVideoAdListener videoAdListener;

    public PAGVideoMediaView(Context context) {
        super(context);
    }

    public void setVideoAdListener(PAGVideoAdListener listener) {
        videoAdListener = listener;
    }
}
