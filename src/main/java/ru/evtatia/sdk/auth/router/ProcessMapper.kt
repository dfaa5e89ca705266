package ru.evtatia.sdk.auth.router

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess

class ProcessMapper {
    /** The route of the step a process waits at, e.g. "login/phone". */
    fun routeOf(process: EnrollmentProcess): String =
        "${process.processType.name.lowercase()}/${process.nextStep}"
}
