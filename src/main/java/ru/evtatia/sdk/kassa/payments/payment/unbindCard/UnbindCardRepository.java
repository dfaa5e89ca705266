/*
 * Declares one suspendable call that unbinds a card identified by a string.
 */
package ru.evtatia.sdk.kassa.payments.payment.unbindCard;

import c5.ContinuationImpl;

public interface UnbindCardRepository {

    Object unbind(String str, ContinuationImpl continuationImpl);
}
