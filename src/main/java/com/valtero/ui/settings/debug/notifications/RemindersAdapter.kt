/*
 * Shows reminders in a RecyclerView and diffs list updates with RemindersDiffCallback. Each row
 * holder is created once with both callbacks, then rebound for each position with the reminder's
 * icon and type name.
 */
package com.valtero.ui.settings.debug.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.R
import com.valtero.data.model.Reminder
import com.valtero.databinding.HolderReminderBinding

class RemindersAdapter(
    private val onItemClickedListener: (reminder: Reminder) -> Unit,
    private val onRemoveClickedListener: (reminder: Reminder) -> Unit,
) : ListAdapter<Reminder, RecyclerView.ViewHolder>(RemindersDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ReminderViewHolder.
        val viewHolder = holder as ReminderViewHolder
        val reminder: Reminder? = getItem(position)
        if (reminder != null) {
            // The reminder is stored on the holder so its click listener reports the reminder now
            // shown, not the one the holder first displayed.
            viewHolder.reminder = reminder
            with(viewHolder.binding) {
                siReminder.setIcon(
                    AppCompatResources.getDrawable(siReminder.context, reminder.drawableResId))
                siReminder.setName(reminder.type)
            }
        }
    }

    /**
     * viewType is ignored because there is a single row type. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ReminderViewHolder(
            HolderReminderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.holder_reminder, parent, false)
            ),
            onItemClickedListener,
            onRemoveClickedListener
        )
}
