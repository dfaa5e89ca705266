/*
 * Routes system broadcasts to different consumers from one receiver class, picking the branch by
 * the kind fixed at construction and casting target to the type that branch expects. Kinds 0 to 5
 * forward airplane-mode and connectivity changes, SIM loading, package installs and removals,
 * channel closing, picture-in-picture buttons and generic intents. Any other kind waits for
 * connectivity and then starts a Firebase sync. The creator must pass a target of the matching
 * type, because each branch casts it unchecked. The sync kind is registered through
 * registerConnectivityReceiver and unregisters itself on the first broadcast that finds the
 * registration connected.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.applicationContext
import com.google.firebase.messaging.enqueueTaskWithDelaySeconds
import com.group_ib.sdk.U_2
import com.group_ib.sdk.b0_2
import com.group_ib.sdk.e0_2
import app.chat.webview.PipActionTask
import channel.ChannelCloser
import intents.IntentDispatcher
import sync.SyncRegistration
import java.io.BufferedWriter
import java.io.Writer
import valbenex.ru.MainActivity

/**
 * BroadcastReceiver whose behaviour is selected by [kind]; [target] holds
 * the object each kind of broadcast is forwarded to.
 */
class MultiReceiver : BroadcastReceiver {

    /** Object the broadcast is forwarded to; cleared once the sync receiver has fired. */
    @JvmField var target: Any? = null

    /**
     * Selects the onReceive branch; being a val, it fixes one broadcast role per instance for its
     * whole lifetime.
     */
    @JvmField val kind: Int

    /**
     * Leaves target null; only the sync branch tolerates that by returning early, while every
     * other branch casts target and needs it assigned first.
     */
    constructor(kind: Int) { this.kind = kind }

    constructor(kind: Int, target: Any?, @Suppress("UNUSED_PARAMETER") swap: Boolean) {
        this.kind = kind
        this.target = target
    }

    /**
     * Gives the same state as the three-argument form, with the arguments in the other order.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Registers this receiver for connectivity changes on the context of the
     * sync registration's FirebaseMessaging instance.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // The cast requires a SyncRegistration target, so this method only suits the sync kind.
        val registration = target as SyncRegistration
        val messaging = registration.messaging
        // The else branch later unregisters from this same application context, so both calls must
        // go through the messaging instance's context.
        messaging.applicationContext.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // Airplane-mode and connectivity changes are forwarded to the network handler.
                if (intent == null) return
                val action = intent.action
                if ("android.intent.action.AIRPLANE_MODE" == action) {
                    if (intent.hasExtra("state")) {
                        // The boolean extra becomes arg1, so airplane mode switching on sends
                        // message 10 with arg1 1, and switching off sends arg1 0.
                        val state = if (intent.getBooleanExtra("state", false)) 1 else 0
                        val handler = (target as NetworkEventHandler).handler
                        handler.sendMessage(handler.obtainMessage(10, state, 0))
                    }
                } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                    // activeNetworkInfo is null when no network is active, and that null is passed
                    // on unchanged as the message object.
                    val info = (context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    val handler = (target as NetworkEventHandler).handler
                    handler.sendMessage(handler.obtainMessage(9, info))
                }
            }
            1 -> {
                // SIM card loaded (ignoring the sticky broadcast delivered on registration).
                if ("android.intent.action.SIM_STATE_CHANGED" == intent!!.action) {
                    val b = intent.extras
                    // Only the "LOADED" value of the "ss" extra triggers the message; other SIM
                    // states and missing extras are ignored.
                    if (b != null && "LOADED" == b.getString("ss")) {
                        if (!isInitialStickyBroadcast) {
                            (target as com.group_ib.sdk.e_2).sendEmptyMessage(1024)
                        }
                    }
                }
            }
            2 -> {
                // Package added/updated or removed: update the package cache and notify the handler.
                val uri = intent!!.data
                val action = intent.action
                if (uri != null && action != null) {
                    if (action == Intent.ACTION_PACKAGE_ADDED) {
                        val h = target as b0_2
                        // For a "package:" data URI the scheme-specific part is the package name,
                        // so "package:com.example" yields "com.example".
                        val packageName = uri.encodedSchemeSpecificPart
                        // Adds and removes lock the same object, so a cache write and a removal
                        // record never interleave; the early return exits onReceive and releases
                        // the lock.
                        synchronized(h) {
                            if (packageName == null || h.d == null || h.b == null) return
                            try {
                                var packageInfo: PackageInfo? = null
                                val pm: PackageManager? = h.a.packageManager
                                if (pm != null) {
                                    // getPackageInfo throws when the package is already gone
                                    // again, and the outer catch logs that instead of crashing the
                                    // receiver.
                                    packageInfo = pm.getPackageInfo(packageName, 4290)
                                }
                                if (packageInfo != null) {
                                    val cache = h.d
                                    val lastUpdateTime = packageInfo.lastUpdateTime
                                    // With no writer the cache line is skipped, but the log and
                                    // the calls below still run.
                                    val bw: Writer? = cache.writer as BufferedWriter?
                                    if (bw != null) {
                                        try {
                                            // Appends one line per event, such as
                                            // "I,com.example,12345", and flushes at once so the
                                            // line is not left sitting in the buffer.
                                            bw.write("I," + packageName + "," + lastUpdateTime + "\n")
                                            (cache.writer as BufferedWriter).flush()
                                        } catch (e: Exception) {
                                            // A failed write is only logged, so the remaining
                                            // steps still run.
                                            U_2.e("PackageDb", "failed to update packages cache", e)
                                        }
                                    }
                                    U_2.b("PackageDb", 4, 4,
                                        "Package added/updated: $packageName at " + lastUpdateTime)
                                    h.b.a(packageInfo, h.c)
                                    h.h()
                                    // Queued only after the two calls above have returned, so
                                    // whatever handles message 2048 sees their effects.
                                    h.sendEmptyMessage(2048)
                                }
                            } catch (e: Exception) {
                                U_2.e("PackageProvider",
                                    "Failed to add package info for newly added package", e)
                            }
                        }
                    } else if (action == Intent.ACTION_PACKAGE_REMOVED) {
                        val h = target as b0_2
                        val packageName = uri.encodedSchemeSpecificPart
                        synchronized(h) {
                            if (packageName == null || h.d == null || h.b == null) return
                            // The same timestamp goes to both records, so the two removal entries
                            // agree.
                            val t = System.currentTimeMillis()
                            h.d.recordRemoval(t, packageName)
                            val b0: e0_2 = h.b
                            // The map is created on the first removal; removing the same package
                            // again overwrites its earlier time.
                            if (b0.d == null) b0.d = HashMap()
                            b0.d.put(packageName, t)
                            // The argument evaluates to 4096.
                            h.sendEmptyMessage(8192 / 2)
                        }
                    }
                }
            }
            3 -> {
                (target as ChannelCloser).onBroadcastReceived()
            }
            4 -> {
                // Picture-in-picture action buttons: 1 toggles the microphone, 2 ends the call.
                // The JavaScript runs on the main thread, otherwise it is posted there.
                val action = intent!!.getIntExtra("pip_action", -1)
                when (action) {
                    1 -> {
                        val controller = (target as MainActivity).chatController
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            val webView: WebView? = controller.webView
                            // A null WebView means nothing runs, and the script checks that the
                            // function exists, so pages without it raise no error.
                            webView?.evaluateJavascript(
                                "if(window.valbenexPipToggleMic)valbenexPipToggleMic();", null,
                            )
                        } else {
                            controller.mainHandler.post(PipActionTask(controller, 7))
                        }
                    }
                    2 -> {
                        val controller = (target as MainActivity).chatController
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            val webView: WebView? = controller.webView
                            webView?.evaluateJavascript(
                                "if(window.endCall)endCall(true);", null,
                            )
                        } else {
                            controller.mainHandler.post(PipActionTask(controller, 6))
                        }
                    }
                }
            }
            5 -> {
                // Null intents are dropped before dispatch.
                if (intent != null) {
                    (target as IntentDispatcher).dispatch(intent)
                }
            }
            else -> {
                // Connectivity is back: start the background sync once and stop listening.
                val reg = target as SyncRegistration?
                if (reg == null) return
                // While disconnected the receiver stays registered and simply waits for the next
                // connectivity broadcast.
                if (reg.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val registration = target as SyncRegistration
                    val messaging = registration.messaging
                    // A zero delay queues the sync task immediately.
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(registration, 0L)
                    // Unregistering twice would throw IllegalArgumentException, so the receiver
                    // unregisters once and clears target.
                    messaging.applicationContext.unregisterReceiver(this)
                    // A broadcast still delivered after this point returns at the null check
                    // instead of starting a second sync.
                    target = null
                }
            }
        }
    }
}
