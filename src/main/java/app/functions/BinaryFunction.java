/*
 * Two-argument function type that is both a LambdaHolder and a Kotlin Function2.
 */
package app.functions;

import functional.LambdaHolder;

public interface BinaryFunction<P1, P2, R> extends LambdaHolder, kotlin.jvm.functions.Function2<P1, P2, R>  {
    R invoke(P1 p1, P2 p2);
}
