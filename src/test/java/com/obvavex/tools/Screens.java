package com.obvavex.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the tests do as the device and the user: start screens, let time pass, go offline, tap parts. */
public final class Screens {
    private Screens() {}

    /** Runs the entry screen, as the app starts, so that the ad SDK is initialised. */
    public static void startApp() {
        // The entry screen's init sets AdStandIn.initialised; without it every ad load in later
        // screens fails.
        BaseDataDG entry = Robolectric.buildActivity(BaseDataDG.class).setup().get();
        idle(0);
        // The started-activity queue is shared across activities, so the BaseData intent is taken
        // off here; otherwise a later next() on another screen would return it.
        next(entry);
    }

    public static <T extends Activity> T start(Class<T> screen, String key) {
        // Screens read the add-on key, "1" to "3", from this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("sharedtools", key);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void idle(long millis) {
        // Runs the tasks due within millis; 0 runs only those already posted and due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Intent next(Activity activity) {
        // Removes and returns the oldest started intent; null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen that activity started is screen, with key as its "sharedtools" extra (null: none). */
    public static void assertOpens(Activity activity, Class<?> screen, String key) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("sharedtools"));
    }

    /** Sets the active network: null is offline. */
    public static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returned so the caller can put the same network back later.
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        return before;
    }

    /**
     * Taps a part's button and goes through its ad and dialog: the dialog's button reads
     * "Loading..." for 3 s, then readyText; tapped, it shows progress for 2.9 s. Returns the dialog.
     */
    public static Dialog runPart(Activity activity, int partButton, String readyText) {
        activity.findViewById(partButton).performClick();
        idle(0);
        // The part's dialog is the most recent one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = dialog.findViewById(R.id.diaBut);
        assertEquals("Loading...", button.getText().toString());
        // 3000 ms is the span of "Loading..." before the ready text shows.
        idle(3000);
        assertEquals(readyText, button.getText().toString());
        button.performClick();
        idle(0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.diaProg).getVisibility());
        // After 2.9 s the progress has ended and the part reads "Completed".
        idle(2900);
        return dialog;
    }
}
