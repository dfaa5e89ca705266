package inject;

/** Dagger's InstanceFactory: hands out the one object it was given. */
public final class InstanceFactory implements Factory {

    private final dagger.internal.Factory<Object> delegate;

    private InstanceFactory(dagger.internal.Factory<Object> delegate) {
        this.delegate = delegate;
    }

    // Like Dagger's, a null instance is refused here.
    public static InstanceFactory create(Object instance) {
        return new InstanceFactory(dagger.internal.InstanceFactory.create(instance));
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
