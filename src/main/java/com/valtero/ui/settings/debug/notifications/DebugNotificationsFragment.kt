/*
 * Shows a list of reminders and details of one selected reminder, and lets the user delete that
 * reminder or schedule one-time work for it. Tapping a row hands the reminder to the repository's
 * setReminderMSF, while the fragment renders what the view model's reminderSF holds. remindersSF
 * feeds the list adapter. Both flows are collected in coroutines tied to the view lifecycle, so
 * collection pauses below STARTED and resumes afterwards. The binding is set in onViewCreated
 * before any listener or collector uses it.
 */
package com.valtero.ui.settings.debug.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import com.valtero.R
import com.valtero.data.model.Reminder
import com.valtero.data.notifications.RemindMeNotificationManager
import com.valtero.data.repository.ReminderRepository
import com.valtero.databinding.FragmentDebugNotificationsBinding
import com.valtero.extensions.offsetDateTimeFormatter
import com.valtero.extensions.toOffsetDateTime
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DebugNotificationsFragment :
    Hilt_DebugNotificationsFragment(R.layout.fragment_debug_notifications) {
    private val viewModel: DebugNotificationsVM by viewModels()
    /**
     * The adapter is created with the fragment, so it outlives each view, and onDestroyView
     * detaches it from the RecyclerView.
     */
    private val remindersAdapter = RemindersAdapter(::onReminderClick, ::onRemoveClicked)

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDebugNotificationsBinding

    @Inject
    lateinit var remindMeNotificationManager: RemindMeNotificationManager

    @Inject
    lateinit var reminderRepository: ReminderRepository

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvReminders.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDebugNotificationsBinding.bind(view)

        binding.ibBack.addSystemWindowInsetToMargin(left = true)
        binding.btnAdd.addSystemWindowInsetToMargin(right = true)

        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnDelete.setOnClickListener {
            // Does nothing when no reminder is selected.
            viewModel.reminderSF.value?.let { viewModel.remove(it) }
        }

        binding.btnNotify.setOnClickListener {
            viewModel.reminderSF.value?.let {
                Timber.d("Is Reminder: %s , DateTime: %s", it.type, it.dateTime)
                // Schedules the work first, then asks the view model to check for a worker tagged
                // with the reminder's id string, the same tag the detail collector queries.
                reminderRepository.scheduleReminderWorkOneTime(it)
                viewModel.isWorkerWithTagExists(it.id.toString())
            }
        }

        binding.rvReminders.adapter = remindersAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.remindersSF
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { remindersAdapter.submitList(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reminderSF
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { reminder ->
                    if (reminder != null) {
                        binding.tvReminderType.text = reminder.type
                        binding.tvReminderDateTime.text = "Reminder: ${reminder.dateTime.format(offsetDateTimeFormatter)}"
                        // If no work info exists for the tag, the safe calls yield null and the
                        // label reads "NextWorker: null".
                        binding.tvNextWorkerDateTime.text = "NextWorker: ${reminderRepository.getWorkManagerInfoByTag(reminder.id.toString())?.nextScheduleTimeMillis?.toOffsetDateTime()?.format(offsetDateTimeFormatter)}"
                        binding.tvIsAlarmExists.visibility = if (reminderRepository.isExistAlarm(reminder)) View.VISIBLE else View.GONE
                        // Visible only in state ENQUEUED, so a running or finished work, or no
                        // info at all, hides it.
                        binding.tvIsWorkEnqueued.visibility = if (reminderRepository.getWorkManagerInfoByTag(reminder.id.toString())?.state == WorkInfo.State.ENQUEUED) View.VISIBLE else View.GONE
                    } else {
                        // For a null reminder only the two status flags are reset here, and the
                        // text labels keep their old text but are hidden just below.
                        binding.tvIsAlarmExists.visibility = View.GONE
                        binding.tvIsWorkEnqueued.visibility = View.GONE
                    }
                    // Each of these views is visible exactly when a reminder is selected.
                    binding.tvReminderType.visibility = if (reminder != null) View.VISIBLE else View.GONE
                    binding.tvReminderDateTime.visibility = if (reminder != null) View.VISIBLE else View.GONE
                    binding.tvNextWorkerDateTime.visibility = if (reminder != null) View.VISIBLE else View.GONE
                    binding.btnDelete.visibility = if (reminder != null) View.VISIBLE else View.GONE
                    binding.btnNotify.visibility = if (reminder != null) View.VISIBLE else View.GONE
                }
        }
    }

    private fun onReminderClick(reminder: Reminder) {
        // The selection goes to the repository held by the view model, not to the view model
        // itself.
        viewModel.reminderRepository.setReminderMSF(reminder)
    }

    // Removing from the list is not handled on this debug screen.
    private fun onRemoveClicked(reminder: Reminder) {
    }
}
