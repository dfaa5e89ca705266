package app.functions;

import functional.LambdaHolder;

/**
 * Zero-argument callback returning Object; callers cast the result as needed.
 */
public interface NullaryFunction extends LambdaHolder {
    Object invoke();
}
