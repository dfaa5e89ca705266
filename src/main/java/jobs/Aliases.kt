package jobs

typealias Canceller = kotlinx.coroutines.Job
