/*
 * Routes a CheckExpiration action to the interactor's expiration check.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

/**
 * Action must be CheckExpiration, else the cast throws.
 */
internal suspend fun CheckExpiration(logic: EmailConfirmBusinessLogic, action: EmailConfirm.Action) =
    logic.interactor.checkExpiration((action as EmailConfirm.Action.CheckExpiration).processType, action.processId, action.expireAt)
