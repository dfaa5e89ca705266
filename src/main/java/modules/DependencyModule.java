package modules;

/**
 * A Dagger module of the payment graph (base, auth dependencies, device, token, payment config).
 * It keeps no state: the factories PaymentsComponent builds from it make the objects.
 */
public final class DependencyModule {
}
