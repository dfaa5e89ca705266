package p5;

/**
 * Kotlin's Result helpers as the decompiled lambdas call them.
 */
public final class H_2 {
    private H_2() {
    }

    // g0: throwOnFailure, the first line of every invokeSuspend.
    public static void g0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
