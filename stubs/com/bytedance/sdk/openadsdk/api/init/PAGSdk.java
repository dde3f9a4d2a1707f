/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.AdStandIn;

public final class PAGSdk {
    private PAGSdk() {}

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Succeeds when the config carries an app id. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        AdStandIn.context = context.getApplicationContext();
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(config.appId)) {
                callback.fail(4000, "app id is empty");
            } else {
                AdStandIn.initialised = true;
                callback.success();
            }
        });
    }
}
