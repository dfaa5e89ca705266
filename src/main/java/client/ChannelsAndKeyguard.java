/*
 * Static helpers for the two notification channels, "valbenex_messages" and "valbenex_calls", and
 * for dismissing the keyguard. The new helpers build unregistered channel objects. The configure
 * helpers change only those objects, so they apply once the channel is created with
 * NotificationManager. The migrate helpers delete an existing channel by the same id.
 */
package client;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The calls and messages channels, and the keyguard for an answered call. */
public final class ChannelsAndKeyguard {
    private ChannelsAndKeyguard() {
    }

    // A channel's sound and alerts are fixed once created, so a migration deletes it to apply new ones.
    public static void migrateMessagesChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("valbenex_messages");
    }

    public static void migrateCallsChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("valbenex_calls");
    }

    public static NotificationChannel newMessagesChannel() {
        // Both channels use IMPORTANCE_HIGH, which lets their notifications appear as heads-up
        // alerts.
        return new NotificationChannel("valbenex_messages", "Сообщения", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel newCallsChannel() {
        return new NotificationChannel("valbenex_calls", "Звонки", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureCallsChannel(NotificationChannel channel) {
        channel.setDescription("Входящие звонки");
    }

    public static void configureCallsChannelAlerts(NotificationChannel channel) {
        // Lets call notifications through while Do Not Disturb is on.
        channel.setBypassDnd(true);
    }

    public static void configureCallsChannelDisplay(NotificationChannel channel) {
        // VISIBILITY_PUBLIC shows the full call notification on a locked screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void configureCallsChannelExtras(NotificationChannel channel) {
        // Call notifications add no launcher badge, unlike messages in ChannelSettings.
        channel.setShowBadge(false);
    }

    public static void dismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        // With a null callback the caller is never told whether the dismissal succeeded or was
        // cancelled.
        keyguardManager.requestDismissKeyguard(activity, null);
    }
}
