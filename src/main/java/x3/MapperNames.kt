package x3

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

// Tasks.await: blocks until the task is done (ExecutionException / InterruptedException on failure).
@Suppress("ClassName")
object b_2 {
    fun <T> e(task: Task<T>): T = Tasks.await(task)
}
