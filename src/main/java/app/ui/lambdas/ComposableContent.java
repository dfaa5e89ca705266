package app.ui.lambdas;

/** A composable content lambda taking one argument: (argument, composer, changed flags). */
public interface ComposableContent extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
