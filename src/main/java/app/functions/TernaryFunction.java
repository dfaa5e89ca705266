package app.functions;

import functional.LambdaHolder;

/**
 * Three-argument callback with untyped parameters and an untyped result.
 */
public interface TernaryFunction extends LambdaHolder {
    Object invoke(Object p1, Object p2, Object p3);
}
