/*
 * One-argument function type that is both a LambdaHolder and a Kotlin Function1.
 */
package app.functions;

import functional.LambdaHolder;

public interface UnaryFunction<P1, R> extends LambdaHolder, kotlin.jvm.functions.Function1<P1, R> {
    R invoke(P1 p1);
}
