/*
 * Handles broadcast actions for call notifications. The expire action removes only those call
 * notifications whose tag and stored expiry both match the broadcast. Every other action first
 * cancels the notification posted under the call tag, using the tag's hash code as its id. An
 * accept action then also opens MainActivity with the chat id to join.
 */
package valbenex.ru;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

public class CallActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String callTag = intent.getStringExtra("call_tag");
        String callChatIdFromExtras = intent.getStringExtra("call_chat_id");
        // The expiry has to match as well as the tag, so a later call posted under the same tag,
        // which carries a different expiry, survives an older call's alarm. An intent without
        // expires_at compares against -1.
        if ("valbenex.ru.CALL_EXPIRE".equals(action)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
            if (manager == null) {
                return;
            }
            for (StatusBarNotification sbn : manager.getActiveNotifications()) {
                if (callTag != null && callTag.equals(sbn.getTag()) && sbn.getNotification().extras.getLong("valbenex_call_expires_at") == intent.getLongExtra("expires_at", -1L)) {
                    manager.cancel(sbn.getTag(), sbn.getId());
                }
            }
            return;
        }
        // The tag plus tag.hashCode() is the pair the call notification is posted with, so this
        // cancel finds it.
        if (callTag != null) {
            NotificationManager manager2 = (NotificationManager) context.getSystemService(NotificationManager.class);
            if (manager2 != null) {
                manager2.cancel(callTag, callTag.hashCode());
            }
        }
        // A non-empty chat id from the extras wins. Example: tag "call-42" gives "42", while
        // "call-abc", "a-1-2" and "call-" all give null; the last one fails because its dash is
        // the final character.
        if ("valbenex.ru.CALL_ACCEPT".equals(action)) {
            String acceptChatId = null;
            if (callChatIdFromExtras != null && !callChatIdFromExtras.isEmpty()) {
                acceptChatId = callChatIdFromExtras;
            } else if (callTag != null) {
                // Fall back to the all-digit part after the first '-' of the call tag.
                int firstDashIndex = callTag.indexOf(45);
                if (firstDashIndex >= 0 && firstDashIndex != callTag.length() - 1) {
                    String potentialId = callTag.substring(firstDashIndex + 1);
                    boolean isNumeric = true;
                    int i = 0;
                    while (true) {
                        if (i >= potentialId.length()) {
                            break;
                        }
                        if (!Character.isDigit(potentialId.charAt(i))) {
                            isNumeric = false;
                            break;
                        }
                        i++;
                    }
                    if (isNumeric) {
                        acceptChatId = potentialId;
                    }
                }
            }
            Intent launch = new Intent(context, (Class<?>) MainActivity.class);
            launch.setFlags(872415232);
            launch.putExtra("accept_call_chat_id", acceptChatId);
            context.startActivity(launch);
        }
    }
}
