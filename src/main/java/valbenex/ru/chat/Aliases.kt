package valbenex.ru.chat

typealias ChatWebViewHolder = app.chat.webview.ChatWebController
typealias IncomingCall = app.chat.webview.CallAction
