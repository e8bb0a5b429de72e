/*
 * Tells ListAdapter that two reminders are the same row when their ids match, and that a row needs
 * no rebind only when the two objects are equal as a whole.
 */
package com.valtero.ui.settings.debug.notifications

import androidx.recyclerview.widget.DiffUtil
import com.valtero.data.model.Reminder

class RemindersDiffCallback : DiffUtil.ItemCallback<Reminder>() {

    override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder) = oldItem == newItem
}
