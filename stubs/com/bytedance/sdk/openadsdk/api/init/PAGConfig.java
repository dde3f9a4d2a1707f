/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * This builder ignores the argument; the SDK applies it.
         */
        public Builder appIcon(int icon) {
            return this;
        }

        public Builder setGDPRConsent(int consent) {
            return this;
        }

        public Builder debugLog(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
