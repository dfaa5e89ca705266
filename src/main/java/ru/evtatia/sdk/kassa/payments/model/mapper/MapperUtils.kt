/*
 * Groups unrelated helpers: a fee mapper, a Compose entry that routes a store's effects and states
 * to the tokenize screen, a chunked stream reader, a reflective annotation factory, a
 * type-parameter substitution builder, a cached-drawing composable and View visibility extensions.
 * The helpers share no state. The one pairing is that readAllBytes fills a queue of growing
 * chunks, which joinChunks then merges into one array. MapperUtils itself only declares an
 * active/enabled flag pair for subclasses.
 */
package ru.evtatia.sdk.kassa.payments.model.mapper

import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalContext
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import n6.F_2
import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.Fee
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter
import ru.evtatia.sdk.kassa.payments.model.PaymentFee
import ru.evtatia.sdk.kassa.payments.model.observeEffects
import ru.evtatia.sdk.kassa.payments.model.observeState
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiCallbacks
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState
import ru.evtatia.sdk.kassa.payments.tokenize.TokenizeStart
import ru.evtatia.sdk.march.MarchStoreFactory

/**
 * Subclasses must supply the enabled flag; the active flag is optional, since by default it reads
 * false and ignores writes.
 */
internal abstract class MapperUtils {

    open fun isActive(): Boolean = false

    open fun setActive(value: Boolean) {}

    abstract fun isEnabled(): Boolean

    abstract fun setEnabled(value: Boolean)

    companion object {

        // Each part of the fee is mapped on its own; a null service or counterparty stays null in
        // the result.
        fun mapFee(fee: Fee): PaymentFee {
            with(fee) {
                return PaymentFee(
                    service = service?.let(::map),
                    counterparty = counterparty?.let(::map),
                )
            }
        }

        // Connects the store to the screen: effects go to a handler, and each emitted state is
        // mapped to a screen state before rendering.
        @Composable
        fun TokenizeContent(
            errorFormatter: ErrorFormatter,
            viewModel: MarchStoreFactory,
            state: TokenizeState?,
            uiState: TokenizeUiState?,
            callbacks: TokenizeUiCallbacks?,
            paymentCallbacks: TokenizeUiCallbacks?,
        ) {
            val context = LocalContext.current

            // Keyed on the three callback sources, so the lambda is rebuilt only when one of them
            // changes and effects then reach the new callbacks.
            val effectHandler: suspend (Any?) -> Unit = remember(uiState, callbacks, paymentCallbacks) {
                { effect -> handleTokenizeEffect(effect, uiState, callbacks, paymentCallbacks) }
            }

            observeEffects(viewModel.effects, effectHandler)

            // TokenizeStart is the starting value until the store emits its first state.
            val screenState = observeState(viewModel.states, TokenizeStart) { tokenizeState ->
                mapTokenizeScreenState(tokenizeState, errorFormatter, context, viewModel, state)
            }
            TokenizeScreen(screenState.value)
        }

        /**
         * Reads all bytes from an input stream.
         * Returns an array with the bytes read.
         * Throws [OutOfMemoryError] if the input is larger than fits in a byte array.
         */
        @Throws(IOException::class)
        fun readAllBytes(input: InputStream): ByteArray {
            val buffers = ArrayDeque<ByteArray>(INITIAL_BUFFERS)
            // With highestOneBit(0) being 0, this works out to min(DEFAULT_BUFFER_SIZE, 128), so
            // the first chunk holds 128 bytes.
            var capacity = minOf(DEFAULT_BUFFER_SIZE, maxOf(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0

            // Each pass allocates one chunk and fills it before starting the next, so every chunk
            // but the last is full; joinChunks relies on this.
            while (totalRead < MAX_BUFFER_SIZE) {
                // The chunk is trimmed so that the running total never passes MAX_BUFFER_SIZE.
                val buf = ByteArray(minOf(capacity, MAX_BUFFER_SIZE - totalRead))
                buffers.add(buf)

                var nRead = 0
                while (nRead < buf.size) {
                    // read may return fewer bytes than asked, so the inner loop keeps reading into
                    // the same chunk until it is full or the stream ends.
                    val n = input.read(buf, nRead, buf.size - nRead)
                    if (n == -1) {
                        // Example: a 300-byte stream fills the 128-byte chunk, then puts 172 bytes
                        // into a 512-byte chunk before -1, so joinChunks receives a total of 300.
                        return joinChunks(buffers, totalRead)
                    }
                    nRead += n
                    totalRead += n
                }
                // Grow the next buffer, saturating at the Int range
                val grown = capacity.toLong() * (if (capacity < 4096) 4 else 2)
                // Chunk sizes run 128, 512, 2048, 8192, and then double each time.
                capacity = when {
                    grown > Int.MAX_VALUE -> Int.MAX_VALUE
                    grown < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> grown.toInt()
                }
            }
            // Reaching the cap means every allowed byte was read; one more byte shows the stream
            // does not fit.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }

            return joinChunks(buffers, MAX_BUFFER_SIZE)
        }

        // This is only the starting capacity of the chunk queue; the deque grows past it as
        // needed.
        private const val INITIAL_BUFFERS = 20

        private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

        /** Returns a byte array containing the specified chunks.  */
        private fun joinChunks(chunks: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }
            // When the stream ended inside the first chunk, that chunk may be larger than
            // totalLen. For example, 100 bytes in the 128-byte chunk gives actualLen -28, so the
            // loop is skipped and copyOf(100) drops the spare bytes.
            val result = chunks.remove()
            if (result.size == totalLen) {
                return result
            }
            // actualLen counts the bytes still to copy, so totalLen - actualLen is where the
            // previous copy ended.
            var actualLen = totalLen - result.size
            val joined = result.copyOf(totalLen)
            while (actualLen > 0) {
                val chunk = chunks.remove()
                // Only the last chunk can be partly filled, so the min limits the copy to the
                // bytes actually read into it.
                val bytesToCopy = minOf(actualLen, chunk.size)
                chunk.copyInto(joined, destinationOffset = totalLen - actualLen, startIndex = 0, endIndex = bytesToCopy)
                actualLen -= bytesToCopy
            }
            return joined
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> createAnnotationInstance(
            annotationClass: Class<T>,
            values: Map<String, Any>,
            methods: List<Method>
        ): T {
            // Both values are lazy: each is computed on first use and reused for every later call
            // on the proxy.
            val hashCodeValue by lazy {
                // Follows the java.lang.annotation.Annotation hashCode rule: the sum over members
                // of (127 * name hash) xor value hash, an array's taken from its contents
                // (deepHashCode of a one-element array is 31 + that hash).
                values.entries.sumOf { (name, value) -> (127 * name.hashCode()) xor (Arrays.deepHashCode(arrayOf(value)) - 31) }
            }

            val toStringValue by lazy {
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, separator = ", ", prefix = "(", postfix = ")") { (name, value) ->
                        "$name=$value"
                    }
                }
            }

            // Create annotation instance; the proxy handler answers toString, equals, hashCode
            // and the annotation's own members
            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass)
            ) { _, method, args ->
                when (val name = method.name) {
                    "annotationType" -> annotationClass
                    "toString" -> toStringValue
                    "hashCode" -> hashCodeValue
                    else -> if (name == "equals" && args != null && args.size == 1) {
                        val other = args[0]
                        // Equal only to instances of the same annotation type whose every listed
                        // member returns the stored value; arrays are compared by their contents.
                        annotationClass.isInstance(other) &&
                            methods.all { Objects.deepEquals(it.invoke(other), values[it.name]) }
                    } else {
                        // Any other method, including the annotation's own members, returns the
                        // stored value by name, or null when the map has no entry for it.
                        values[name]
                    }
                }
            } as T
        }

        // Pairs parameters by position: the i-th type constructor of from maps to a projection of
        // the i-th default type of to, and zip drops the extras when the counts differ.
        fun buildTypeSubstitution(
            from: ClassDescriptor,
            to: ClassDescriptor
        ): F_2 {
            // Only the sizes are read here; they are not compared
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size

            val original =
                from.declaredTypeParameters.map { it.typeConstructor }
            val target =
                to.declaredTypeParameters.map { TypeProjectionImpl(it.defaultType) }

            return F_2(original.zip(target).toMap(), 1)
        }

        // The Spacer has no content of its own, so its size comes from modifier; drawWithCache
        // keeps objects built in onDraw until the size or a read state changes.
        @Composable
        fun drawComposable(
            modifier: Modifier,
            onDraw: (CacheDrawScope) -> DrawResult
        ) {
            Spacer(
                modifier = modifier.drawWithCache(onDraw)
            )
        }

        // GONE also removes the view from layout, so it takes no space; show restores it as
        // VISIBLE.
        fun View.hide() {
            visibility = View.GONE
        }

        fun View.show() {
            visibility = View.VISIBLE
        }
    }
}
