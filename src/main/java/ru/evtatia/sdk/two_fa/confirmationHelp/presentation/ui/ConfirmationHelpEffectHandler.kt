/*
 * Turns confirmation-help effects into Android side effects. An OpenBrowser effect launches a view
 * intent for a fixed support page. If no activity can handle that intent, a localized notice is
 * sent to the shared notice channel instead.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp

internal class ConfirmationHelpEffectHandler(
    private val context: Context,
    private val noticeChannel: SendChannel<NoticeRequest>
) {
    suspend operator fun invoke(effect: ConfirmationHelp.Effect) {
        // Every other effect type is ignored, so invoke returns without doing anything.
        if (effect is ConfirmationHelp.Effect.OpenBrowser) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://support.example/page?id=536016#feedback")
                context.startActivity(intent, null)
            } catch (exception: ActivityNotFoundException) {
                noticeChannel.send(
                    NoticeRequest.notice(context.getString(R.string.two_fa_error_no_browser))
                )
            }
        }
    }
}
