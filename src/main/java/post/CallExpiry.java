/*
 * Ends an expired incoming call by cancelling the call's notification and then finishing the call
 * activity. The runnable does nothing unless it was built with kind 18.
 */
package post;

import android.app.NotificationManager;

import valbenex.ru.IncomingCallActivity;

/** Kind 18: the call has expired, so its notification goes and the call screen closes. */
public final class CallExpiry implements Runnable {
    private final IncomingCallActivity activity;
    private final int kind;

    public CallExpiry(IncomingCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 18) {
            return;
        }
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The notification is matched by the tag together with the tag's hash code as the id, so
        // it must have been posted with that same pair; with no tag, only the activity closes.
        if (manager != null && activity.callTag != null) {
            manager.cancel(activity.callTag, activity.callTag.hashCode());
        }
        activity.finish();
    }
}
