/*
 * Gathers several unrelated top-level helpers: a store builder and its lifecycle observer, a
 * mapper from payment-details responses to PaymentDetails, a Compose renderer for tokenize states,
 * argument and scroll-constraint checks, an animator helper, and Firebase Messaging delivery
 * logging. createStore wires conflated channels and a states LiveData into a MarchStoreFactory and
 * starts a StoreLoop on a Default-dispatcher scope; observeStore later connects a LifecycleOwner
 * to that factory's states, effects and failures. On the messaging side, logMessageDelivery first
 * calls hasAnalyticsFlag and logScionEvent, then consults isBigQueryExportEnabled before building
 * and sending a delivery event.
 */
package ru.evtatia.sdk.kassa.payments.model.mapper

import C0.Z_2
import C0.s_2
import H2.r_2
import J.C_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import callbacks.ValueCallback
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ExecutionException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import p5.H_2
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.PaymentDetailsResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.PaymentStatusResponse
import ru.evtatia.sdk.kassa.payments.api.model.paymentdetails.UserPaymentProcessResponse
import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeEmptyState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeErrorState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeLoadingState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeState
import ru.evtatia.sdk.kassa.payments.ui.ComposeMoneyUtilsKt
import ru.evtatia.sdk.kassa.payments.ui.CustomDimens
import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreenKt
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt
import ru.evtatia.sdk.march.MarchStore
import ru.evtatia.sdk.march.SendEffectStep
import ru.evtatia.sdk.march.IndexedCallback
import ru.evtatia.sdk.march.LoggingChannel
import ru.evtatia.sdk.march.Outcome
import ru.evtatia.sdk.march.MarchStoreFactory
import z0.T_2

/**
 * Actions, effects and failures each get a conflated Channel wrapped in a LoggingChannel tagged
 * with a different IndexedCallback index; states go to a MutableLiveData. Because the channels are
 * conflated, a sender that outruns its receiver keeps only the newest element, so two actions sent
 * before the loop reads either leave only the second. The initial and logic lambdas each run once,
 * against the same MarchStore of senders, before the loop starts.
 */
fun createStore(
    authToken: String,
    initial: MarchStore.() -> Any?,
    logic: MarchStore.() -> Any?
): MarchStoreFactory {
    val lambdas = ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.StoreChannelLog(2)
    val actions = LoggingChannel<Any?>(Channel<Any?>(Channel.CONFLATED), IndexedCallback(lambdas, 0))
    val states = MutableLiveData<Any?>()
    val effects = LoggingChannel<Any?>(Channel<Any?>(Channel.CONFLATED), IndexedCallback(lambdas, 2))
    val failures = LoggingChannel<Any?>(Channel<Any?>(Channel.CONFLATED), IndexedCallback(lambdas, 3))
    val setValue = s_2(1, states, MutableLiveData::class.java, "setValue", "setValue(Ljava/lang/Object;)V", 0, 15)
    val stateMapper = IndexedCallback(lambdas, 4)
    val render = ValueCallback(setValue, stateMapper)
    val main = Dispatchers.Main
    // Dispatchers.Main goes to the state step together with render, whose first part is built from
    // the setValue method of the states LiveData; MutableLiveData.setValue may only be called on
    // the main thread.
    val stateSender = ru.evtatia.sdk.march.ShowStateStep(main, actions, render, null)
    val effectSender = SendEffectStep(effects, null)
    val actionSender = ru.evtatia.sdk.march.AwaitActionStep(actions, null)
    val senders = MarchStore(stateSender, effectSender, actionSender)
    val viewModel = MarchStoreFactory(states, effects, failures, actions)

    val viewModelScope = viewModel.viewModelScope
    // Adding Dispatchers.Default keeps the view model's Job in the context, so clearing the view
    // model cancels the store scope and both child scopes below.
    val context = viewModelScope.coroutineContext.plus(Dispatchers.Default)
    val storeScope = CoroutineScope(context)
    // The casts fail with ClassCastException right here, before any coroutine starts, if initial
    // does not return an Outcome or logic does not return a two-argument function.
    val initialValue = initial.invoke(senders) as Outcome
    val logicValue = logic.invoke(senders) as (Any?, Any?) -> Any?
    val jobKey = Job

    // Child scopes bound to the job of the store scope
    val parentJob = context.get(jobKey) as Job
    // Job(parentJob) makes each child scope's job a child of the view model's job: cancelling one
    // child scope leaves the other and the store scope running, while cancelling the parent stops
    // both.
    val firstChildScope = CoroutineScope(storeScope.coroutineContext.plus(Job(parentJob)))
    // Reads the same Job as parentJob, so both child scopes hang off one parent.
    val secondParentJob = context.get(jobKey) as Job
    val secondChildScope = CoroutineScope(storeScope.coroutineContext.plus(Job(secondParentJob)))
    // The order is storeScope first, then the two child scopes, as handed to StoreLoop.
    val scopes = C_2(storeScope, firstChildScope, secondChildScope)

    // The loop is started only after every channel and step exists, so the senders captured by
    // initial and logic are already wired when it first runs.
    z6.y_2.p(storeScope, null, ru.evtatia.sdk.march.StoreLoop(initialValue, scopes, actions, logicValue, null), 3)
    return viewModel
}

/**
 * Unlisted status values, including null, map to 5; a userPaymentProcess other than the two listed
 * maps to 3. For example, SUCCEEDED with FINISHED gives PaymentDetails(paymentId, 3, 2).
 */
fun toPaymentInfo(response: PaymentDetailsResponse): PaymentDetails {
    val status = when (response.status) {
        PaymentStatusResponse.CANCELED -> 4
        PaymentStatusResponse.PENDING -> 1
        PaymentStatusResponse.WAITING_FOR_CAPTURE -> 2
        PaymentStatusResponse.SUCCEEDED -> 3
        else -> 5
    }
    val userPaymentProcess = when (response.userPaymentProcess) {
        UserPaymentProcessResponse.IN_PROGRESS -> 1
        UserPaymentProcessResponse.FINISHED -> 2
        else -> 3
    }
    return PaymentDetails(response.paymentId, status, userPaymentProcess)
}

/**
 * Written directly against the Composer: a restart group wraps the body so that it can be skipped
 * when nothing changed, and a centred layout holds one screen per state type.
 */
fun TokenizeContent(state: TokenizeState, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1571128591)
    // changed(state) contributes 4 when state differs from the last call and 2 when it does not;
    // the result is ORed with the caller's bits and masked with 0xb. With changed = 0 and an
    // unchanged state, (2 or 0) and 0xb = 2, so the body is skipped if the composer is skipping; a
    // changed state gives 4 and forces the body to run.
    if ((((if (composerImpl.changed(state)) 4 else 2) or changed) and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = Modifier
        val rounded = ComposeMoneyUtilsKt.roundBottomSheetCorners(
            androidx.compose.foundation.layout.c_2.b(CustomDimens.bottomDialogMinHeight),
            composerImpl,
            6
        )
        composerImpl.startReplaceableGroup(688974506)
        // The theme colors are read inside their own replaceable group so that this read keeps a
        // stable slot position.
        val colors = composerImpl.k(ru.evtatia.sdk.guiCompose.theme.ThemeLocals.colors) as ru.evtatia.sdk.guiCompose.theme.YooColors
        composerImpl.endReplaceableGroup()
        // animateContentSize sits after background and nestedScroll, so a change of content height
        // between states is animated rather than applied at once.
        val container = androidx.compose.foundation.layout.c_2.l(
            rounded.background(colors.background.primary, RectangleShape).nestedScroll(
                Z_2.C(composerImpl),
                null
            ),
            3
        ).animateContentSize()
        val fillElement: Modifier = androidx.compose.foundation.layout.c_2.a
        val boxModifier = container.j(fillElement)
        val alignment = Alignment.Center
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = A.p_2.f(alignment, composerImpl, 6)
        composerImpl.startReplaceableGroup(-1323940314)
        // Density, layout direction and view configuration are read from composition locals here
        // and written onto the layout node below.
        val density = composerImpl.k(LocalDensity) as Density
        val layoutDirection = composerImpl.k(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composerImpl.k(LocalViewConfiguration) as ViewConfiguration
        val constructor = B0.i.b
        val content = T_2.h(boxModifier)
        composerImpl.V()
        // constructor is used only while the composer is inserting; otherwise the existing node is
        // kept.
        if (composerImpl.inserting) {
            composerImpl.l(constructor)
        } else {
            composerImpl.e0()
        }
        composerImpl.x = false
        P.d_2.R(composerImpl, B0.i.f, measurePolicy)
        P.d_2.R(composerImpl, B0.i.d, density)
        P.d_2.R(composerImpl, B0.i.g, layoutDirection)
        j6.a_2.p(0, content, j6.a_2.c(composerImpl, viewConfiguration, B0.i.h, composerImpl), composerImpl, 2058660585)
        // Each state class gets its own replaceable group with a distinct key, so switching from,
        // say, loading to error does not reuse the other branch's slots. The empty state opens and
        // closes a group with no content.
        if (state is TokenizeEmptyState) {
            composerImpl.startReplaceableGroup(-1323574555)
            composerImpl.endReplaceableGroup()
        } else {
            if (state is TokenizeErrorState) {
                composerImpl.startReplaceableGroup(-1323574465)
                // Both the error screen and the loading screen are sized to bottomDialogMinHeight,
                // so switching between them keeps the same height.
                val errorModifier = fillElement.height(CustomDimens.bottomDialogMinHeight)
                val errorAction = state.errorAction
                ErrorStateScreenKt.ErrorStateScreen(
                    errorModifier,
                    0,
                    state.errorTitle,
                    null,
                    state.errorMessage,
                    errorAction,
                    composerImpl,
                    6,
                    10
                )
            } else if (state is TokenizeLoadingState) {
                composerImpl.startReplaceableGroup(-1323574127)
                LoadingStateScreenKt.LoadingStateScreen(
                    modifier.height(CustomDimens.bottomDialogMinHeight),
                    composerImpl,
                    6,
                    0
                )
            } else {
                // A TokenizeState of any other class still opens a group so that the shared
                // endReplaceableGroup below stays balanced.
                composerImpl.startReplaceableGroup(-1323574035)
            }
            composerImpl.endReplaceableGroup()
        }
        j6.a_2.r(composerImpl, false, true, false, false)
    }
    // When endRestartGroup returns null the function ends without storing anything; otherwise
    // state and changed are captured in the returned scope.
    val scope = composerImpl.endRestartGroup() ?: return
    scope.d = A.m_2(state, changed, 25)
}

/**
 * Throws IllegalArgumentException when the arity does not match; for an arity of 2 and three
 * arguments the message reads "Callable expects 2 arguments, but 3 were provided."
 */
fun t5.e_2.checkArgumentCount(args: Array<Any?>) {
    require(Callables.arity(this) == args.size) {
        "Callable expects ${Callables.arity(this)} arguments, but ${args.size} were provided."
    }
}

/**
 * Integer.MAX_VALUE is the value Compose constraints use for an unbounded maximum, and check
 * throws IllegalStateException when it is found. Any orientation other than Vertical is treated as
 * horizontal and tests the width side.
 */
fun checkScrollConstraints(constraints: Long, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        check(X0.a_2.g(constraints) != Integer.MAX_VALUE) {
            "Vertically scrollable component was measured with an infinity maximum height " +
                    "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                    "like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a " +
                    "header before the list of items please add a header as a separate item() before " +
                    "the main items() inside the LazyColumn scope. There are could be other reasons " +
                    "for this to happen: your ComposeView was added into a LinearLayout with some " +
                    "weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom " +
                    "layout. Please try to remove the source of infinite constraints in the hierarchy " +
                    "above the scrolling container."
        }
    } else {
        check(X0.a_2.h(constraints) != Integer.MAX_VALUE) {
            "Horizontally scrollable component was measured with an infinity maximum width " +
                    "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                    "like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header " +
                    "before the list of items please add a header as a separate item() before the " +
                    "main items() inside the LazyRow scope. There are could be other reasons for this " +
                    "to happen: your ComposeView was added into a LinearLayout with some weight, " +
                    "you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                    "Please try to remove the source of infinite constraints in the hierarchy above " +
                    "the scrolling container."
        }
    }
}

/**
 * Resolution order: a missing default FirebaseApp gives false; otherwise a stored preference wins,
 * then the manifest meta-data flag, then false.
 */
fun isBigQueryExportEnabled(): Boolean {
    // The IllegalStateException from this lookup is how an uninitialised app is detected; the same
    // lookup runs again below for its value.
    try {
        Z3.g_2.b()
    } catch (e: IllegalStateException) {
        Log.i(
            "FirebaseMessaging",
            "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query"
        )
        return false
    }
    val firebaseApp = Z3.g_2.b()
    firebaseApp.a()
    val context: Context = firebaseApp.a
    val preferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
    // A stored preference overrides the manifest even when it is false.
    if (preferences.contains("export_to_big_query")) {
        return preferences.getBoolean("export_to_big_query", false)
    }
    try {
        val packageManager = context.packageManager
        if (packageManager != null) {
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
            if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                // A present key decides the result; a missing key, missing meta-data or
                // NameNotFoundException all fall through to false.
                if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                    return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // Missing package info means the export is disabled
    }
    return false
}

fun sequenceIterator(block: (Any?, Any?) -> Any?): x6.j {
    val iterator = x6.j()
    // The iterator is passed twice, together with block, and the result is stored back on that
    // same iterator, so the object refers to itself.
    iterator.d = H_2.w(iterator, iterator, block)
    return iterator
}

/**
 * Two independent steps: a "_nr" analytics event when the intent carries the flag, then a delivery
 * event when the intent is not a direct-boot delivery and export is enabled.
 */
fun logMessageDelivery(intent: Intent?) {
    if (hasAnalyticsFlag(intent)) {
        // hasAnalyticsFlag returned true, so intent is non-null here.
        logScionEvent(intent!!.extras, "_nr")
    }
    if (intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && isBigQueryExportEnabled()) {
        // Without a transport factory nothing is exported; the method logs and returns.
        val transportFactory = FirebaseMessaging.l.get() as E2.e_2?
        if (transportFactory == null) {
            Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query")
            return
        }
        // Missing extras become an empty Bundle, so every lookup below yields null or its default.
        val extras = intent.extras ?: Bundle.EMPTY
        val ttlValue = extras.get("google.ttl")
        // TTL accepts an Int or a numeric String; "abc" logs a warning and gives 0, and a missing
        // value gives 0.
        val ttl = if (ttlValue is Int) {
            ttlValue
        } else if (ttlValue is String) {
            try {
                Integer.parseInt(ttlValue)
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                0
            }
        } else {
            0
        }
        var to = extras.getString("google.to")
        // An empty or missing "google.to" is filled by blocking on a Task with Tasks.await; its
        // ExecutionException or InterruptedException is rethrown as RuntimeException and escapes
        // the method, since the try further down does not cover this step.
        if (TextUtils.isEmpty(to)) {
            try {
                val firebaseApp = Z3.g_2.b()
                firebaseApp.a()
                to = Tasks.await((firebaseApp.d.get(o4.e_2::class.java) as o4.d_2).c()) as String
            } catch (e: ExecutionException) {
                throw RuntimeException(e)
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        }
        val firebaseApp = Z3.g_2.b()
        firebaseApp.a()
        val packageName = firebaseApp.a.packageName
        // a0_2.Q(extras) decides between the display-notification and data-message types;
        // logScionEvent uses the same test.
        val messageType = if (com.group_ib.sdk.a0_2.Q(extras)) v4.b_2.DISPLAY_NOTIFICATION else v4.b_2.DATA_MESSAGE
        val deliveredPriority = extras.getString("google.delivered_priority")
        // A missing delivered priority together with "google.priority_reduced" equal to "1" gives
        // 2; otherwise the delivered priority, falling back to "google.priority", maps "high" to
        // 1, "normal" to 2 and anything else to 0.
        val priority = if (deliveredPriority == null && "1" == extras.getString("google.priority_reduced")) {
            2
        } else {
            when (deliveredPriority ?: extras.getString("google.priority")) {
                "high" -> 1
                "normal" -> 2
                else -> 0
            }
        }
        // For example, "high" gives 1, which becomes 10; "normal" gives 5; anything else gives 0.
        val eventPriority = if (priority == 2) 5 else if (priority == 1) 10 else 0
        val messageId = extras.getString("google.message_id") ?: extras.getString("message_id") ?: ""
        val from = extras.getString("from")
        // Only a sender starting with "/topics/" counts as a topic; every other sender leaves it
        // empty.
        val topic = if (from != null && from.startsWith("/topics/")) from else ""
        val collapseKey = extras.getString("collapse_key") ?: ""
        val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
        val composerLabel = extras.getString("google.c.a.c_l") ?: ""
        // Order: "google.c.sender.id" from extras, then options.e, then options.b. Each parse
        // failure is logged and falls through to the next source.
        val parsedProjectNumber: Long = run {
            if (extras.containsKey("google.c.sender.id")) {
                try {
                    // getString returns null for a non-string value, and parseLong(null) throws
                    // NumberFormatException, so that case also falls through.
                    return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing project number", e)
                }
            }
            val defaultApp = Z3.g_2.b()
            defaultApp.a()
            val options = defaultApp.c
            val senderId = options.e
            if (senderId != null) {
                try {
                    return@run java.lang.Long.parseLong(senderId)
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing sender ID", e)
                }
            }
            defaultApp.a()
            val appId = options.b
            // An id not starting with "1:" is parsed whole. One starting with "1:" uses its second
            // colon-separated part: "1:42:x" splits to ["1", "42", "x"] and gives 42, while "1:"
            // alone gives an empty part and 0.
            if (!appId.startsWith("1:")) {
                try {
                    java.lang.Long.parseLong(appId)
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "error parsing app ID", e)
                    0L
                }
            } else {
                val parts = appId.split(":")
                if (parts.size >= 2) {
                    val projectPart = parts[1]
                    if (!projectPart.isEmpty()) {
                        try {
                            java.lang.Long.parseLong(projectPart)
                        } catch (e: NumberFormatException) {
                            Log.w("FirebaseMessaging", "error parsing app ID", e)
                            0L
                        }
                    } else {
                        0L
                    }
                } else {
                    0L
                }
            }
        }
        // Negative results are clamped, so a sender id of "-5" gives 0.
        val projectNumber = if (parsedProjectNumber > 0L) parsedProjectNumber else 0L
        val event = v4.d_2(
            projectNumber,
            messageId,
            to,
            messageType,
            packageName,
            collapseKey,
            eventPriority,
            ttl,
            topic,
            analyticsLabel,
            composerLabel
        )
        try {
            // The product id defaults to the constant given here when the intent lacks the extra.
            val productId: Int = intent.getIntExtra("google.product_id", 111881503)
            val productData = E2.b_2(productId)
            val encoding = E2.c_2("proto")
            val transformer = k0.n_2(5)
            val factory = transportFactory as r_2
            val supportedEncodings = factory.a
            // Only "proto" is requested; if the factory does not list it, the
            // IllegalArgumentException is caught by the RuntimeException handler below, logged,
            // and nothing is sent.
            if (!supportedEncodings.contains(encoding)) {
                throw IllegalArgumentException(
                    String.format(
                        "%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding,
                        supportedEncodings
                    )
                )
            }
            val transport = P6.d_2(factory.b, encoding, transformer, factory.c)
            transport.S(E2.a_2(v4.e_2(event), productData))
        } catch (e: RuntimeException) {
            Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
        }
    }
}

fun logScionEvent(bundle: Bundle?, event: String?) {
    try {
        Z3.g_2.b()
    } catch (e: IllegalStateException) {
        Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
        return
    }
    // A null bundle is treated as empty, so the payload simply stays empty.
    val extras = bundle ?: Bundle()
    val scionPayload = Bundle()
    val campaignId = extras.getString("google.c.a.c_id")
    if (campaignId != null) {
        scionPayload.putString("_nmid", campaignId)
    }
    val composerLabel = extras.getString("google.c.a.c_l")
    if (composerLabel != null) {
        scionPayload.putString("_nmn", composerLabel)
    }
    val label = extras.getString("google.c.a.m_l")
    // The campaign id and composer label are copied whenever present, even if empty, but label and
    // channel only when non-empty.
    if (!TextUtils.isEmpty(label)) {
        scionPayload.putString("label", label)
    }
    val messageChannel = extras.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(messageChannel)) {
        scionPayload.putString("message_channel", messageChannel)
    }
    val from = extras.getString("from")
    val topic = if (from != null && from.startsWith("/topics/")) from else null
    if (topic != null) {
        scionPayload.putString("_nt", topic)
    }
    val timestamp = extras.getString("google.c.a.ts")
    if (timestamp != null) {
        // A non-numeric timestamp is logged and left out; the rest of the payload is still built.
        try {
            scionPayload.putInt("_nmt", Integer.parseInt(timestamp))
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
        }
    }
    val useDeviceTime = if (extras.containsKey("google.c.a.udt")) extras.getString("google.c.a.udt") else null
    if (useDeviceTime != null) {
        try {
            scionPayload.putInt("_ndt", Integer.parseInt(useDeviceTime))
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
        }
    }
    val messageType = if (com.group_ib.sdk.a0_2.Q(extras)) "display" else "data"
    // The message type is added only for the "_nr" and "_nf" events.
    if ("_nr" == event || "_nf" == event) {
        scionPayload.putString("_nmc", messageType)
    }
    if (Log.isLoggable("FirebaseMessaging", 3)) {
        Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$scionPayload")
    }
    val firebaseApp = Z3.g_2.b()
    firebaseApp.a()
    // A registered analytics connector cannot be used by this build
    if (firebaseApp.d.get(a4.a_2::class.java) != null) {
        throw ClassCastException()
    }
    // Reached only when no a4.a_2 component is registered; the payload built above is dropped
    // after this warning.
    Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
}

/**
 * The state observer is tied to the owner's lifecycle, while effects and failures are each
 * forwarded by a coroutine on the owner's lifecycleScope, which is cancelled when the owner is
 * destroyed.
 */
fun MarchStoreFactory.observeStore(
    lifecycleOwner: LifecycleOwner,
    onState: (Any?) -> Any?,
    onEffect: (Any?) -> Any?,
    onFail: (Any?) -> Any?
) {
    val observer = Y.a_2(onState, 1)
    this.states.observe(lifecycleOwner, observer)
    val effects = this.effects
    val effectScope = lifecycleOwner.lifecycleScope
    val effectCollector = ru.evtatia.sdk.march.ChannelForwarder(effects, onEffect, null)
    z6.y_2.p(effectScope, null, t_2(effectScope, effectCollector, null), 3)
    val failures = this.failures
    val failScope = lifecycleOwner.lifecycleScope
    val failCollector = ru.evtatia.sdk.march.ChannelForwarder(failures, onFail, null)
    z6.y_2.p(failScope, null, t_2(failScope, failCollector, null), 3)
}

/**
 * The caller's list is changed: a ValueAnimator whose duration equals the longest startDelay plus
 * duration is inserted at index 0. With animators of (delay 100, duration 200) and (delay 0,
 * duration 250) the filler lasts 300 ms; an empty list gets a filler of 0 ms.
 */
fun playAnimatorsTogether(set: AnimatorSet, list: ArrayList<Animator>) {
    var currentTotalDuration: Long = 0

    for (current: Animator in list) {
        currentTotalDuration = max(currentTotalDuration, current.startDelay + current.duration)
    }
    // ofInt(0, 0) animates no change in value; it only stretches the set to the computed length.
    val value = ValueAnimator.ofInt(0, 0)
    value.setDuration(currentTotalDuration)
    list.add(0, value)

    set.playTogether(list)
}

/**
 * A null intent or a direct-boot delivery gives false; otherwise the result is true only when
 * "google.c.a.e" is exactly "1", and missing extras give false.
 */
fun hasAnalyticsFlag(intent: Intent?): Boolean {
    return if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.action)) {
        false
    } else "1".equals(intent.extras?.getString("google.c.a.e"))
}
