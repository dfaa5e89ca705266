package ru.evtatia.sdk.auth.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ru.evtatia.sdk.auth.router.ProcessMapper
import ru.evtatia.sdk.auth.router.Router
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * Shown while the process moves on to the step where the user confirms it: asks the router for
 * that step once and shows the progress until the host replaces this screen. Built by Dagger, so
 * the host's FragmentFactory recreates it.
 */
class AuthLoadingUserConfirmationFragment(
    private val router: Router,
    private val processMapper: ProcessMapper,
    private val resourceMapper: ResourceMapper,
) : Fragment() {

    private val process get() = AuthLoadingUserConfirmationFragmentArgs.fromBundle(requireArguments()).process

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = resourceMapper.loadingText(process.processType)
        return ComposeView(requireContext()).apply { setContent { AuthLoadingScreen(text) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated screen has already asked for its step.
        if (savedInstanceState == null) router.navigate(processMapper.routeOf(process))
    }
}

@Composable
fun AuthLoadingScreen(text: String) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        Text(text)
    }
}
