package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure;
import ru.evtatia.sdk.kassa.payments.model.PaymentOption;
import ru.evtatia.sdk.kassa.payments.model.PaymentResult;
import ru.evtatia.sdk.kassa.payments.model.PaymentResultParams;

/**
 * The payment auth's suspending work, as the frames beside it resume it: each method keeps its
 * progress in its own continuation (AuthStepContinuation, AuthCheckContinuation...), which enters
 * it again with the top bit of label set and null arguments. The store runs step for its actions;
 * authorize and complete pay an option through the gateway once its code is known.
 */
public final class PaymentAuthInteractor {
    private static final String RESUMED = "call to 'resume' before 'invoke' with coroutine";

    final AuthProcessor processor;
    final PaymentAuthChecker checker;
    final Gateway gateway;
    // The sum in auth, the last code session and when it came (its seconds count from then).
    Amount amount;
    PaymentResultParams session;
    long sessionAt;
    // The option to confirm once its auth has passed.
    PaymentOption option;

    public PaymentAuthInteractor(AuthProcessor authProcessor, PaymentAuthChecker paymentAuthChecker, Gateway gateway) {
        this.processor = authProcessor;
        this.checker = paymentAuthChecker;
        this.gateway = gateway;
    }

    /** The work of one store action; gives the next action, or the action itself if it needs none. */
    public final Object step(Object action, Continuation<Object> continuation) {
        AuthStepContinuation frame;
        if (continuation instanceof AuthStepContinuation && (((AuthStepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthStepContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthStepContinuation(this, CallerContinuation.of(continuation));
        }
        if (frame.label == 1) {
            p5.H_2.g0(frame.result);
            return frame.result;
        }
        if (frame.label != 0) {
            throw new IllegalStateException(RESUMED);
        }
        frame.label = 1;
        if (action instanceof ProcessAuthParams) {
            ProcessAuthParams params = (ProcessAuthParams) action;
            this.amount = params.getAmount();
            // A new code waits until the last session allows one.
            return params.getFirst() ? flow(frame) : retry(this.session, frame);
        }
        if (action instanceof ProcessAuthRequired) {
            ProcessAuthRequired required = (ProcessAuthRequired) action;
            return check(frame, required.getPassphrase(), required.getLinkWalletToApp());
        }
        return action;
    }

    /** Starts the auth of the sum from the beginning: a first code with all its attempts. */
    public final Object flow(Continuation<Object> continuation) {
        AuthFlowContinuation frame;
        if (continuation instanceof AuthFlowContinuation && (((AuthFlowContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthFlowContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthFlowContinuation(this, CallerContinuation.of(continuation));
        }
        if (frame.label == 1) {
            p5.H_2.g0(frame.result);
            return frame.result;
        }
        if (frame.label != 0) {
            throw new IllegalStateException(RESUMED);
        }
        frame.label = 1;
        return this.processor.process(frame, this.amount, true);
    }

    /** A new code: waits out the session's seconds, then drops its code for another. */
    public final Object retry(PaymentResultParams paymentResultParams, Continuation<Object> continuation) {
        AuthRetryContinuation frame;
        if (continuation instanceof AuthRetryContinuation && (((AuthRetryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthRetryContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthRetryContinuation(this, CallerContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                // No code was seen yet: there is nothing to wait for, the auth starts anew.
                if (paymentResultParams == null) {
                    frame.label = 2;
                    return flow(frame);
                }
                frame.cachedInteractor = this;
                frame.label = 1;
                if (poll(paymentResultParams, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                p5.H_2.g0(frame.result);
                break;
            case 2:
                p5.H_2.g0(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException(RESUMED);
        }
        PaymentAuthInteractor interactor = frame.cachedInteractor;
        frame.label = 2;
        return interactor.cancel(frame, interactor.amount, false);
    }

    /** Waits until the session allows a new code: its seconds, counted from when it came. */
    public final Object poll(PaymentResultParams paymentResultParams, Continuation<Object> continuation) {
        AuthPollContinuation frame;
        if (continuation instanceof AuthPollContinuation && (((AuthPollContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthPollContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthPollContinuation(this, CallerContinuation.of(continuation));
        }
        if (frame.label == 1) {
            p5.H_2.g0(frame.result);
            return W4.Unit.INSTANCE;
        }
        if (frame.label != 0) {
            throw new IllegalStateException(RESUMED);
        }
        // A session not seen here counts from now.
        long from = paymentResultParams == this.session ? this.sessionAt : System.currentTimeMillis();
        long left = from + paymentResultParams.getNextSessionTimeLeft() * 1000L - System.currentTimeMillis();
        frame.label = 1;
        if (left > 0 && DelayKt.delay(left, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        return W4.Unit.INSTANCE;
    }

    /** Drops the code sent and asks the API for another (first: with all the attempts again). */
    public final Object cancel(Continuation<Object> continuation, Amount amount, boolean first) {
        AuthCancelContinuation frame;
        if (continuation instanceof AuthCancelContinuation && (((AuthCancelContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthCancelContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthCancelContinuation(this, CallerContinuation.of(continuation));
        }
        if (frame.label == 1) {
            p5.H_2.g0(frame.result);
            return frame.result;
        }
        if (frame.label != 0) {
            throw new IllegalStateException(RESUMED);
        }
        this.session = null;
        frame.label = 1;
        return this.processor.process(frame, amount, first);
    }

    /** Checks the entered code with the API and hands its answer to handleResult. */
    public final Object check(Continuation<Object> continuation, String passphrase, boolean linkWalletToApp) {
        AuthCheckContinuation frame;
        if (continuation instanceof AuthCheckContinuation && (((AuthCheckContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthCheckContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthCheckContinuation(this, CallerContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object answer;
        switch (frame.label) {
            case 0:
                frame.cachedInteractor = this;
                frame.label = 1;
                answer = this.checker.check(passphrase, linkWalletToApp, frame);
                if (answer == suspended) {
                    return suspended;
                }
                break;
            case 1:
                p5.H_2.g0(frame.result);
                answer = frame.result;
                break;
            case 2:
                p5.H_2.g0(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException(RESUMED);
        }
        frame.label = 2;
        return frame.cachedInteractor.handleResult(answer, frame);
    }

    /**
     * Turns an answer (the checker's action, or the gateway's result) into the next action. A code
     * session is kept for a later new code; a passed auth with an option waiting confirms it.
     */
    public final Object handleResult(Object answer, Continuation<Object> continuation) {
        AuthResultContinuation frame;
        if (continuation instanceof AuthResultContinuation && (((AuthResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthResultContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthResultContinuation(this, CallerContinuation.of(continuation));
        }
        if (frame.label == 1) {
            p5.H_2.g0(frame.result);
            return frame.result;
        }
        if (frame.label != 0) {
            throw new IllegalStateException(RESUMED);
        }
        Object action = answer;
        // The gateway refuses a password with the session to try again in; any other answer passes.
        if (answer instanceof PaymentResult) {
            Object value = ((PaymentResult) answer).getValue();
            action = value instanceof PaymentError ? new AuthRedirect(((PaymentError) value).getParams()) : ProcessAuthSuccess.INSTANCE;
        } else if (answer instanceof PaymentFailure) {
            action = new ProcessAuthFailed(((PaymentFailure) answer).getException());
        }
        if (action instanceof AuthRedirect) {
            this.session = ((AuthRedirect) action).getParams();
            this.sessionAt = System.currentTimeMillis();
        }
        if (action instanceof ProcessAuthSuccess && this.option != null) {
            frame.label = 1;
            return complete(this.option, frame);
        }
        return action;
    }

    /** Confirms the option at the gateway once its auth has passed. */
    public final Object complete(PaymentOption paymentOption2, Continuation<Object> continuation) {
        AuthCompleteContinuation frame;
        if (continuation instanceof AuthCompleteContinuation && (((AuthCompleteContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthCompleteContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthCompleteContinuation(this, CallerContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object answer;
        switch (frame.label) {
            case 0:
                frame.cachedInteractor = this;
                // Confirmed once: the answer's success must not confirm it again.
                this.option = null;
                frame.label = 1;
                answer = this.gateway.confirm(paymentOption2, frame);
                if (answer == suspended) {
                    return suspended;
                }
                break;
            case 1:
                p5.H_2.g0(frame.result);
                answer = frame.result;
                break;
            case 2:
                p5.H_2.g0(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException(RESUMED);
        }
        frame.label = 2;
        return frame.cachedInteractor.handleResult(answer, frame);
    }

    /** Pays the option with its password at the gateway; once accepted, complete confirms it. */
    public final Object authorize(PaymentOption paymentOption2, String sessionToken, Continuation<Object> continuation) {
        AuthSessionContinuation frame;
        if (continuation instanceof AuthSessionContinuation && (((AuthSessionContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthSessionContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthSessionContinuation(this, CallerContinuation.of(continuation));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object answer;
        switch (frame.label) {
            case 0:
                frame.cachedInteractor = this;
                frame.sessionToken = sessionToken;
                this.option = paymentOption2;
                frame.label = 1;
                answer = this.gateway.authorize(paymentOption2, sessionToken, frame);
                if (answer == suspended) {
                    return suspended;
                }
                break;
            case 1:
                p5.H_2.g0(frame.result);
                answer = frame.result;
                break;
            case 2:
                p5.H_2.g0(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException(RESUMED);
        }
        PaymentAuthInteractor interactor = frame.cachedInteractor;
        // A refused or failed password leaves nothing to confirm.
        if (!(answer instanceof PaymentResult) || ((PaymentResult) answer).getValue() instanceof PaymentError) {
            interactor.option = null;
        }
        frame.label = 2;
        return interactor.handleResult(answer, frame);
    }
}
