package inject;

/** Dagger's DoubleCheck: builds its provider's object once and hands out that one after. */
public final class DoubleCheck implements Provider {

    private final dagger.internal.Provider<Object> delegate;

    private DoubleCheck(dagger.internal.Provider<Object> delegate) {
        this.delegate = delegate;
    }

    // Callers keep the result as a Provider; Dagger's lazy() returns a dagger.Lazy, so this is
    // DoubleCheck.provider(), which caches the same way and is a Provider.
    @SuppressWarnings("unchecked")
    public static Provider lazy(dagger.internal.Provider<?> provider) {
        return new DoubleCheck(dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) provider));
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
