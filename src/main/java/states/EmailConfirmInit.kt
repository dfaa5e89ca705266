package states

/** The state a new payment state store starts in, before any payment step has run. */
object EmailConfirmInit
