package features;

/**
 * A Dagger module of the payment graph (SBP, API client). It keeps no state: the factories
 * PaymentsComponent builds from it make the objects.
 */
public final class FeatureModule {
}
