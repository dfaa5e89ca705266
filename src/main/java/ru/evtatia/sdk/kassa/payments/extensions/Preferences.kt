package ru.evtatia.sdk.kassa.payments.extensions

import android.content.Context
import android.content.SharedPreferences

/** The messaging client's own preferences (the same file the mappers read export settings from). */
fun notificationPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("com.google.firebase.messaging", 0)
