/* Stand-in of the Pangle ad SDK, not the SDK itself: only what this app calls, serving no real ads. */
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    private int timeout;

    /**
     * The timeout is stored but never read, so it does not affect loading here, unlike Pangle,
     * where it limits load time.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
