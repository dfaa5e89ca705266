package email;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import valbenex.ru.IncomingCallActivity;

/**
 * Kind 19: every 500 ms the call screen checks that its call notification is still shown, and
 * closes once the call was cancelled or answered elsewhere.
 */
public final class CallNotificationWatch implements Runnable {
    private final IncomingCallActivity activity;
    private final int kind;

    public CallNotificationWatch(IncomingCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        if (kind != 19 || manager == null || activity.callTag == null) {
            return;
        }
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (activity.callTag.equals(notification.getTag())) {
                activity.handler.postDelayed(this, 500L);
                return;
            }
        }
        activity.finish();
    }
}
