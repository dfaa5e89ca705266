package ru.evtatia.sdk.kassa.payments.unbind.impl;

import c5.ContinuationImpl;

/**
 * The continuation the unbind repository is handed: when it answers later, its answer goes to
 * the waiting caller as it is.
 */
final class UnbindResume extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    UnbindResume(kotlin.coroutines.Continuation<?> completion) {
        super((kotlin.coroutines.Continuation<Object>) completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }
}
