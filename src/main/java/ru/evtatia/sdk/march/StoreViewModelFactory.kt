/*
 * Builds the store view model. It creates logged channels for actions, commands, effects and
 * errors, a rendezvous channel for outputs, and LiveData for rendered values. It then launches
 * four coroutines in the view model's scope, so they are cancelled when the view model is cleared.
 * The input pair reaches the action loop, which gets only its first element, and is also sent
 * whole into outputs.
 */
package ru.evtatia.sdk.march

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import callbacks.ValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.StoreChannelLog

internal class StoreViewModelFactory(
	label: String,
	private val input: Pair<Any?, Any?>,
	private val output: (Any?, Any?) -> Any?,
	private val dispatcher: (Any?, Any?) -> Any?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class match, so subclasses of MarchStoreFactory are rejected as well.
        if (modelClass != MarchStoreFactory::class.java) {
            throw IllegalStateException("Can't create ${modelClass.name}. Only ViewModels of type ${MarchStoreFactory::class.java.name} can be created")
        }

        val callback = StoreChannelLog(2)
        // Actions and commands are buffered, not conflated: each one sent is taken in turn.
        val actions = LoggingChannel(Channel<Any?>(Channel.UNLIMITED), IndexedCallback(callback, 0))
        // Rendezvous has no buffer, so each send waits for a receiver.
        val outputs = Channel<Any?>(Channel.RENDEZVOUS)
        val commands = LoggingChannel(Channel<Any?>(Channel.UNLIMITED), IndexedCallback(callback, 1))
        val liveData = MutableLiveData<Any?>()
        // Conflated keeps only the latest unread value, so a newer effect or error overwrites an
        // older one.
        val effects = LoggingChannel(Channel<Any?>(Channel.CONFLATED), IndexedCallback(callback, 2))
        val errors = LoggingChannel(Channel<Any?>(Channel.CONFLATED), IndexedCallback(callback, 3))
        // Rendering goes through LiveData.setValue, which LiveData requires to be called on the
        // main thread.
        val render = ValueCallback(liveData::setValue, IndexedCallback(callback, 4))
        val businessLogicDispatcher = Dispatchers.Default
        val commandExecutorDispatcher = Dispatchers.IO
        val viewModel = MarchStoreFactory(liveData, effects, errors, actions)
        val scope = viewModel.viewModelScope
        scope.launch(businessLogicDispatcher) {
            CollectActionFlow(ActionLoop, actions, outputs, input, output).invoke()
        }
        scope.launch(commandExecutorDispatcher) {
            CollectStateFlow(CommandLoop, commands, actions, errors, dispatcher).invoke()
        }
        // Launched without a dispatcher, so it runs on the scope's own main dispatcher.
        scope.launch {
            CollectEffectFlow(OutputLoop, businessLogicDispatcher, outputs, render, effects, commands).invoke()
        }
        scope.launch {
            // Seeds outputs with the input pair, and the send suspends until something receives
            // it.
            ObserveStoreLoop(outputs, input).invoke()
        }
        // The cast holds because modelClass was checked above to equal MarchStoreFactory.
        return viewModel as T
    }
}
