/*
 * Checks BaseData once startApp has initialised the SDK. The screen loads a banner at once and
 * keeps its continue button disabled until 6 seconds have passed. After that, the button moves on
 * to Frestivity only while a network is active.
 */
package com.obvavex.tools;

import static com.obvavex.tools.Screens.assertOpens;
import static com.obvavex.tools.Screens.idle;
import static com.obvavex.tools.Screens.next;
import static com.obvavex.tools.Screens.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.Button;

import com.obvavex.tools.adapter.Frestivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseDataTest {

    @Test
    public void bannerAndContinueAfterSixSecondsOnlineOnly() {
        // Without init, every ad load fails with an error, and the banner container would stay
        // empty.
        Screens.startApp();
        BaseData activity = Robolectric.buildActivity(BaseData.class).setup().get();
        Button cont = activity.findViewById(R.id.wttryyuuy);
        assertEquals("Loading...", cont.getText().toString());
        assertFalse(cont.isEnabled());
        idle(0);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ooeoeoro)).getChildCount());

        idle(6000);
        assertEquals("Continue", cont.getText().toString());
        assertTrue(cont.isEnabled());

        // An offline tap only toasts: no screen starts and the activity is not finishing.
        NetworkInfo online = setNetwork(null);
        cont.performClick();
        assertEquals("Internet problem", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        assertFalse(activity.isFinishing());

        // Back online, the same button now opens the list and finishes this screen.
        setNetwork(online);
        cont.performClick();
        assertOpens(activity, Frestivity.class, null);
        assertTrue(activity.isFinishing());
    }
}
