/*
 * Exposes the chat messages, a count of messages with a sender, premium visibility and a sync
 * state to the UI as StateFlows started eagerly in viewModelScope. A separate last-message flow
 * drives a loop that pulls remote messages into local storage every three seconds while the newest
 * message has a sender. sendChatMessage and syncMessages both set chatSyncStateMSF to InProgress
 * before each repository call and to the call's result after it.
 */
package com.valtero.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.local.db.entities.MessageEntity
import com.valtero.data.model.SyncState
import com.valtero.data.repository.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatVM(
    private val dataRepository: DataRepository,
    premiumStatusProvider: PremiumStatusProvider
) : ViewModel() {

    /**
     * Example: [A with a sender] becomes [A, a blank entry with a null sender and empty text]. An
     * empty list, or one whose last entry has a null sender, passes through unchanged.
     */
    val messagesSF = dataRepository.messagesDao.getAllMessagesFlow()
        .map { messages ->
            // Append an empty entry after a last message that has a sender
            val lastMessage = messages.lastOrNull()
            val lastMessageSender = lastMessage?.sender
            if (lastMessage == null || lastMessageSender == null) {
                messages
            } else {
                messages.toMutableList()
                    .plus(MessageEntity(sender = null, text = "", isSynced = false))
                    .toList()
            }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val isGetPremiumVisibleSF = premiumStatusProvider.isFreeFlow
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Counts only entries with a sender, so stored rows with a null sender are left out.
     */
    val messagesCountSF = dataRepository.messagesDao.getAllMessagesFlow()
        .map { messages ->
            messages.count { it.sender != null }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val chatSyncStateMSF = MutableStateFlow<SyncState?>(null)
    val chatSyncStateSF: StateFlow<SyncState?> = chatSyncStateMSF.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels the running loop when a new last message arrives, so only one
            // loop runs at a time. A missing last message, or one with a null sender, stops
            // polling.
            dataRepository.messagesDao.getLastMessageFlow().collectLatest { message ->
                // if the last message has a sender
                if (message?.sender != null) {
                    // keep refreshing messages until a newer last message arrives
                    while (true) {
                        delay(3000L)
                        dataRepository.syncRemoteToLocalMessages()
                    }
                }
            }
        }
    }

    fun sendChatMessage(message: String) {
        viewModelScope.launch {
            chatSyncStateMSF.value = SyncState.InProgress
            val state = dataRepository.sendChatMessage(message)
            chatSyncStateMSF.value = state
            // On Success the state returns to InProgress for one second and then shows the sync
            // result. On GenericError the text is kept through saveNotSentMessage while the error
            // state stays shown.
            when (state) {
                SyncState.Success -> {
                    // message sent, refresh messages
                    chatSyncStateMSF.value = SyncState.InProgress
                    delay(1000L)
                    chatSyncStateMSF.emit(
                        dataRepository.syncRemoteToLocalMessages()
                    )
                }
                SyncState.GenericError -> dataRepository.saveNotSentMessage(message, false)
                else -> Unit
            }
        }
    }

    fun syncMessages() {
        viewModelScope.launch {
            chatSyncStateMSF.value = SyncState.InProgress
            chatSyncStateMSF.emit(
                dataRepository.syncRemoteToLocalMessages()
            )
        }
    }
}
