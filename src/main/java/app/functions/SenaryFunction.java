/*
 * Six-argument Object function whose last parameter must be Serializable; it extends only
 * LambdaHolder.
 */
package app.functions;

import functional.LambdaHolder;

import java.io.Serializable;

public interface SenaryFunction extends LambdaHolder {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Serializable p6);
}
