/*
 * Backs a debug reminders screen: the repository's reminders are collected on the IO dispatcher
 * into a state flow, removals run as coroutines in viewModelScope, and worker checks go to the
 * repository by tag.
 */
package com.valtero.ui.settings.debug.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.model.Reminder
import com.valtero.data.repository.ReminderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DebugNotificationsVM(
    val reminderRepository: ReminderRepository
) : ViewModel() {

    /**
     * Sharing starts eagerly when the model is created and begins with an empty list, so readers
     * see a value before the first emission.
     */
    val remindersSF = reminderRepository
        .getAllReminders().flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    val reminderSF = reminderRepository.reminderSF

    fun remove(reminder: Reminder) {
        viewModelScope.launch {
            reminderRepository.removeSuspend(reminder)
        }
    }

    /**
     * Reads WorkManager synchronously, like the fragment's status lines; the tag is the reminder id.
     */
    fun isWorkerWithTagExists(tag: String): Boolean =
        reminderRepository.getWorkManagerInfoByTag(tag) != null
}
