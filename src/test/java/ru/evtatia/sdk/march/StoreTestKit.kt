package ru.evtatia.sdk.march

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Shadows.shadowOf

// Stores run their logic off the main thread and show states on it: these wait for both.

fun ViewModelProvider.Factory.store(): MarchStoreFactory = create(MarchStoreFactory::class.java)

fun <T> waitFor(what: String, read: () -> T?): T {
    val deadline = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("timed out waiting for $what")
}

inline fun <reified S> MarchStoreFactory.awaitState(): S = waitFor(S::class.java.simpleName) { states.value as? S }

inline fun <reified E> MarchStoreFactory.awaitEffect(): E = waitFor(E::class.java.simpleName) { effects.channel.tryReceive().getOrNull() as? E }
