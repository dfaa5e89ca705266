package resources;

import android.app.PendingIntent;

/** A notification action: its icon, its label and what it sends. */
public final class PermissionCallback {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public PermissionCallback(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
