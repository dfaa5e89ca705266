package components;

/**
 * A Dagger module of the payment graph (payments, auth, wallet, payment options, session). It
 * keeps no state: the factories PaymentsComponent builds from it make the objects.
 */
public final class ComponentModule {
}
