/*
 * Gathers a notification's parts in public fields and turns them into a platform Notification in
 * build(). Callers fill the fields, set flags through setFlag and sound through setSound, and then
 * call build. The inner notification object only carries the icon, flags, sound and vibration,
 * which build copies onto its result.
 */
package resources;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

/** Builds a notification from public fields; notification holds the icon, vibration and flags. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public Bundle extras;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int priority;
    public String category;
    public int visibility;
    public int color;
    public long timeoutAfter;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Texts longer than 5120 characters are cut there.
    public static CharSequence limitText(CharSequence text) {
        // For example, a 6000-character text becomes its first 5120 characters; null and shorter
        // texts are returned unchanged.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean value) {
        // Sets or clears only the bits in mask: flags 0b0101 with mask 0b0100 and false gives
        // 0b0001.
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setSound(Uri sound) {
        notification.sound = sound;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // From API 26 the builder takes the channel id; below that, channelId is not used.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
                .setContentIntent(contentIntent).setPriority(priority).setCategory(category)
                .setVisibility(visibility).setColor(color);
        if (extras != null) {
            builder.setExtras(extras);
        }
        if (fullScreenIntent != null) {
            // The high-priority bit set through setFlag decides whether the full-screen intent is
            // posted as high priority.
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        // Zero or a negative value means no timeout; the platform call exists only from API 26.
        if (timeoutAfter > 0 && Build.VERSION.SDK_INT >= 26) {
            builder.setTimeoutAfter(timeoutAfter);
        }
        for (NotificationAction action : actions) {
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        Notification built = builder.build();
        // Flags are ORed in rather than assigned, so the flags the platform builder set itself
        // stay alongside the caller's flags.
        built.flags |= notification.flags;
        built.sound = notification.sound;
        built.vibrate = notification.vibrate;
        return built;
    }
}
