package n6;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

// kotlin-reflect's empty type attributes under the name DeferredValue reads. Java, because the
// companion's getter is public in the bytecode but internal to Kotlin callers.
public final class G_2 {
    /** TypeAttributes.Empty */
    public static final TypeAttributes c = TypeAttributes.Companion.getEmpty();

    private G_2() {}
}
