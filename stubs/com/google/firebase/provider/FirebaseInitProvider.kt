// Stand-in for Firebase's init provider, which the real client's manifest adds so that FirebaseApp
// gets the app's context before any code runs. Here it keeps that context for the messaging
// stand-in; nothing is sent anywhere.
package com.google.firebase.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class FirebaseInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        appContext = context?.applicationContext
        return false
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        // The application context, not an activity's, so keeping it leaks nothing.
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var appContext: Context? = null
            private set
    }
}
