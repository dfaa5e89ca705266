// Stand-in for FirebaseApp, only the members the payment SDK's messaging mappers call (ModelMappers).
// Google's services can't be reached here: the app is the context the init provider kept, its
// options are the app's own google_app_id and gcm_defaultSenderId strings, and no component is
// registered, so a lookup finds none. Nothing is sent anywhere.
package Z3

import android.content.Context
import com.google.firebase.provider.FirebaseInitProvider

@Suppress("ClassName")
class g_2 private constructor(@JvmField val a: Context) {
    /** The app's options: b is the app id, e the sender id (null when the app has none). */
    class Options(@JvmField val b: String, @JvmField val e: String?)

    /** The app's components; none is registered here. */
    class Components {
        fun get(type: Class<*>): Any? = null
    }

    @JvmField
    val c: Options = Options(string("google_app_id") ?: "", string("gcm_defaultSenderId"))

    @JvmField
    val d = Components()

    // checkNotDeleted: this app is never deleted.
    fun a() = Unit

    private fun string(name: String): String? {
        val id = a.resources.getIdentifier(name, "string", a.packageName)
        return if (id == 0) null else a.getString(id)
    }

    companion object {
        private var instance: g_2? = null

        /** The default app; IllegalStateException before the init provider ran. */
        @JvmStatic
        fun b(): g_2 {
            val context = FirebaseInitProvider.appContext
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
            return instance?.takeIf { it.a === context } ?: g_2(context).also { instance = it }
        }
    }
}
