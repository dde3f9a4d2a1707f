/*
 * Checks FrestivityTwo, the pause screen. It names the add-on of its key twice and loads a banner.
 * Its close view stays hidden for 3 seconds, and close then returns to FrestivityOne with the same
 * key.
 */
package com.obvavex.tools.adapter;

import static com.obvavex.tools.Screens.assertOpens;
import static com.obvavex.tools.Screens.idle;
import static com.obvavex.tools.Screens.start;
import static com.obvavex.tools.adapter.FrestivityOneTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obvavex.tools.R;
import com.obvavex.tools.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrestivityTwoTest {

    @Test
    public void pauseShowsAddOnAndBannerThenCloseReturnsToSameAddOn() {
        Screens.startApp();
        // start puts the key into the "sharedtools" extra that the screen reads.
        FrestivityTwo activity = start(FrestivityTwo.class, "3");
        String name = activity.getString(R.string.brand4);
        assertEquals(name, text(activity, R.id.dsgfiugwo8wfg289892892892));
        assertEquals(name, text(activity, R.id.skajdd21g80s8h0));
        View close = activity.findViewById(R.id.fdigf38fgowe7uifgs);
        idle(0);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ertwtqeet2)).getChildCount());
        // The close view stays hidden until the 3-second timer has run; the idle below moves the
        // clock past it.
        assertEquals(View.GONE, close.getVisibility());

        idle(3000);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertOpens(activity, FrestivityOne.class, "3");

        // Recreated, as on rotation, the screen keeps its add-on.
        Intent intent = new Intent().putExtra("sharedtools", "2");
        FrestivityTwo recreated = Robolectric.buildActivity(FrestivityTwo.class, intent).setup().recreate().get();
        // Key "2" maps to brand3 here, as it does on the list and add-on screens.
        assertEquals(activity.getString(R.string.brand3), text(recreated, R.id.dsgfiugwo8wfg289892892892));
    }
}
