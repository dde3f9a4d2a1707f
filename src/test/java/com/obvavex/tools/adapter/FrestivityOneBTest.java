/*
 * Checks FrestivityOneB, the install screen that FrestivityOne opens. Its three steps must each
 * run their ad dialog to "Completed" before install does anything. Once all three are done,
 * install hands the add-on bundled in the assets to any app that views application/mcaddon,
 * through a content URI of this app's own provider. The tests reuse the helpers in Screens and
 * FrestivityOneTest, so the same timings hold here: 3 s of loading and 2.9 s of progress.
 */
package com.obvavex.tools.adapter;

import static com.obvavex.tools.Screens.assertOpens;
import static com.obvavex.tools.Screens.idle;
import static com.obvavex.tools.Screens.next;
import static com.obvavex.tools.Screens.runPart;
import static com.obvavex.tools.Screens.start;
import static com.obvavex.tools.adapter.FrestivityOneTest.assertAddOn;
import static com.obvavex.tools.adapter.FrestivityOneTest.assertCompletedAndClose;
import static com.obvavex.tools.adapter.FrestivityOneTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.obvavex.tools.R;
import com.obvavex.tools.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FrestivityOneBTest {

    /**
     * Starts the app, opens the screen for key, and completes steps one and two, closing each
     * dialog. With step3 it also completes the third step, then taps the button of the dialog
     * newest at that point, which closes it.
     */
    private static FrestivityOneB startWithSteps(String key, boolean step3) {
        Screens.startApp();
        FrestivityOneB activity = start(FrestivityOneB.class, key);
        assertCompletedAndClose(activity, runPart(activity, R.id.urryete1, "Activate Mod"), R.id.urryete1);
        assertCompletedAndClose(activity, runPart(activity, R.id.yuyyuytu2, "Activate Mod"), R.id.yuyyuytu2);
        if (step3) {
            runPart(activity, R.id.iiooo3, "Activate Mod");
            Dialog done = ShadowDialog.getLatestDialog();
            done.findViewById(R.id.dsgfshkbjkhwohdsfiu38838932).performClick();
            assertFalse(done.isShowing());
        }
        return activity;
    }

    private static byte[] read(InputStream in) throws Exception {
        // A try block on an existing variable closes the stream when the block ends, even if
        // reading throws.
        try (in) {
            return in.readAllBytes();
        }
    }

    @Test
    public void installHandsTheBundledAddOnToTheGameOrSaysItIsNotFound() throws Exception {
        FrestivityOneB activity = startWithSteps("2", true);
        assertAddOn(activity, R.string.brand3, R.drawable.mylogow);
        assertEquals("Completed", text(activity, R.id.iiooo3));
        activity.findViewById(R.id.itiywt4).performClick();
        idle(0);
        // No app on the device views add-ons yet, so install only toasts and starts nothing.
        assertEquals("Minecraft Pocket Edition was not found installed", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        // The game, a host on a device, stands in as an activity that views add-ons.
        ComponentName game = new ComponentName("com.example.game", "com.example.game.ImportActivity");
        // Registers an activity with a VIEW filter for application/mcaddon, so the app's lookup
        // for a handler now finds one.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/mcaddon");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, filter);
        byte[] bundled = read(activity.getAssets().open("sharedtools.mcaddon"));
        File cache = new File(activity.getCacheDir(), "sharedtools");
        File copy = new File(cache, "sharedtools.mcaddon");
        // The first install creates the cached copy and the second runs with it already there. The
        // third runs after the cache folder was removed, so install must write the copy again.
        for (int install = 0; install < 3; install++) {
            if (install == 2) {
                // The system purged the cache; the copy in the files folder is still there.
                copy.delete();
                cache.delete();
            }
            activity.findViewById(R.id.itiywt4).performClick();
            idle(0);
            Intent view = next(activity);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/mcaddon", view.getType());
            Uri uri = view.getData();
            assertEquals("content", uri.getScheme());
            assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
            // The viewer can only read the content URI because of this grant flag.
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The bytes served through the provider and the cached file must both equal the
            // bundled asset, byte for byte.
            assertArrayEquals(bundled, read(activity.getContentResolver().openInputStream(uri)));
            assertArrayEquals(bundled, Files.readAllBytes(copy.toPath()));
        }

        activity.findViewById(R.id.uioqerre).performClick();
        Intent developer = next(activity);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        // Only the prefix is checked, so any developer id passes.
        assertTrue(developer.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        activity.findViewById(R.id.yterretryt).performClick();
        assertOpens(activity, Frestivity.class, null);
    }

    @Test
    public void installBeforeAllStepsAsksForThem() {
        FrestivityOneB activity = startWithSteps("3", false);
        activity.findViewById(R.id.itiywt4).performClick();
        idle(0);
        assertEquals("Activate all the parts", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        // A quick second tap on a step opens one more dialog, not two.
        activity.findViewById(R.id.iiooo3).performClick();
        activity.findViewById(R.id.iiooo3).performClick();
        idle(0);
        // Steps one and two showed one dialog each, and this step one more, so three; a dialog
        // from the second tap would make four.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }
}
