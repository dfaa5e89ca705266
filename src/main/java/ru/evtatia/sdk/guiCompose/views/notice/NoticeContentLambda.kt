/*
 * Stores one snackbar's data and three colors as a two-argument composable function, so invoking
 * it with a Composer runs NoticeContent again with the same stored values.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import noticeui.NoticeContent

/**
 * Composable-обёртка: повторно вызывает NoticeContent с сохранёнными аргументами.
 */
internal class NoticeContentLambda(
    val data: SnackbarData,
    val backgroundColor: Long,
    val contentColor: Long,
    val actionColor: Long,
    changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The call uses only the stored fields, in constructor order, followed by the composer and the
     * fixed value from updateChangedFlags(9).
     */
    override fun invoke(composer: Composer, flags: Int) {
        NoticeContent(data, backgroundColor, contentColor, actionColor, composer, updateChangedFlags(9))
    }
}
