/*
 * Checks Frestivity, the list of three add-ons. It shows a banner at once, keeps the list hidden
 * for 2 seconds, then shows the rows in key order. A tap on a row runs an interstitial and opens
 * FrestivityOne with that row's key, whether or not the ad loads. Offline, a tap only toasts, and
 * back returns to BaseData.
 */
package com.obvavex.tools.adapter;

import static com.obvavex.tools.Screens.assertOpens;
import static com.obvavex.tools.Screens.idle;
import static com.obvavex.tools.Screens.next;
import static com.obvavex.tools.Screens.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.api.AdStandIn;
import com.obvavex.tools.BaseData;
import com.obvavex.tools.R;
import com.obvavex.tools.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrestivityTest {

    @Test
    public void listShowsAfterTwoSecondsAndRowOpensItsAddOn() {
        Screens.startApp();
        Frestivity activity = Robolectric.buildActivity(Frestivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ereyrweuii);
        idle(0);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ooeoeoro)).getChildCount());

        idle(2000);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows 0 to 2 pair with these names and logos, and with keys "1" to "3".
        int[] names = {R.string.brand2, R.string.brand3, R.string.brand4};
        int[] logos = {R.drawable.mylogoq, R.drawable.mylogow, R.drawable.mylogoe};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(activity.getString(names[i]), ((TextView) row.findViewById(R.id.j2383939)).getText().toString());
            ImageView logo = row.findViewById(R.id.fhui7898798383);
            assertEquals(logos[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }

        // A second tap while the ad loads starts no second ad and no second screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        // Position 1 opens key "2": the key is the position plus one.
        assertOpens(activity, FrestivityOne.class, "2");
        assertNull(next(activity));
        assertTrue(activity.isFinishing());

        // The interstitial fails to load: the row still opens its add-on.
        AdStandIn.initialised = false;
        Frestivity again = Robolectric.buildActivity(Frestivity.class).setup().get();
        idle(2000);
        ((RecyclerView) again.findViewById(R.id.ereyrweuii)).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(0);
        // Position 2 gives key "3" even though the ad never loaded.
        assertOpens(again, FrestivityOne.class, "3");
    }

    @Test
    public void offlineTapStaysAndBackOpensBaseData() {
        Screens.startApp();
        Frestivity activity = Robolectric.buildActivity(Frestivity.class).setup().get();
        idle(2000);
        // The network is cut after the list is shown, so only the tap sees it missing.
        setNetwork(null);
        ((RecyclerView) activity.findViewById(R.id.ereyrweuii)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(0);
        assertEquals("Internet problem", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        // The screen stays, unlike after an online tap, which finishes it.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertOpens(activity, BaseData.class, null);
    }
}
