/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

/** What a native ad shows: its texts, an icon that loads with no network, a logo and a media view. */
public class PAGNativeAdData {
    // A teal 1x1 PNG, so that the icon needs no network.
    private static final String ICON_URL = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgmNYBAAG4AR/FjPKmAAAAAElFTkSuQmCC";

    private final ImageView adLogoView;
    private final PAGVideoMediaView mediaView;

    PAGNativeAdData(Context context) {
        adLogoView = new ImageView(context);
        adLogoView.setBackgroundColor(Color.DKGRAY);
        mediaView = new PAGVideoMediaView(context);
        mediaView.setBackgroundColor(Color.LTGRAY);
        mediaView.setMinimumHeight(Math.round(120 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * These texts are fixed and the same for every ad, unlike Pangle, where they come from the
     * loaded ad.
     */
    public String getTitle() {
        return "Stand-in ad";
    }

    public String getDescription() {
        return "An ad of the ad SDK stand-in";
    }

    public String getButtonText() {
        return "Open";
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem(ICON_URL);
    }

    public View getAdLogoView() {
        return adLogoView;
    }

    public View getMediaView() {
        return mediaView;
    }
}
