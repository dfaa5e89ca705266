/*
 * A click listener that hands its chosen answer to IncomingCallActivity.respondToCall.
 */
package checkout;

import android.view.View;

import valbenex.ru.IncomingCallActivity;

/** Kind 0 accepts the call, kind 1 declines it. */
public final class CallButtonListener implements View.OnClickListener {
    private final IncomingCallActivity activity;
    private final int kind;

    public CallButtonListener(IncomingCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 passes true; every other kind, not just 0, is handled as kind 0.
        activity.respondToCall(kind == 1);
    }
}
