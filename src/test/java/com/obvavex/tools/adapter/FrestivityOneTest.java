/*
 * Checks FrestivityOne, the screen of the one add-on that the "sharedtools" key picks. Its three
 * parts each run an ad dialog that ends in "Completed". The last part's dialog gives way to a
 * finish dialog with a rate button. Only with all three parts done does the final button open
 * FrestivityOneB with the same key. The static helpers check an add-on's name and logo and close a
 * finished part; FrestivityOneBTest reuses them.
 */
package com.obvavex.tools.adapter;

import static com.obvavex.tools.Screens.assertOpens;
import static com.obvavex.tools.Screens.idle;
import static com.obvavex.tools.Screens.next;
import static com.obvavex.tools.Screens.runPart;
import static com.obvavex.tools.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvavex.tools.R;
import com.obvavex.tools.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrestivityOneTest {

    /**
     * Both title views must show the name string, and the logo must come from the given drawable;
     * for key "2" that is brand3 with mylogow.
     */
    static void assertAddOn(Activity activity, int name, int logo) {
        assertEquals(activity.getString(name), text(activity, R.id.uiiuui));
        assertEquals(activity.getString(name), text(activity, R.id.rerwerw));
        // getCreatedFromResId gives the resource the drawable was built from, so the logo is
        // compared by id, not by pixels.
        assertEquals(logo, shadowOf(((ImageView) activity.findViewById(R.id.yoi)).getDrawable()).getCreatedFromResId());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A part's dialog, once its progress has ended: the part reads "Completed", "Close" closes it. */
    static void assertCompletedAndClose(Activity activity, Dialog dialog, int part) {
        assertEquals("Completed", text(activity, part));
        Button close = dialog.findViewById(R.id.diaBut);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void threePartsThenFinalButtonOpensInstallScreen() {
        Screens.startApp();
        FrestivityOne activity = start(FrestivityOne.class, "3");
        assertAddOn(activity, R.string.brand4, R.drawable.mylogoe);

        // A quick second tap on a part opens one dialog, not two.
        activity.findViewById(R.id.rtetywrt1).performClick();
        Dialog part1 = runPart(activity, R.id.rtetywrt1, "Obtain Mod");
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The dialog carries a native ad: its title, description and action button are filled, and
        // the ad logo container holds one view.
        assertFalse(((TextView) part1.findViewById(R.id.tv_listitem_ad_title)).getText().toString().isEmpty());
        assertFalse(((TextView) part1.findViewById(R.id.tv_listitem_ad_desc)).getText().toString().isEmpty());
        assertFalse(((TextView) part1.findViewById(R.id.tt_creative_btn)).getText().toString().isEmpty());
        assertEquals(1, ((ViewGroup) part1.findViewById(R.id.tt_ad_logo)).getChildCount());
        assertCompletedAndClose(activity, part1, R.id.rtetywrt1);
        assertCompletedAndClose(activity, runPart(activity, R.id.uwueuurut2, "Obtain Mod"), R.id.uwueuurut2);

        Dialog part3 = runPart(activity, R.id.uuyyouupp3, "Obtain Mod");
        // The last part closes its own dialog and shows a finish dialog instead, whose button
        // opens this app's store page.
        assertFalse(part3.isShowing());
        assertEquals("Completed", text(activity, R.id.uuyyouupp3));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.ioppii).performClick();
        Intent rate = next(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market scheme is followed by this app's own package name as the id.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        assertFalse(done.isShowing());

        activity.findViewById(R.id.yterretryt).performClick();
        idle(0);
        // The add-on key passes unchanged to the install screen.
        assertOpens(activity, FrestivityOneB.class, "3");
    }

    @Test
    public void finalButtonBeforeAllPartsToastsAndNextOpensPauseScreen() {
        Screens.startApp();
        FrestivityOne activity = start(FrestivityOne.class, "2");
        assertCompletedAndClose(activity, runPart(activity, R.id.rtetywrt1, "Obtain Mod"), R.id.rtetywrt1);
        assertCompletedAndClose(activity, runPart(activity, R.id.uwueuurut2, "Obtain Mod"), R.id.uwueuurut2);
        activity.findViewById(R.id.yterretryt).performClick();
        idle(0);
        assertEquals("Obtain all the parts", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        // This button opens the pause screen with the same key, even though parts are still
        // missing.
        activity.findViewById(R.id.trieytiti).performClick();
        assertOpens(activity, FrestivityTwo.class, "2");
    }

    @Test
    public void recreatedScreenKeepsItsAddOnAndBackOpensList() {
        Intent intent = new Intent().putExtra("sharedtools", "2");
        ActivityController<FrestivityOne> controller = Robolectric.buildActivity(FrestivityOne.class, intent).setup();
        // recreate runs the destroy and create cycle of a configuration change; the name and logo
        // must still match key "2" afterwards.
        controller.recreate();
        FrestivityOne activity = controller.get();
        assertAddOn(activity, R.string.brand3, R.drawable.mylogow);
        ActivityController<FrestivityOneB> install = Robolectric.buildActivity(FrestivityOneB.class, intent).setup();
        install.recreate();
        assertAddOn(install.get(), R.string.brand3, R.drawable.mylogow);

        // Back opens the list screen, not just the previous screen.
        activity.onBackPressed();
        assertOpens(activity, Frestivity.class, null);
    }
}
