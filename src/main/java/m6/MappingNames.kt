package m6

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

// kotlin-reflect's storage managers under the names payments.mapping uses.
object l_2 {
    /** LockBasedStorageManager.NO_LOCKS */
    @JvmField
    val e: StorageManager = LockBasedStorageManager.NO_LOCKS
}
