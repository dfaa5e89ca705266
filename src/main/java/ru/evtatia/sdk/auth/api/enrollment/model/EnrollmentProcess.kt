package ru.evtatia.sdk.auth.api.enrollment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evtatia.sdk.auth.Config

/** A sign-in process on the service: its id, what it is for, and the step it waits at. */
@Parcelize
data class EnrollmentProcess(val processId: String, val processType: Config.ProcessType, val nextStep: String) : Parcelable
