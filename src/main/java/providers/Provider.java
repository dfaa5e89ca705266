package providers;

/** Dagger's provider of a dependency, under the name the generated factories import. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
