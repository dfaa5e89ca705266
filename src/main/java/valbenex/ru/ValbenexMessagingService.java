/*
 * Receives push messages and turns them into notifications. The data fields of each message are
 * pulled from the transport bundle, the notification channels are ensured, and the "type" field
 * picks one of three paths. A call posts a full-screen notification with decline and accept
 * actions that expires 30 s after sending. A call_cancel removes a call notification. A message
 * posts a chat notification unless that message was already handled. Call notifications are keyed
 * by their tag, with the tag's hash code as id, which is the same pair CallActionReceiver and
 * IncomingCallActivity cancel by. Below API 26, sound and vibration are set on each notification,
 * and an alarm removes expired calls.
 */
package valbenex.ru;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import client.ChannelsAndKeyguard;

import checkout.ChannelSettings;
import app.checkout.StreamUtils;
import app.checkout.ActivityCounter;

import resources.NotificationAction;
import resources.NotificationBuilder;

import androidx.collection.SimpleArrayMap;

import push.PushMessage;

public class ValbenexMessagingService extends FirebaseMessagingService {
    static {
        new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing below API 26, where channels do not exist. Each channel has a version stored in
     * "valbenex_prefs"; while that version is below 1, the old channel is migrated and the version
     * is saved, so later calls skip migration. Both channels are then built and registered on
     * every call, so each posting path finds them in place.
     */
    public static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("valbenex_prefs", 0);
        int savedMessagesVersion = prefs.getInt("messages_channel_version", 0);
        if (savedMessagesVersion < 1) {
            ChannelsAndKeyguard.migrateMessagesChannel(manager);
            prefs.edit().putInt("messages_channel_version", 1).apply();
        }
        NotificationChannel messagesChannel = ChannelsAndKeyguard.newMessagesChannel();
        ChannelSettings.configureMessagesChannel(messagesChannel);
        ChannelSettings.configureChannelAlerts(messagesChannel);
        ChannelSettings.configureMessagesChannelExtras(messagesChannel);
        messagesChannel.setLightColor(Color.parseColor("#7289DA"));
        // The message sound comes from the app's own raw "notification" resource.
        AudioAttributes messageSoundAttrs = new AudioAttributes.Builder().setUsage(5).setContentType(4).build();
        messagesChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification"), messageSoundAttrs);
        manager.createNotificationChannel(messagesChannel);
        int savedCallsVersion = prefs.getInt("calls_channel_version", 0);
        if (savedCallsVersion < 1) {
            ChannelsAndKeyguard.migrateCallsChannel(manager);
            prefs.edit().putInt("calls_channel_version", 1).apply();
        }
        NotificationChannel callsChannel = ChannelsAndKeyguard.newCallsChannel();
        ChannelsAndKeyguard.configureCallsChannel(callsChannel);
        ChannelSettings.configureChannelAlerts(callsChannel);
        // The pattern means no delay, then 1000 ms of vibration, then 1000 ms of pause.
        callsChannel.setVibrationPattern(new long[]{0, 1000, 1000});
        ChannelsAndKeyguard.configureCallsChannelAlerts(callsChannel);
        ChannelsAndKeyguard.configureCallsChannelDisplay(callsChannel);
        ChannelsAndKeyguard.configureCallsChannelExtras(callsChannel);
        AudioAttributes callAudioAttributes = new AudioAttributes.Builder().setUsage(6).setContentType(4).build();
        callsChannel.setSound(RingtoneManager.getDefaultUri(1), callAudioAttributes);
        manager.createNotificationChannel(callsChannel);
    }

    @Override
    public final void onDeletedMessages() {
        Log.d("ValbenexPush", "FCM сообщил о недоставленных сообщениях");
    }

    @Override
    public final void onMessageReceived(PushMessage message) {
        // Collect the data payload, skipping the transport's own keys.
        if (message.data == null) {
            // The map is built only when message.data is still null. String values under
            // non-transport keys are kept, non-string values are dropped, and the result is cached
            // on the message.
            SimpleArrayMap dataMap = new SimpleArrayMap(0);
            BaseBundle extras = message.bundle;
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            message.data = dataMap;
        }
        SimpleArrayMap data = message.data;
        // A payload that held only transport keys ends up empty and posts nothing.
        if (data == null || data.isEmpty()) {
            return;
        }
        createNotificationChannels(this);
        String type;
        if (data.containsKey("type")) {
            type = (String) data.get("type");
        } else {
            // A missing type is treated as a message, while an unknown type matches no branch and
            // posts nothing.
            type = "message";
        }
        if ("call".equals(type)) {
            // The sent time may arrive as a Long or a numeric String; any other value, or one that
            // cannot be parsed, becomes 0.
            Object sentTimeValue = message.bundle.get("google.sent_time");
            long sentTime;
            if (sentTimeValue instanceof Long) {
                sentTime = (Long) sentTimeValue;
            } else if (sentTimeValue instanceof String) {
                try {
                    sentTime = Long.parseLong((String) sentTimeValue);
                } catch (NumberFormatException e) {
                    Log.w("FirebaseMessaging", "Invalid sent time: " + sentTimeValue);
                    sentTime = 0L;
                }
            } else {
                sentTime = 0L;
            }
            // A call rings for 30 seconds after it was sent.
            long expiresAt = (sentTime > 0L ? sentTime : System.currentTimeMillis()) + 30000L;
            // Example: a call sent 5 s ago rings for 25 s more, while one sent 40 s ago is already
            // over and dropped. With sentTime 0 the current time is used instead, so the call
            // rings for the full 30 s.
            if (expiresAt <= System.currentTimeMillis()) {
                return;
            }
            int appState = ValbenexApp.state;
            // While the activity counter is above zero, no call notification is posted here.
            if (ActivityCounter.activeCount > 0) {
                return;
            }
            // Missing fields get defaults: the unknown-caller name, an empty avatar and chat id,
            // tag "valbenex-call" and url "/chat".
            String callerName = getString(R.string.mobile_incoming_call_unknown_caller);
            String title = (String) data.get("title");
            if (title != null) {
                callerName = title;
            }
            String callerAvatar = (String) data.get("icon");
            if (callerAvatar == null) {
                callerAvatar = "";
            }
            String callTag = (String) data.get("tag");
            if (callTag == null) {
                callTag = "valbenex-call";
            }
            String callUrl = (String) data.get("url");
            if (callUrl == null) {
                callUrl = "/chat";
            }
            String chatId = (String) data.get("chat_id");
            if (chatId == null) {
                chatId = "";
            }
            // These extras are what IncomingCallActivity reads into its fields and what its
            // timeout delay is computed from.
            Intent callScreen = new Intent(this, IncomingCallActivity.class);
            callScreen.setFlags(872677376);
            callScreen.putExtra("caller_name", callerName);
            callScreen.putExtra("caller_avatar", callerAvatar);
            callScreen.putExtra("call_url", callUrl);
            callScreen.putExtra("call_tag", callTag);
            callScreen.putExtra("call_chat_id", chatId);
            String roomId = (String) data.get("room_id");
            callScreen.putExtra("room_id", roomId == null ? "" : roomId);
            callScreen.putExtra("expires_at", expiresAt);
            // A request code taken from the tag hash keeps the full-screen intents of different
            // tags apart.
            PendingIntent fullScreenIntent = PendingIntent.getActivity(this, callTag.hashCode(), callScreen, 201326592);
            // The data URI carries both tag and sent time. Although accept and decline share
            // request code 0, intents from different calls therefore differ in data and are not
            // matched as the same PendingIntent.
            Intent acceptLaunch = new Intent(this, MainActivity.class).setAction("valbenex.ru.CALL_ACCEPT")
                    .setData(Uri.parse("valbenex://call/accept/" + callTag + "/" + sentTime))
                    .putExtra("accept_call_chat_id", chatId).putExtra("call_tag", callTag);
            String acceptRoomId = (String) data.get("room_id");
            Intent acceptIntent = acceptLaunch.putExtra("room_id", acceptRoomId != null ? acceptRoomId : "").putExtra("expires_at", expiresAt);
            PendingIntent acceptPendingIntent = PendingIntent.getActivity(this, 0, acceptIntent, 201326592);
            // Decline copies every accept extra and changes only the action and the data URI.
            PendingIntent declinePendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(acceptIntent).setAction("valbenex.ru.CALL_DECLINE")
                    .setData(Uri.parse("valbenex://call/decline/" + callTag + "/" + sentTime)), 201326592);
            // This stored expiry is the value CallActionReceiver compares against the broadcast's
            // expires_at before cancelling.
            Bundle callExtras = new Bundle();
            callExtras.putLong("valbenex_call_expires_at", expiresAt);
            NotificationBuilder builder = new NotificationBuilder(this, "valbenex_calls");
            Bundle existingExtras = builder.extras;
            if (existingExtras == null) {
                builder.extras = new Bundle(callExtras);
            } else {
                existingExtras.putAll(callExtras);
            }
            builder.notification.icon = R.drawable.ic_call_notification;
            builder.contentTitle = NotificationBuilder.limitText(callerName);
            builder.contentText = NotificationBuilder.limitText(getString(R.string.call_incoming));
            builder.priority = 2;
            builder.category = "call";
            builder.visibility = 1;
            builder.color = Color.parseColor("#7289DA");
            builder.setFlag(2, false);
            builder.setFlag(8, true);
            // The remaining time until expiry, for example 25000 ms for a call sent 5 s ago.
            builder.timeoutAfter = expiresAt - System.currentTimeMillis();
            builder.setFlag(16, false);
            builder.fullScreenIntent = fullScreenIntent;
            builder.setFlag(128, true);
            builder.contentIntent = fullScreenIntent;
            String declineLabel = getString(R.string.call_decline);
            builder.actions.add(new NotificationAction(R.drawable.ic_call_decline, declineLabel, declinePendingIntent));
            String acceptLabel = getString(R.string.call_accept);
            builder.actions.add(new NotificationAction(R.drawable.ic_call_accept, acceptLabel, acceptPendingIntent));
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 26) {
                builder.setSound(RingtoneManager.getDefaultUri(1));
                builder.notification.vibrate = new long[]{0L, 1000L, 1000L};
            }
            // Posting under the tag and its hash means a new call with the same tag replaces the
            // earlier one.
            getSystemService(NotificationManager.class).notify(callTag, callTag.hashCode(), builder.build());
            if (sdk < 26) {
                // Without channel timeouts the call notification is removed by an alarm.
                PendingIntent expireIntent = PendingIntent.getBroadcast(this, 0,
                        new Intent(this, CallActionReceiver.class).setAction("valbenex.ru.CALL_EXPIRE")
                        .setData(Uri.parse("valbenex://call/expire/" + callTag + "/" + sentTime))
                        .putExtra("call_tag", callTag).putExtra("expires_at", expiresAt), 201326592);
                AlarmManager alarmManager = getSystemService(AlarmManager.class);
                if (alarmManager != null) {
                    // The alarm fires at the expiresAt wall-clock time even while idle, and the
                    // receiver cancels the notification only if its stored expiry still matches.
                    alarmManager.setExactAndAllowWhileIdle(0, expiresAt, expireIntent);
                }
            }
        } else if ("call_cancel".equals(type)) {
            // The tag defaults to "call-" plus the chat id, so chat_id 42 gives "call-42", the
            // form whose digits CallActionReceiver reads back as the chat id. A missing chat_id
            // gives just "call-", and a "tag" field overrides either.
            StringBuilder tagBuilder = new StringBuilder("call-");
            String chatId = (String) data.get("chat_id");
            String callTag = tagBuilder.append(chatId != null ? chatId : "").toString();
            String tag = (String) data.get("tag");
            if (tag != null) {
                callTag = tag;
            }
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.cancel(callTag, callTag.hashCode());
            }
        } else if ("message".equals(type)) {
            String chatIdValue = (String) data.get("chat_id");
            String chatId = chatIdValue != null ? chatIdValue : "";
            String messageIdValue = (String) data.get("message_id");
            // This early check skips handled messages before any notification is built; missing
            // ids are passed as empty strings.
            if (StreamUtils.isMessageHandled(this, chatId, messageIdValue != null ? messageIdValue : "")) {
                return;
            }
            String title = "Мессенджер";
            String titleValue = (String) data.get("title");
            if (titleValue != null) {
                title = titleValue;
            }
            String body = "Новое сообщение";
            String bodyValue = (String) data.get("body");
            if (bodyValue != null) {
                body = bodyValue;
            }
            String icon = (String) data.get("icon");
            String tag = "valbenex-message";
            String tagValue = (String) data.get("tag");
            if (tagValue != null) {
                tag = tagValue;
            }
            String sender = "";
            String senderValue = (String) data.get("sender");
            if (senderValue != null) {
                sender = senderValue;
            }
            // hide_push_text defaults to true, so the body is replaced unless the setting was
            // saved as false. Sender "A" gives "A: Новое сообщение", and an empty sender gives
            // just "Новое сообщение".
            if (getSharedPreferences("valbenex_prefs", 0).getBoolean("hide_push_text", true)) {
                body = sender.isEmpty()
                        ? "Новое сообщение"
                        : sender.concat(": Новое сообщение");
            }
            Intent open = new Intent(this, MainActivity.class);
            open.setFlags(603979776);
            String openChatId = "";
            String openChatIdValue = (String) data.get("chat_id");
            if (openChatIdValue != null) {
                openChatId = openChatIdValue;
            }
            Bundle messageExtras = new Bundle();
            messageExtras.putString("valbenex_chat_id", openChatId);
            String messageId = (String) data.get("message_id");
            messageExtras.putString("valbenex_message_id", messageId != null ? messageId : "");
            // The chat to open is added only when the chat id is non-empty.
            if (!openChatId.isEmpty()) {
                open.putExtra("open_chat_id", openChatId);
            }
            // The request code comes from the tag hash, so each tag gets its own PendingIntent
            // while a repeated tag reuses the same one.
            PendingIntent contentIntent = PendingIntent.getActivity(this, tag.hashCode(), open, 201326592);
            NotificationBuilder builder = new NotificationBuilder(this, "valbenex_messages");
            Bundle existingExtras = builder.extras;
            if (existingExtras == null) {
                builder.extras = new Bundle(messageExtras);
            } else {
                existingExtras.putAll(messageExtras);
            }
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.contentTitle = NotificationBuilder.limitText(title);
            builder.contentText = NotificationBuilder.limitText(body);
            builder.setFlag(16, true);
            builder.contentIntent = contentIntent;
            builder.color = Color.parseColor("#7289DA");
            builder.priority = 1;
            builder.category = "msg";
            // Below API 26 the sound is set on the notification itself, because no channel carries
            // it.
            if (Build.VERSION.SDK_INT < 26) {
                builder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/notification"));
            }
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Re-check under the lock so a message is not shown twice.
            synchronized (StreamUtils.class) {
                String lockedMessageId = (String) data.get("message_id");
                if (!StreamUtils.isMessageHandled(this, openChatId, lockedMessageId != null ? lockedMessageId : "")) {
                    // The same tag replaces the earlier notification. All untagged messages share
                    // "valbenex-message", so only the latest of them stays shown.
                    manager.notify(tag, tag.hashCode(), builder.build());
                }
            }
        }
    }
}
