package valbenex.ru;

import email.EmailConfirmFactoryAction;

import post.PostAction;

import download.DownloadPoster;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import checkout.CallButtonListener;
import checkout.LockScreenHelper;

import com.group_ib.sdk.a0_2;

import client.ClientHost;

import phone.PhoneCallCodeChanged;

import androidx.core.view.WindowCompat;
import ru.evtatia.sdk.kassa.payments.model.mapper.g_2;

import insets.Api26InsetsController;
import insets.Api30InsetsController;
import insets.LegacyInsetsController;

/**
 * Full-screen incoming call screen, shown for a pending call and shut down by respondToCall.
 */
public class IncomingCallActivity extends PhoneCallCodeChanged {
    public static final int NO_FLAGS = 0;
    public String callerName;
    public String callerAvatar;
    public String callTag;
    public String callChatId;
    /**
     * Runs both tasks on the main thread; onDestroy clears every callback so neither runs after
     * the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EmailConfirmFactoryAction refreshTask = new EmailConfirmFactoryAction(this, 19);
    public final PostAction timeoutTask = new PostAction(this, 18);

    /**
     * A null intent keeps the previous values. Otherwise every field is overwritten, with null for
     * an absent extra, so a new call fully replaces the old one.
     */
    public final void readCallExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        this.callerName = intent.getStringExtra("caller_name");
        this.callerAvatar = intent.getStringExtra("caller_avatar");
        this.callTag = intent.getStringExtra("call_tag");
        this.callChatId = intent.getStringExtra("call_chat_id");
    }

    public final void setupViews() {
        TextView nameView = (TextView) findViewById(R.id.text_caller_name);
        ImageView avatarView = (ImageView) findViewById(R.id.image_caller_avatar);
        ImageButton acceptButton = (ImageButton) findViewById(R.id.button_accept_call);
        ImageButton declineButton = (ImageButton) findViewById(R.id.button_decline_call);
        String str = this.callerName;
        if (str == null || str.isEmpty()) {
            str = getString(R.string.mobile_incoming_call_unknown_caller);
        }
        nameView.setText(str);
        String str2 = this.callerAvatar;
        if (str2 != null && !str2.isEmpty()) {
            // Relative avatar paths are resolved against the web host.
            String uri = str2.startsWith("https://") ? str2 : str2.startsWith("/") ? "https://web.messenger.example".concat(str2) : null;
            // Any other form, such as plain http or a bare name, leaves the avatar view unchanged.
            // The download runs on its own thread, not the UI thread.
            if (uri != null) {
                new Thread(new DownloadPoster(this, uri, avatarView, 4)).start();
            }
        }
        acceptButton.setOnClickListener(new CallButtonListener(this, 0));
        declineButton.setOnClickListener(new CallButtonListener(this, 1));
    }

    /**
     * Both answers cancel the call notification, hand the call to MainActivity with the matching
     * action, and finish this screen.
     */
    public final void respondToCall(boolean declined) {
        NotificationManager manager;
        if (this.callTag != null && (manager = (NotificationManager) getSystemService(NotificationManager.class)) != null) {
            String str = this.callTag;
            manager.cancel(str, str.hashCode());
        }
        // The keyguard is only asked to be dismissed on API 27 and later.
        if (Build.VERSION.SDK_INT >= 27) {
            KeyguardManager km = (KeyguardManager) getSystemService("keyguard");
            if (km != null && km.isKeyguardLocked()) {
                ClientHost.dismissKeyguard(km, this);
            }
        }
        Intent launch = new Intent(this, (Class<?>) MainActivity.class);
        launch.setFlags(872415232);
        launch.putExtra("accept_call_chat_id", this.callChatId);
        launch.setAction(declined ? "valbenex.ru.CALL_DECLINE" : "valbenex.ru.CALL_ACCEPT");
        launch.putExtra("call_tag", this.callTag);
        // These are read from the current intent, which onNewIntent replaces, so they describe the
        // latest call. A missing expires_at is passed on as 0.
        launch.putExtra("room_id", getIntent().getStringExtra("room_id"));
        launch.putExtra("expires_at", getIntent().getLongExtra("expires_at", 0L));
        startActivity(launch);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 and later use the activity's lock-screen calls; older releases fall back to
        // window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            LockScreenHelper.showOnLockScreen(this);
            LockScreenHelper.turnScreenOn(this);
        } else {
            getWindow().addFlags(2621440);
        }
        getWindow().addFlags(128);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        a0_2 viewController = new a0_2(decorView);
        int sdk = Build.VERSION.SDK_INT;
        g_2 insetsController;
        // The insets controller is chosen by API level: 30 and later, 26 to 29, and older.
        if (sdk >= 30) {
            Api30InsetsController api30Controller = new Api30InsetsController(window.getInsetsController(), viewController);
            insetsController = api30Controller;
            api30Controller.window = window;
        } else {
            insetsController = sdk >= 26 ? new Api26InsetsController(window, viewController) : new LegacyInsetsController(window, viewController);
        }
        insetsController.l(false);
        // Must come before setupViews, whose findViewById calls return null without a content
        // view.
        setContentView(R.layout.activity_incoming_call);
        readCallExtras(getIntent());
        setupViews();
        // Both tasks are removed before reposting, so repeated setup never leaves two pending
        // timers.
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.removeCallbacks(this.refreshTask);
        this.handler.postDelayed(this.refreshTask, 500L);
        // Delay until expires_at, for example 5000 ms if it is 5 s ahead. A past expiry is clamped
        // to 0, so the task runs at once. With no extra, the delay is 30 s.
        this.handler.postDelayed(this.timeoutTask, Math.max(0L, getIntent().getLongExtra("expires_at", System.currentTimeMillis() + 30000) - System.currentTimeMillis()));
    }

    @Override
    public final void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls, including the timeout delay below
        // and respondToCall, see the new call's extras.
        setIntent(intent);
        readCallExtras(intent);
        setupViews();
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.removeCallbacks(this.refreshTask);
        this.handler.postDelayed(this.refreshTask, 500L);
        this.handler.postDelayed(this.timeoutTask, Math.max(0L, getIntent().getLongExtra("expires_at", System.currentTimeMillis() + 30000) - System.currentTimeMillis()));
    }
}
