/*
 * Collects unrelated top-level helpers for the payment SDK: a Compose box that paints a
 * background, a mapper from confirmation sources to request objects, the card-unbinding screen,
 * pointer-gesture loops, Firebase library-version components, a one-time notification-delegation
 * setup and registration helpers on MarchScope. Only the unbind screen ties pieces together. It
 * takes a store from a ViewModelProvider, starts the unbind flow once, routes store effects to
 * handleUnbindEffect, renders mapped store states through UnbindCardContent and sends UI events
 * back through store::dispatch. The other functions keep no shared state between calls.
 */
package ru.evtatia.sdk.kassa.payments.model.mapper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersion
import com.google.firebase.platforminfo.LibraryVersionComponent
import consumer.ThrowableConsumer
import items.ItemGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.mapping.MappingFunction
import noticeui.rememberNoticeService
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationAttrsExternalRequest
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationAttrsMobileApplicationRequest
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationAttrsRedirectRequest
import ru.evtatia.sdk.kassa.payments.api.model.tokens.ConfirmationRequest
import ru.evtatia.sdk.kassa.payments.extensions.UnbindCardContent
import ru.evtatia.sdk.kassa.payments.extensions.notificationPreferences
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.ExternalConfirmation
import ru.evtatia.sdk.kassa.payments.model.LinkedCard
import ru.evtatia.sdk.kassa.payments.model.LinkedCardModel
import ru.evtatia.sdk.kassa.payments.model.MobileAppConfirmation
import ru.evtatia.sdk.kassa.payments.model.RedirectConfirmation
import ru.evtatia.sdk.kassa.payments.model.ConfirmationSource
import ru.evtatia.sdk.kassa.payments.model.collectState
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.kassa.payments.unbind.impl.handleUnbindEffect
import ru.evtatia.sdk.kassa.payments.unbind.impl.startUnbindCard
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardViewState
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindInitialState
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiState
import ru.evtatia.sdk.march.BackPressHandler
import ru.evtatia.sdk.march.HandlerEntry
import ru.evtatia.sdk.march.ListenerEntry
import ru.evtatia.sdk.march.MarchScope
import ru.evtatia.sdk.march.MarchStoreFactory
import kotlin.coroutines.coroutineContext

/**
 * Paints painter behind an empty layout clipped to its bounds. The measure policy ignores children
 * and takes the minimum width and height of the incoming constraints, so the box is visible only
 * when the modifier forces a size: a 48 by 48 size modifier gives min constraints of 48 by 48.
 */
@Composable
fun DrawBackgroundBox(
    painter: Painter,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f
) {
    Layout(
        modifier = modifier
            .then(Modifier)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = null
            ),
        measurePolicy = MeasurePolicy { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    )
}

/**
 * Gives each confirmation source the matching ConfirmationType. Redirect and mobile-app requests
 * carry the source's returnUrl, and the external request carries none. The when has no else
 * branch, so a new ConfirmationSource subtype will not compile until it gets a branch here.
 */
fun ConfirmationSource.toConfirmationRequest(): ConfirmationRequest =
    when (this) {
        is ExternalConfirmation -> ConfirmationAttrsExternalRequest(ConfirmationType.EXTERNAL)
        is RedirectConfirmation -> ConfirmationAttrsRedirectRequest(
            ConfirmationType.REDIRECT,
            returnUrl,
        )
        is MobileAppConfirmation -> ConfirmationAttrsMobileApplicationRequest(
            ConfirmationType.MOBILE_APPLICATION,
            returnUrl,
        )
    }

@Composable
fun UnbindCardScreen(
    reporter: MetricsReporter,
    card: LinkedCard,
    unbindModel: LinkedCardModel,
    viewModelFactory: ViewModelProvider.Factory,
    throwableConsumer: ThrowableConsumer,
    uiState: UnbindUiState
) {
    // Fails with an IllegalStateException when composed outside a ViewModelStoreOwner.
    val owner = LocalViewModelStoreOwner.current ?: error("CompositionLocal LocalViewModelStoreOwner not present")
    // The fixed key makes every composition under the same owner reuse one store, so its state
    // survives recomposition and configuration changes.
    val viewModel = ViewModelProvider(owner.viewModelStore, viewModelFactory).get(
        "UNBIND_CARD",
        MarchStoreFactory::class.java
    )
    val store = viewModel
    // Keyed on Unit, so the unbind flow starts once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        startUnbindCard(store, card, unbindModel)
    }

    val dismissState = remember { mutableStateOf(false) }
    val dismissStateObserver = dismissState
    val eventSlot = store::dispatch
    val context = LocalContext.current
    val noticeHostState = remember { SnackbarHostState() }
    val warningHandler = rememberNoticeService(noticeHostState)
    // Effects may set dismissStateObserver, show notices through warningHandler or pass errors to
    // throwableConsumer. All of these are created above, so this call must stay after them.
    observeEffects(store.effects) { effect ->
        handleUnbindEffect(effect, throwableConsumer, dismissStateObserver, warningHandler, context)
    }
    // The cast throws if the mapped state is not an UnbindCardViewState. Every state the store
    // emits must therefore keep that type, starting from UnbindInitialState.
    val viewState = collectState(store.states, UnbindInitialState, MappingFunction.DEFAULT).value as UnbindCardViewState
    UnbindCardContent(reporter, uiState, eventSlot, viewState, noticeHostState, warningHandler)
    // Rebuilt only when uiState changes, so a back press always calls onBack of the current
    // uiState.
    val dismissCallback = remember(uiState) {
        { uiState.onBack() }
    }
    BackPressHandler(false, dismissCallback)
}

/**
 * Returns at once when no pointer in the current event is pressed. Otherwise it keeps reading
 * events on the Final pass until every pointer is up. With two fingers down and one lifted, one
 * change is still pressed, so the loop waits for the second finger.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    if (currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}

/**
 * Runs block once per gesture inside one pointer scope. Waiting for all pointers to be released
 * between runs keeps a press that block left unfinished from starting the next gesture.
 * A gesture that block ends by cancelling (a timed-out press) waits for the release too; only
 * the pointer scope's own cancellation ends the loop.
 */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    // Captured outside awaitPointerEventScope so that the loop condition and the catch below test
    // the calling coroutine's cancellation, not a gesture's.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                if (currentContext.isActive) awaitAllPointersUp() else throw e
            }
        }
    }
}

/**
 * Adds a fixed name and version to the Firebase component set of LibraryVersion, so each such
 * component contributes one entry to that set.
 */
fun libraryVersionComponent(sdkName: String, version: String): Component<*> {
    val libraryVersion = LibraryVersion.create(sdkName, version)
    return Component.intoSet(libraryVersion, LibraryVersion::class.java)
}

/**
 * Like libraryVersionComponent, but the version is computed when the container builds the
 * component, by running extractor on the Context. The required Context dependency declared here is
 * what lets container.get return a Context.
 */
fun contextLibraryVersionComponent(
    sdkName: String,
    extractor: LibraryVersionComponent.VersionExtractor<Context>
): Component<*> =
    Component.intoSetBuilder(LibraryVersion::class.java)
        .add(Dependency.required(Context::class.java))
        .factory { container ->
            LibraryVersion.create(sdkName, extractor.extract(container.get(Context::class.java)))
        }
        .build()

fun ItemGroup.itemCount(): Int = items().size

/**
 * Does nothing once the preference flag proxy_notification_initialized is true. Otherwise it reads
 * the boolean firebase_messaging_notification_delegation_enabled from the app's manifest metadata.
 * A missing package manager, application info, metadata bundle or key, or a NameNotFoundException,
 * each fall back to true. An app whose manifest sets the key to false gets enabled = false.
 */
fun initializeProxyNotification(context: Context) {
    if (!notificationPreferences(context).getBoolean("proxy_notification_initialized", false)) {
        val enabled: Boolean = try {
            val applicationContext = context.applicationContext
            val packageManager: PackageManager? = applicationContext.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? =
                    packageManager.getApplicationInfo(applicationContext.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null &&
                        metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                    ) {
                        applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
        // Only API level 29 and above run g_2 with the computed flag. Lower levels just create an
        // already completed task.
        if (Build.VERSION.SDK_INT >= 29) {
            val completionSource = TaskCompletionSource<Void>()
            androidx.fragment.app.g_2(context, enabled, completionSource).run()
        } else {
            Tasks.forResult<Void>(null)
        }
    }
}

/**
 * addHandler and addListener both append to the same sources collection and differ only in the
 * entry type that wraps the function.
 */
fun MarchScope.addHandler(func: (Any?) -> Unit) {
    sources.add(HandlerEntry(func))
}

fun MarchScope.addListener(listener: (Any?) -> Unit) {
    sources.add(ListenerEntry(listener))
}

// Suspends until the calling coroutine is cancelled; never resumes normally.
suspend fun awaitForever(): Nothing = suspendCancellableCoroutine { }
