/*
 * Copies a stored reminder's five fields one for one into the Reminder model the UI reads.
 */
package com.valtero.domain

import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.model.Reminder

fun ReminderEntity.toReminderUi(): Reminder = Reminder(
    id = id,
    type = type,
    drawableResId = drawableResId,
    daysOfWeek = daysOfWeek,
    dateTime = dateTime,
)
