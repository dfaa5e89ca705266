/*
 * Five-argument Object function whose last parameter must be Serializable, with no Kotlin type.
 */
package app.functions;

import functional.LambdaHolder;

import java.io.Serializable;

public interface QuinaryFunction extends LambdaHolder {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Serializable p5);
}
