package app.functions;

import functional.LambdaHolder;

/**
 * Four-argument callback; all parameters and the result are plain Objects.
 */
public interface QuaternaryFunction extends LambdaHolder {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
