package app.functions;

import functional.LambdaHolder;

/**
 * Two-argument callback; ThemeContentLambda implements it as a recomposition block.
 */
public interface BinaryFunction extends LambdaHolder  {
    Object invoke(Object p1, Object p2);
}
