package P

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** A snapshot int state; h() reads it, i() writes it. */
@Suppress("ClassName")
class b0_2(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    fun h(): Int = intValue

    fun i(value: Int) {
        intValue = value
    }
}
