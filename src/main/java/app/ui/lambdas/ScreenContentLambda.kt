/*
 * Holds stored arguments for one of twelve composable calls and replays that call as a
 * Function2<Composer, Int, Unit>. Four untyped arguments and changedFlags are fixed at
 * construction. Invoke chooses the target by caseIndex and casts each argument to the types that
 * target takes. Secondary constructors name the arguments for three of the cases and reorder them
 * into the positions their branches cast.
 */
package app.ui.lambdas

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthType
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthScreenParts
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.kassa.payments.paymentAuth.CodeRequiredUiState
import ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.p0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.OnBankItemClick
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState
import ru.evtatia.sdk.two_fa.utils.DefaultStateKt

/**
 * Each branch casts firstArg to fourthArg by position, so a value in the wrong slot fails only
 * when invoke runs.
 */
class ScreenContentLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val changedFlags: Int,
    val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Keeps the argument order and sets caseIndex 7, where the state is read for loading and the
     * help action goes into the help content.
     */
    constructor(
        navigationAction: () -> Unit,
        changed: Int,
        loadingState: State<*>,
        state: SmsConfirmUiState,
        helpAction: () -> Unit
    ) : this(navigationAction, loadingState, state, helpAction, changed, 7)

    /**
     * Moves content to firstArg; branch 9 moves it back to last place when it calls
     * androidx.compose.animation.a_2.c.
     */
    constructor(
        transition: Transition<*>,
        enter: EnterTransition,
        exit: ExitTransition,
        content: ComposableLambda,
        changed: Int
    ) : this(content, transition, enter, exit, changed, 9)

    /**
     * caseIndex 11 has no branch of its own, so these arguments go to the fallback x.m_2.d. Branch
     * 10, which has a Modifier in third place, needs the primary constructor.
     */
    constructor(
        model: String,
        onClick: () -> Unit,
        appearance: x.a_2,
        padding: PaddingValues,
        changed: Int
    ) : this(model, onClick, appearance, padding, changed, 11)

    // Dispatches to the composable selected by caseIndex.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only branch 7 reads changed. Every branch sets bit 0 on changedFlags, but branch 0 sets
        // it after updateChangedFlags, branches 5, 6 and 8 skip updateChangedFlags, and the rest
        // set it before.
        when (caseIndex) {
            0 -> {
                val flags = updateChangedFlags(changedFlags) or 1
                (firstArg as ComposableLambda).invoke(
                    secondArg,
                    thirdArg,
                    fourthArg,
                    composer,
                    flags
                )
            }
            // Branches 1 to 3 differ only in the AuthScreenParts function and the type of
            // firstArg; the callback, bank click handler and AuthType keep the same positions.
            1 -> AuthScreenParts.h(
                firstArg as CodeRequiredUiState,
                secondArg as (String) -> Unit,
                thirdArg as OnBankItemClick,
                fourthArg as AuthType,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            2 -> AuthScreenParts.i(
                firstArg as o0_2,
                secondArg as (String) -> Unit,
                thirdArg as OnBankItemClick,
                fourthArg as AuthType,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            3 -> AuthScreenParts.j(
                firstArg as p0_2,
                secondArg as (String) -> Unit,
                thirdArg as OnBankItemClick,
                fourthArg as AuthType,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            4 -> ru.evtatia.sdk.kassa.payments.extensions.UnbindCardParts.CardBody(
                firstArg as ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter,
                secondArg as ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardViewState,
                thirdArg as SnackbarHostState,
                fourthArg as ru.evtatia.sdk.guiCompose.views.notice.NoticeService,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // The two ContentState targets differ in order: the email branch takes its content
            // state first, while the SMS branch takes a ScrollState first and the content state
            // second.
            5 -> EmailConfirmScreenKt.ContentState(
                firstArg as EmailConfirmUiState.Content,
                secondArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                fourthArg as () -> Unit,
                composer,
                changedFlags or 1
            )
            6 -> SmsConfirmScreenKt.ContentState(
                firstArg as ScrollState,
                secondArg as SmsConfirmUiState.Content,
                thirdArg as (Any?) -> Unit,
                fourthArg as () -> Unit,
                composer,
                changedFlags or 1
            )
            7 -> {
                // 0xb checks bits 0, 1 and 3; the else body runs unless only bit 1 of those is set
                // and the composer is skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value read from the State in secondArg is passed to Z6.d_2.i as its
                    // eighth argument, after the content.
                    val loading = SmsConfirmScreenKt.`SmsConfirmScreen$lambda$2`(secondArg as State<*>)
                    val flags = changedFlags
                    // The help content is built from the SMS state, the help action, the raw
                    // changedFlags and 2, then wrapped by X.d_2.b before it reaches Z6.d_2.i.
                    val content = X.d_2.b(
                        2043053746,
                        composer,
                        ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.SmsHelpContent(
                            thirdArg as SmsConfirmUiState,
                            fourthArg as () -> Unit,
                            flags,
                            2
                        )
                    )
                    // firstArg, the navigation action, goes in as the third argument. The flags
                    // move bits 7 to 9 of changedFlags up to bits 10 to 12 and add 0x30000: 0x380
                    // gives 0x31C00, and 0 gives 0x30000.
                    Z6.d_2.i(
                        null,
                        null,
                        firstArg as () -> Unit,
                        null,
                        content,
                        0L,
                        0L,
                        loading,
                        composer,
                        flags shl 3 and 0x1c00 or 0x30000,
                        215
                    )
                }
            }
            8 -> DefaultStateKt.InitialErrorState(
                firstArg as String,
                secondArg as String,
                thirdArg as String,
                fourthArg as () -> Unit,
                composer,
                changedFlags or 1
            )
            9 -> androidx.compose.animation.a_2.c(
                secondArg as Transition<*>,
                thirdArg as EnterTransition,
                fourthArg as ExitTransition,
                firstArg as ComposableLambda,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            10 -> ru.evtatia.sdk.kassa.payments.model.ScreenParts.a(
                firstArg as String,
                secondArg as () -> Unit,
                thirdArg as Modifier,
                fourthArg as PaddingValues,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> x.m_2.d(
                firstArg as String,
                secondArg as () -> Unit,
                thirdArg as x.a_2,
                fourthArg as PaddingValues,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
