package ru.evtatia.sdk.kassa.payments.api

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Sizes in sp as packed values, the way a TextUnit stores them: the sp type bit over the float's bits. */
@Suppress("ClassName")
object b_2 {
    private const val SP_TYPE = 0x1_0000_0000L

    @JvmStatic
    fun t(value: Int): Long = SP_TYPE or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    /** The same with a fraction (letter spacing). */
    @JvmStatic
    fun s(value: Double): Long = SP_TYPE or (value.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)

    fun unpack(packed: Long): TextUnit = Float.fromBits(packed.toInt()).sp
}
