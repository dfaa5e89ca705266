package ru.evtatia.sdk.kassa.payments.model.mapper

import C0.s_2
import E6.m_2
import J.C_2
import androidx.lifecycle.L_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.t_2
import ru.evtatia.sdk.march.A_2
import ru.evtatia.sdk.march.n_2
import ru.evtatia.sdk.march.p_2
import ru.evtatia.sdk.march.w_2
import ru.evtatia.sdk.march.y_2
import ru.evtatia.sdk.march.z_2
import z6.E_2
import z6.W_2
import z6.m0_2

fun createStore(
    authToken: String,
    initial: i5.k_2,
    logic: i5.k_2
): z_2 {
    val lambdas = ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.f_2(2)
    val actions = w_2(B6.j.a(-1, 6, null), p_2(lambdas, 0))
    val states = L_2()
    // Effects and failures get separate channels from actions, each built with the same lambdas
    // but a different index.
    val effects = w_2(B6.j.a(-1, 6, null), p_2(lambdas, 2))
    val failures = w_2(B6.j.a(-1, 6, null), p_2(lambdas, 3))
    val setValue = s_2(1, states, L_2::class.java, "setValue", "setValue(Ljava/lang/Object;)V", 0, 15)
    val stateMapper = p_2(lambdas, 4)
    val render = Z5.i(setValue, stateMapper)
    val main = m_2.a
    val stateSender = ru.evtatia.sdk.march.j(main, actions, render, null)
    val effectSender = n_2(effects, null)
    val actionSender = ru.evtatia.sdk.march.a_2(actions, null)
    val senders = A_2(stateSender, effectSender, actionSender)
    val viewModel = z_2(states, effects, failures, actions)

    val viewModelScope = a0_2.j(viewModel)
    val context = viewModelScope.g().j(E_2.a)
    val storeScope = E6.c_2(context)
    // Both factories receive the same senders before the loop starts, so the initial value and the
    // logic send through one set of channels.
    val initialValue = initial.invoke(senders) as y_2
    val logicValue = logic.invoke(senders) as i5.n_2
    val jobKey = z6.s_2.b

    // Child scopes bound to the job of the store scope
    val parentJob = context.l(jobKey) as W_2
    val firstChildScope = E6.c_2(storeScope.g().j(m0_2(parentJob)))
    val secondParentJob = context.l(jobKey) as W_2
    val secondChildScope = E6.c_2(storeScope.g().j(m0_2(secondParentJob)))
    val scopes = C_2(storeScope, firstChildScope, secondChildScope)

    // Starts the store loop in storeScope with the initial value, the three scopes, the action
    // channel and the logic.
    z6.y_2.p(storeScope, null, ru.evtatia.sdk.march.m_2(initialValue, scopes, actions, logicValue, null), 3)
    return viewModel
}

fun z_2.observeStore(
    lifecycleOwner: androidx.lifecycle.A_2,
    onState: i5.k_2,
    onEffect: i5.k_2,
    onFail: i5.k_2
) {
    val observer = Y.a_2(onState, 1)
    // State is observed through lifecycleOwner, while effects and failures are each collected in
    // their own coroutine in that owner's scope.
    this.b.d(lifecycleOwner, observer)
    val effects = this.c
    val effectScope = a0_2.i(lifecycleOwner)
    val effectCollector = ru.evtatia.sdk.march.g_2(effects, onEffect, null)
    z6.y_2.p(effectScope, null, t_2(effectScope, effectCollector, null), 3)
    val failures = this.d
    val failScope = a0_2.i(lifecycleOwner)
    val failCollector = ru.evtatia.sdk.march.g_2(failures, onFail, null)
    z6.y_2.p(failScope, null, t_2(failScope, failCollector, null), 3)
}
