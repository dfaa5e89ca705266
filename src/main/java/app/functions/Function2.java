package app.functions;

/**
 * Kotlin's two-argument function type as the suspend lambdas implement it (receiver or
 * argument, then the continuation).
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
