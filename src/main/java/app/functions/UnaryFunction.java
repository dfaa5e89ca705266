package app.functions;

import functional.LambdaHolder;

/**
 * One-argument callback; argument and result are untyped Objects.
 */
public interface UnaryFunction extends LambdaHolder {
    Object invoke(Object p1);
}
