package p5;

/**
 * Kotlin's Result helpers as their callers name them.
 */
public final class H_2 {
    private H_2() {
    }

    // g0: throwOnFailure, the first line of every invokeSuspend. Kotlin sees the stdlib one as
    // internal, so its Kotlin caller (AuthProcessor) reaches it here.
    public static void g0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // d: navigation-compose's LocalOwnersProvider, which gives the entry's content its lifecycle,
    // view model store and saved state (the animated nav host's screens).
    @SuppressWarnings("unchecked")
    public static void d(androidx.navigation.NavBackStackEntry entry,
            androidx.compose.runtime.saveable.SaveableStateHolder holder,
            kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer,
            int changed) {
        androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider(entry, holder, content, composer, changed);
    }

    // g: navigation-compose's private SaveableStateProvider (the entry's saved state kept under
    // an id its view model store holds), reached by reflection.
    public static void g(androidx.compose.runtime.saveable.SaveableStateHolder holder,
            kotlin.jvm.functions.Function2<?, ?, ?> content,
            androidx.compose.runtime.Composer composer,
            int changed) {
        try {
            java.lang.reflect.Method method = androidx.navigation.compose.NavBackStackEntryProviderKt.class.getDeclaredMethod("SaveableStateProvider",
                    androidx.compose.runtime.saveable.SaveableStateHolder.class, kotlin.jvm.functions.Function2.class,
                    androidx.compose.runtime.Composer.class, int.class);
            method.setAccessible(true);
            method.invoke(null, holder, content, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // w: createCoroutineUnintercepted(block, receiver, completion), how a sequence builder starts
    // its block.
    @SuppressWarnings("unchecked")
    public static kotlin.coroutines.Continuation<kotlin.Unit> w(Object receiver,
            kotlin.coroutines.Continuation completion,
            kotlin.jvm.functions.Function2 block) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
