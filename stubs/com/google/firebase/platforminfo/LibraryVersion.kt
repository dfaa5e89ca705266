// Stand-in for Firebase's platform info (which libraries at which versions an app uses), only the
// members PaymentUiMappers calls. It reaches no server: a version is the name and version given.
package com.google.firebase.platforminfo

data class LibraryVersion(val libraryName: String, val version: String) {
    companion object {
        @JvmStatic
        fun create(libraryName: String, version: String) = LibraryVersion(libraryName, version)
    }
}

object LibraryVersionComponent {
    /** Reads a library's version from what the container holds (e.g. the app's Context). */
    fun interface VersionExtractor<T> {
        fun extract(value: T): String
    }
}
