/*
 * Exercises the store layer through two factories: a counter built with createStore and a command
 * runner built with StoreViewModelFactory. States are read from store.states and effects from the
 * effects channel. waitFor idles the main looper between reads, because the stores do their work
 * off the main thread. The third test attaches observeStore to a live activity and expects states,
 * effects and failures to reach their callbacks.
 */
package ru.evtatia.sdk.march

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Collections
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.kassa.payments.model.mapper.addStep
import ru.evtatia.sdk.kassa.payments.model.mapper.createStore
import ru.evtatia.sdk.kassa.payments.model.mapper.observeStore

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private data class Count(val value: Int)
    private object Add
    private object Done

    // Counts Add actions; at 2 it also shows the Done effect.
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = createStore(
            "Counter",
            { store -> Outcome(listOf(suspend { store.showState(Count(0)) }), Count(0)) },
            { store ->
                { state: Any?, action: Any? ->
                    val next = Count((state as Count).value + if (action == Add) 1 else 0)
                    MarchScope(next).apply {
                        addStep { store.showState(next) }
                        // The Done step never returns, so it stays running after the effect is
                        // shown.
                        if (next.value == 2) addStep { store.showEffect(Done); awaitForeverStep() }
                    }.let { Outcome(it.sources, it.state) }
                }
            },
        ) as T
    }

    private suspend fun awaitForeverStep(): Any? = ru.evtatia.sdk.kassa.payments.model.mapper.awaitForever()

    @Test
    fun aStoreShowsStatesTakesActionsAndShowsEffects() {
        val store = factory.store()
        assertEquals(Count(0), store.awaitState<Count>())
        store.dispatch(Add)
        waitFor("count 1") { (store.states.value as Count).takeIf { it.value == 1 } }
        store.dispatch(Add)
        waitFor("count 2") { (store.states.value as Count).takeIf { it.value == 2 } }
        store.awaitEffect<Done>()
    }

    @Test
    fun everyCommandRunsInTurnAndEachOfItsActionsComesBack() {
        val release = CountDownLatch(1)
        val ran = Collections.synchronizedList(ArrayList<Any?>())
        // The last action is the state; an action "run X" also gives the command X, whose action is "done X".
        val store = StoreViewModelFactory(
            "Commands",
            Pair("start", "first"),
            { _, action -> Pair(action, (action as String).removePrefix("run ").takeIf { it != action }) },
            { command, _ -> ran += command; if (command == "first") release.await(); "done $command" },
        ).store()
        val seen = ArrayList<Any?>()
        store.states.observeForever { seen += it }
        waitFor("the first command") { ran.takeIf { "first" in it } }
        // Two more commands arrive while the first still runs.
        store.dispatch("run second")
        // The state becomes run second while the first command is still held, so reducing does not
        // wait on running commands.
        waitFor("the second state") { seen.takeIf { "run second" in it } }
        store.dispatch("run third")
        waitFor("the third state") { seen.takeIf { "run third" in it } }
        release.countDown()
        waitFor("every command's action") { seen.takeIf { it.containsAll(listOf("done first", "done second", "done third")) } }
        // The commands are recorded in dispatch order.
        assertEquals(listOf("first", "second", "third"), ran.toList())
    }

    @Test
    fun anObserverGetsTheStatesEffectsAndFailuresThemselves() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val store = factory.store()
        val seen = ArrayList<Any?>()
        store.observeStore(owner, onState = { seen.add(it) }, onEffect = { seen.add(it) }, onFail = { seen.add(it) })
        store.dispatch(Add)
        waitFor("count 1") { seen.takeIf { Count(1) in it } }
        store.dispatch(Add)
        // The failure is sent straight into the failures channel and is expected at onFail.
        store.failures.trySend("failed")
        // Count(0) is the start state shown by the first step.
        waitFor("the effect and the failure") { seen.takeIf { Count(0) in it && Done in it && "failed" in it } }
    }
}
