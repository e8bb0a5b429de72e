/*
 * Schedules an interval reminder, fixed at id 6, that first fires one day from now.
 */
package com.valtero.ui.home

import androidx.lifecycle.viewModelScope
import com.valtero.R
import com.valtero.data.model.Reminder
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

internal fun HomeVM.reminderLevel1dayAfterInstall() {
    viewModelScope.launch {
        val days = 1
        val level = 0
        val startTime = OffsetDateTime.now().plusDays(days.toLong())
        // The repository's days value becomes the reminder's days of the week, and days and level
        // also go in as Long.
        val intervalDays = reminderRepository.days
        reminderRepository.addIntervalReminder(
            Reminder(
                id = 6,
                type = "REMINDER_TYPE_LEVEL_1_DAY_AFTER_INSTALL",
                drawableResId = R.drawable.ic_diamond,
                daysOfWeek = intervalDays,
                dateTime = startTime
            ), days.toLong(), level.toLong()
        )
    }
}
