package P;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Snapshot mutation policies by the names their callers use: f is structural equality. Its one
 * caller is AnimatedNavigator's Boolean flag; typed so that Kotlin reads the flag as a Boolean
 * state (AnimatedTransitionLambda kind 0 tests it).
 */
public final class Q_2 {
    public static final SnapshotMutationPolicy<Boolean> f = SnapshotStateKt.structuralEqualityPolicy();

    private Q_2() {
    }
}
