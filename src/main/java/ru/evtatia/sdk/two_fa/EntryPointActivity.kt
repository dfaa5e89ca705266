package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import ru.evtatia.sdk.two_fa.di.TwoFaActivityComponent
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/** The two-factor flow: started by EvtaTiaTwoFa.createTwoFaIntent with the process to confirm. */
class EntryPointActivity : ComponentActivity() {
    internal lateinit var config: Config
    internal lateinit var resourceMapper: ResourceMapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        config = intent.getParcelableExtra(EvtaTiaTwoFa.EXTRA_CONFIG) ?: return finish()
        resourceMapper = ResourceMapper(resources)
        val component = TwoFaActivityComponent()
        // TwoFaContent runs on the composer it is handed.
        setContent { TwoFaContent(this, component)(currentComposer, 0) }
    }
}
