/*
 * Two static calls that let an activity show over the lock screen and turn the display on.
 */
package checkout;

import android.app.Activity;

public final class LockScreenHelper {
    private LockScreenHelper() {
    }

    public static void showOnLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
