package functional;

/** The common root of the app's callback interfaces. */
public interface LambdaHolder {
}
