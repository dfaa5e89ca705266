/*
 * Bundles several one-argument functions behind one class: invoke casts its argument to the type
 * the current caseIndex expects and returns the matching result, so a wrong argument type fails
 * with ClassCastException. The cases fall into state-to-UI mappers (4, 6, 10), builders of a
 * starting march Outcome from a MarchStore (5, 8, 9, 13), a tree-traversal step (2), simple
 * accessors and converters (3, 7), and branches that only check the type and return a constant.
 * The companion holds prebuilt instances for cases 3 to 13.
 */
package payments.mapping

import android.content.pm.ResolveInfo
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda
import ru.evtatia.sdk.kassa.payments.paymentAuth.CodeRequiredState
import ru.evtatia.sdk.kassa.payments.paymentAuth.d0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.e0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.LoadingState
import ru.evtatia.sdk.kassa.payments.paymentAuth.g0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthErrorState
import ru.evtatia.sdk.kassa.payments.paymentAuth.i0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthState
import ru.evtatia.sdk.kassa.payments.paymentAuth.CodeRequiredUiState
import ru.evtatia.sdk.kassa.payments.paymentAuth.o0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.p0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthLoadingUiState
import ru.evtatia.sdk.kassa.payments.paymentAuth.r0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthErrorUiState
import ru.evtatia.sdk.kassa.payments.paymentAuth.t0_2

// Several single-argument lambdas merged into one class; caseIndex selects the body.
class MappingFunction(arity: Int, @JvmField val caseIndex: Int): Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * receiver is ignored, so instances made this way always have arity 1 and differ only by
     * caseIndex.
     */
    constructor(receiver: Any?, caseIndex: Int) : this(1, caseIndex)

    /**
     * Every field is its own instance, so DEFAULT and unbindUiMapper behave alike (case 10) but
     * are different references and fail an identity check against each other.
     */
    companion object {
        @JvmField
        val activityInfoGetter = MappingFunction(1, 3)
        @JvmField
        val bankListStateMapper = MappingFunction(1, 4)
        @JvmField
        val authViewModelFactory = MappingFunction(
            1, 5)
        @JvmField
        val paymentAuthStateMapper = MappingFunction(1, 6)
        @JvmField
        val longConverter = MappingFunction(1, 7)
        @JvmField
        val tokenizeViewModelFactory = MappingFunction(1, 8)
        @JvmField
        val unbindViewModelFactory = MappingFunction(1, 9)
        @JvmField
        val unbindUiMapper = MappingFunction(1, 10)
        @JvmField
        val unitConsumer = MappingFunction(1, 11)
        @JvmField
        val throwableConsumer = MappingFunction(1, 12)
        @JvmField
        val userAuthViewModelFactory = MappingFunction(1, 13)
        // The unbind screen's state mapper under the name UnbindCardScreen reads it by (kind 10).
        @JvmField
        val DEFAULT = MappingFunction(1, 10)
    }

    /**
     * Any caseIndex outside 0 to 13, such as 14 or -1, reaches the final branch, which expects a
     * v0.k_2 and returns true.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Only checks that p1 is an o6.f_2; the result is always null.
            0 -> {
                p1 as o6.f_2
                null
            }

            1 -> {
                // Even when this call returns normally, the branch then throws
                // NullPointerException, so case 1 never produces a value.
                A.g_2.o(p1)
                throw NullPointerException()
            }

            2 -> {
                val node = p1 as f0.e_2
                // When the node is not attached, it and its whole subtree are skipped. Otherwise n is
                // cleared and traversal continues into the children.
                if (!node.node.isAttached) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    // Only attached nodes have n cleared; a detached node and everything beneath
                    // it keep theirs because the traversal skips them.
                    node.n = null
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            // ResolveInfo fills only one of activityInfo, serviceInfo or providerInfo, so this is
            // null when p1 resolved to a service or provider.
            3 -> (p1 as ResolveInfo).activityInfo
            // Each store state maps to one UI type field by field; w_2 passes b before a, and v_2
            // carries four values including its list d. A state of any other subtype throws
            // NoWhenBranchMatchedException.
            4 -> when (val state = p1 as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListStoreState) {
                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.z_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.q_2

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.B_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.s_2(state.a, state.b)

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.w_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.n_2(state.b, state.a)

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.A_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.r_2(state.a, state.b)

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.v_2 -> {
                    // The cast to List<Nothing> is unchecked under erasure, so the list elements
                    // are not inspected here.
                    val details = state.d
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.m_2(
                        state.a, state.b, state.c, details as List<Nothing>
                    )
                }

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.t_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.k_2(state.a, state.b)

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.u_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.l_2(state.a)

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.y_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.p_2(state.a, state.b, state.c)

                is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.x_2 ->
                    ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.o_2(state.a, state.b, state.c)

                else -> throw NoWhenBranchMatchedException()
            }

            5 -> {
                val scope = p1 as ru.evtatia.sdk.march.MarchStore
                val initState = LoadingState.INSTANCE
                // setup must run on the builder before Outcome reads builder.sources and builder.state. Case 8
                // differs only in its initial state and in passing 1 instead of 0 to FirstRoundSetup.
                val setup = ru.evtatia.sdk.kassa.payments.paymentAuth.di.FirstRoundSetup(scope, 0)
                // A new MarchScope is made per call, so each invocation starts from LoadingState
                // and collects its own sources.
                val builder = ru.evtatia.sdk.march.MarchScope(initState)
                setup.invoke(builder)
                ru.evtatia.sdk.march.Outcome(builder.sources, builder.state)
            }

            // Maps each auth store state to its UI state; for example AuthErrorState keeps its
            // error, while LoadingState becomes the single AuthLoadingUiState object.
            6 -> when (val state = p1 as AuthState) {
                is LoadingState -> AuthLoadingUiState
                is AuthErrorState -> AuthErrorUiState(state.error)
                is CodeRequiredState -> CodeRequiredUiState(state.params)
                is d0_2 -> o0_2(state.a, state.b)
                is e0_2 -> p0_2(state.a, state.b)
                is g0_2 -> r0_2(state.a, state.b)
                is i0_2 -> t0_2(state.a, state.b, state.c)
                else -> throw NoWhenBranchMatchedException()
            }

            // Double and Float inputs are truncated toward zero, so 2.9 becomes 2 and -2.9 becomes
            // -2.
            7 -> (p1 as Number).toLong()

            8 -> {
                val scope = p1 as ru.evtatia.sdk.march.MarchStore
                val initState = ru.evtatia.sdk.kassa.payments.tokenize.TokenizeStart
                // The builder starts from TokenizeStart, so the Outcome carries that state unless
                // setup changes builder.state.
                val setup = ru.evtatia.sdk.kassa.payments.paymentAuth.di.FirstRoundSetup(scope, 1)
                val builder = ru.evtatia.sdk.march.MarchScope(initState)
                setup.invoke(builder)
                ru.evtatia.sdk.march.Outcome(builder.sources, builder.state)
            }

            9 -> {
                val scope = p1 as ru.evtatia.sdk.march.MarchStore
                val initState = ru.evtatia.sdk.kassa.payments.unbind.UnbindCardLoading
                // No builder is used here. The Outcome is built directly from scope.awaitAction and the initial
                // state, as in case 13.
                ru.evtatia.sdk.march.Outcome(listOf(scope.awaitAction), initState)
            }

            // Both UnbindRefused and Progress map to UnbindCardRequested; the boolean tells them
            // apart, false when refused (card taken from field a) and true while in progress.
            10 -> when (val state = p1 as ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.State) {
                is ru.evtatia.sdk.kassa.payments.unbind.UnbindCardLoading ->
                    ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardEmpty

                is ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.State.Content ->
                    ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardReady(state.card)

                is ru.evtatia.sdk.kassa.payments.unbind.UnbindRefused ->
                    ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardRequested(state.a, false)

                is ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.State.Progress ->
                    ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindCardRequested(state.card, true)

                else -> throw NoWhenBranchMatchedException()
            }

            11 -> {
                // Accepts only Unit and returns Unit; any other argument throws
                // ClassCastException.
                p1 as Unit
                Unit
            }

            12 -> {
                // Takes a Throwable and drops it, returning Unit; the throwable is neither
                // rethrown nor recorded here.
                p1 as Throwable
                Unit
            }

            13 -> {
                val scope = p1 as ru.evtatia.sdk.march.MarchStore
                // Mirrors case 9 with UserAuthState.Loading as the starting state.
                val initState = ru.evtatia.sdk.kassa.payments.userAuth.UserAuthState.Loading
                ru.evtatia.sdk.march.Outcome(listOf(scope.awaitAction), initState)
            }

            else -> {
                // An argument that is not a v0.k_2 throws ClassCastException before true is
                // returned.
                p1 as v0.k_2
                true
            }
        }
    }
}
