package com.obvavex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.AdStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseDataDGTest {

    @Test
    public void launcherInitsSdkShowsAppOpenAdThenOpensBaseData() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(BaseDataDG.class.getName(), launch.getComponent().getClassName());
        AdStandIn.initialised = false;

        BaseDataDG activity = Robolectric.buildActivity(BaseDataDG.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AdStandIn.initialised);
        assertEquals(BaseData.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
