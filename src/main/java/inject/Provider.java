package inject;

/**
 * Dagger's runtime provider (dagger.internal.Provider) for the payment graph, which hands out
 * its objects untyped.
 */
public interface Provider extends dagger.internal.Provider<Object> {
}
