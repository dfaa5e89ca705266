package valbenex.ru.core

typealias ActivityTracker = app.checkout.ActivityCounter
typealias YooKassaLauncher = app.checkout.CheckoutFlow
typealias UrlLink = app.checkout.InvitationAction
typealias TicketLink = app.checkout.LoginState
typealias LinkStatus = app.checkout.EmailConfirmInit
