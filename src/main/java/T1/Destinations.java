package T1;

/** A dialog destination's content; navigation-compose keeps its getter internal to Kotlin callers. */
public final class Destinations {
    private Destinations() {
    }

    @SuppressWarnings("unchecked")
    public static kotlin.jvm.functions.Function3<Object, Object, Object, Object> content(
            androidx.navigation.compose.DialogNavigator.Destination destination) {
        return (kotlin.jvm.functions.Function3) destination.getContent$navigation_compose_release();
    }
}
