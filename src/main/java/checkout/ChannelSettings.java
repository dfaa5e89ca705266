/*
 * Static setters that each change one group of a NotificationChannel's settings. They change only
 * the channel object, so they must run before the channel is created with the manager.
 */
package checkout;

import android.app.NotificationChannel;

/** Settings the messages channel has, and the alerts both channels share. */
public final class ChannelSettings {
    private ChannelSettings() {
    }

    public static void configureMessagesChannel(NotificationChannel channel) {
        // This text is shown to the user in the channel's system settings.
        channel.setDescription("Новые сообщения");
    }

    public static void configureChannelAlerts(NotificationChannel channel) {
        channel.enableLights(true);
        channel.enableVibration(true);
    }

    public static void configureMessagesChannelExtras(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
