package payments.mapping

import androidx.compose.ui.Modifier

// The node a Modifier.Node stands for, and whether it is attached (MappingFunction kind 2).
internal val Modifier.Node.a_5: Modifier.Node get() = node
internal val Modifier.Node.m: Boolean get() = isAttached

// The card of the unbind store's states (MappingFunction kind 10).
internal val ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.State.Content.a get() = card
internal val ru.evtatia.sdk.kassa.payments.unbind.UnbindCard.State.Progress.a get() = card

// The user auth store's initial state (MappingFunction kind 13).
internal val ru.evtatia.sdk.kassa.payments.userAuth.UserAuthState.Loading.c: Any get() = this

// The payment auth store's states as MappingFunction kind 6 reads them.
internal val ru.evtatia.sdk.kassa.payments.paymentAuth.CodeRequiredState.a get() = params
internal val ru.evtatia.sdk.kassa.payments.paymentAuth.AuthErrorState.a get() = error
