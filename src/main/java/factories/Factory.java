package factories;

/** Dagger's factory of a provided value, under the name the generated factories import. */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
