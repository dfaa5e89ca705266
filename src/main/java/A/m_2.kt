package A

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.evtatia.sdk.kassa.payments.model.mapper.TokenizeContent
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeState

/** The restart blocks of composables in the mappers; kind 25 re-runs ModelMappers' TokenizeContent. */
@Suppress("ClassName")
class m_2(private val first: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        TokenizeContent(first as TokenizeState, composer, updateChangedFlags(changed or 1))
    }
}
