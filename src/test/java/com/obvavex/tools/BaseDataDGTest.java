/*
 * Checks the launcher screen BaseDataDG. Started online, it initialises the ad SDK, lets its
 * app-open ad run, then opens BaseData and finishes. Started offline, it toasts and shows a retry
 * view that runs the same flow again once the network is back. Each test idles the main looper so
 * that the SDK's posted callbacks run before the asserts.
 */
package com.obvavex.tools;

import static com.obvavex.tools.Screens.assertOpens;
import static com.obvavex.tools.Screens.idle;
import static com.obvavex.tools.Screens.next;
import static com.obvavex.tools.Screens.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.AdStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseDataDGTest {

    @Test
    public void launcherInitsSdkShowsAppOpenAdThenOpensBaseData() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(BaseDataDG.class.getName(), launch.getComponent().getClassName());
        // Cleared first, so the assertTrue below can only pass if this launch ran init itself.
        AdStandIn.initialised = false;

        BaseDataDG activity = Robolectric.buildActivity(BaseDataDG.class, launch).setup().get();
        // idle(0) does not move the clock; it runs the callbacks that are due now, such as the
        // init result and the ad callbacks.
        idle(0);

        assertTrue(AdStandIn.initialised);
        assertOpens(activity, BaseData.class, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsRetryWhichRunsTheFlowAgain() {
        // Keeps the network that was active, so the test can go back online before tapping retry.
        NetworkInfo online = setNetwork(null);
        BaseDataDG activity = Robolectric.buildActivity(BaseDataDG.class).setup().get();
        idle(0);
        assertEquals("Internet problem", ShadowToast.getTextOfLatestToast());
        View retry = activity.findViewById(R.id.eireuryewu);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertNull(next(activity));

        setNetwork(online);
        retry.performClick();
        idle(0);
        assertOpens(activity, BaseData.class, null);
    }
}
