/*
 * Holds one reminder row's binding and the reminder the adapter last bound to it.
 */
package com.valtero.ui.settings.debug.notifications

import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.model.Reminder
import com.valtero.databinding.HolderReminderBinding

class ReminderViewHolder(
    val binding: HolderReminderBinding,
    onItemClickedListener: (Reminder) -> Unit,
    onRemoveClickedListener: (Reminder) -> Unit,
) : RecyclerView.ViewHolder(binding.rootView) {

    var reminder: Reminder? = null

    init {
        binding.siReminder.setOnClickListener {
            // The field is read at click time, so the callback gets the reminder now shown. Clicks
            // before any bind do nothing.
            reminder?.let { onItemClickedListener.invoke(it) }
        }
    }
}
