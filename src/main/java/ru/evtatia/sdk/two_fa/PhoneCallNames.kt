package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

// NavBackStackEntry.arguments under the name the phone-call nav lambda calls.
internal fun NavBackStackEntry.a(): Bundle? = arguments
