package inject;

/** Dagger's runtime factory (dagger.internal.Factory): a provider that builds what it hands out. */
public interface Factory extends Provider, dagger.internal.Factory<Object> {
}
