// Stand-in for Firebase Installations, whose id the messaging mappers fetch for a message with no
// "google.to". Google's server can't be reached: no installations component is registered (see
// stubs/Z3); the id would be one kept on the device.
package o4

import com.google.android.gms.tasks.Task

@Suppress("ClassName")
interface e_2

@Suppress("ClassName")
interface d_2 : e_2 {
    fun c(): Task<String>
}
