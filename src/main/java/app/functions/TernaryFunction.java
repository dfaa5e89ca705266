/*
 * Three-argument function type that is both a LambdaHolder and a Kotlin Function3.
 */
package app.functions;

import functional.LambdaHolder;

public interface TernaryFunction<P1, P2, P3, R> extends LambdaHolder, kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
