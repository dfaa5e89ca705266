/*
 * Coroutine lambda that forwards each emitted notice request to a notice service. create makes a
 * fresh instance bound to the same service, with the incoming request stored as its state. invoke
 * builds such an instance and runs it at once, and invokeSuspend sends the stored request to the
 * service.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

import continuation.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import app.functions.BinaryFunction;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeRequest;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class NoticeActionCollector extends coroutines.SuspendLambda implements BinaryFunction {
    public Object state;
    public final NoticeService noticeView;

    public NoticeActionCollector(NoticeService noticeView, Continuation completion) {
        super(2, completion);
        this.noticeView = noticeView;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        NoticeActionCollector noticeActionCollector = new NoticeActionCollector(this.noticeView, completion);
        noticeActionCollector.state = value;
        return noticeActionCollector;
    }

    @Override
    public final Object invoke(Object noticeRequest, Object continuation) {
        return ((NoticeActionCollector) create((NoticeRequest) noticeRequest, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in as the resume value is rethrown here, before any request is
        // sent.
        ResultKt.throwOnFailure(obj);
        ((NoticeRequest) this.state).sendTo(this.noticeView);
        return Unit.INSTANCE;
    }
}
