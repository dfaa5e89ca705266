/*
 * Puts the two-factor navigation host into a plain activity, using a component built on a
 * repository that offers a phone call and then e-mail. The test checks that asking for another way
 * from the call screen opens the e-mail code screen. awaitNode, the text lookup that NoBrowserTest
 * reuses, is defined below the class.
 */
package ru.evtatia.sdk.two_fa

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.two_fa.di.TwoFaActivityComponent
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

@RunWith(RobolectricTestRunner::class)
class PhoneCallRouteTest {
    @Test
    fun fromTheCallAnotherWayOpensTheNextSession() {
        // The order of offered sets which session the entry point opens first and which one comes
        // after it.
        val repository = AuthenticatorRepository().apply { offered = listOf(SessionType.PHONE_CALL, SessionType.EMAIL) }
        val component = TwoFaActivityComponent(repository)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TwoFaNavHost(
                component.entryPointInteractor, component.smsConfirmInteractor, component.phoneCallInteractor,
                component.emailConfirmInteractor, Config("p1"), ResourceMapper(activity.resources), null, {}, {},
                currentComposer, 0
            )
        }
        // The entry point opens the call first; switching from it opens the e-mail code.
        awaitNode(activity, "Другой способ подтверждения").config[SemanticsActions.OnClick].action!!.invoke()
        awaitNode(activity, "Введите код из письма")
        // Spinners never stop: the screen is taken off before the next test.
        activity.setContent {}
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

// Screens show indeterminate progress while loading, so time goes on in bounded steps.
internal fun awaitNode(activity: ComponentActivity, text: String): SemanticsNode {
    // Each of the 100 rounds gives the stores' threads 20 ms of real sleep and the looper 50 ms of
    // time, and the first node with the text is returned.
    repeat(100) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0) as ViewRootForTest
        // Merged semantics put a button's text and its click action on one node, so callers can
        // click what they find.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }?.let { return it }
    }
    // The message names the text that was awaited.
    throw AssertionError("no \"$text\" on screen")
}
