/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api.banner;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.AdStandIn;

/** A banner: a plain view of the requested size. */
public class PAGBannerAd {
    private final View bannerView;

    private PAGBannerAd(PAGBannerSize size) {
        float density = AdStandIn.context.getResources().getDisplayMetrics().density;
        bannerView = new View(AdStandIn.context);
        bannerView.setBackgroundColor(Color.LTGRAY);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.width * density), Math.round(size.height * density)));
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        AdStandIn.load(slotId, listener, () -> new PAGBannerAd(request.size));
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
