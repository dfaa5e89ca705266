/*
 * Four-argument function type that is both a LambdaHolder and a Kotlin Function4.
 */
package app.functions;

import functional.LambdaHolder;

public interface QuaternaryFunction<P1, P2, P3, P4, R> extends LambdaHolder, kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
