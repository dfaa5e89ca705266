/*
 * Zero-argument function returning R, typed as both LambdaHolder and Kotlin Function0.
 */
package app.functions;

import functional.LambdaHolder;

public interface NullaryFunction<R> extends LambdaHolder, kotlin.jvm.functions.Function0<R> {
    R invoke();
}
