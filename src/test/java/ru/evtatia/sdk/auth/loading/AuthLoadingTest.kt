/*
 * Builds the loading screen through the Dagger-generated module factory with hand-made providers
 * and shows it in a Robolectric activity. The test records the route the screen opens through the
 * Router and reads its one text from the Compose semantics tree. The second test round-trips the
 * screen's arguments through a SavedStateHandle.
 */
package ru.evtatia.sdk.auth.loading

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.loading.di.AuthLoadingModule
import ru.evtatia.sdk.auth.loading.di.AuthLoadingModule_ProvidesAuthLoadingUserConfirmationFragmentFactory
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.utils.ResourceMapper

@RunWith(RobolectricTestRunner::class)
class AuthLoadingTest {
    private val process = EnrollmentProcess("p-1", Config.ProcessType.LOGIN, "phone")

    @Test
    fun theDaggerFactoryGivesTheLoadingScreenThatOpensTheProcessStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The Router lambda appends each route it is asked to open, so both the order and the
        // count can be asserted.
        val routes = mutableListOf<String>()
        val fragment = AuthLoadingModule_ProvidesAuthLoadingUserConfirmationFragmentFactory.create(
            AuthLoadingModule(),
            Provider { Router { routes += it } },
            Provider { ProcessMapper() },
            Provider { ResourceMapper(activity.resources) },
        ).get()
        // The arguments go on before the fragment is added, so they are present when it is
        // created.
        fragment.arguments = AuthLoadingUserConfirmationFragmentArgs.Builder(process).build().toBundle()
        // commitNow runs the transaction at once, so the view exists and the route is recorded by
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment is AuthLoadingUserConfirmationFragment)
        assertEquals(listOf("login/phone"), routes)
        // The fragment's view holds the Compose root as its first child. As a ViewRootForTest,
        // that root exposes the semantics tree.
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Выполняем вход…"), texts)
        // The spinner never stops: it is taken off screen so later tests' compositions can run.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Idling for 100 ms lets the main looper run the work left by the removal.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    // The saved-state form tells a missing process from a null one, like the bundle form.
    @Test
    fun argsFromSavedState() {
        val args = AuthLoadingUserConfirmationFragmentArgs.Builder(process).build()
        assertEquals(args, AuthLoadingUserConfirmationFragmentArgs.fromSavedStateHandle(args.toSavedStateHandle()))
        val missing = assertThrows(IllegalArgumentException::class.java) {
            // An empty handle has no process key at all.
            AuthLoadingUserConfirmationFragmentArgs.fromSavedStateHandle(SavedStateHandle())
        }
        assertTrue(missing.message!!.contains("is missing"))
        val empty = assertThrows(IllegalArgumentException::class.java) {
            // Here the key exists but holds null, which gives a different message.
            AuthLoadingUserConfirmationFragmentArgs.fromSavedStateHandle(SavedStateHandle(mapOf("process" to null)))
        }
        assertTrue(empty.message!!.contains("non-null"))
    }
}
