/*
 * Adapts one of three standard activity-result contracts, picked once by kind, to untyped input;
 * it forwards intent creation, result parsing and synchronous results to that contract.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contracts, picked by number: 1 takes a picture, 2 asks for one permission,
 * 3 starts an activity for its result.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class c0_2<O>(kind: Int) : ActivityResultContract<Any?, O>() {
    /**
     * Any kind besides 1 and 2, such as 0, falls back to StartActivityForResult.
     */
    private val contract = when (kind) {
        1 -> ActivityResultContracts.TakePicture()
        2 -> ActivityResultContracts.RequestPermission()
        else -> ActivityResultContracts.StartActivityForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    /**
     * This cast is unchecked, so O must match the picked contract's output, for example Boolean
     * for kinds 1 and 2.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent) as O

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?
}
