package result;

/**
 * Kotlin's Result helper as the SBP collectors call it.
 */
public final class ActionTextKt {
    private ActionTextKt() {
    }

    // checkResult: throwOnFailure, the first line of every invokeSuspend.
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
