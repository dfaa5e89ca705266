package com.group_ib.sdk

import android.net.ConnectivityManager
import android.net.Network
import app.chat.webview.ChatWebController

/** Kind 1: when a network comes back after a load error, the chat page is retried at once. */
class w0_2(private val controller: ChatWebController, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (kind == 1) controller.mainHandler.post(controller.retryReloadTask)
    }
}
