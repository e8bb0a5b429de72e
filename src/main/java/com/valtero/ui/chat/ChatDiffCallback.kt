/*
 * Messages are the same row when their ids match and need rebinding when equals finds any
 * difference. A message whose text changes under the same id is therefore redrawn in place rather
 * than reinserted.
 */
package com.valtero.ui.chat

import androidx.recyclerview.widget.DiffUtil
import com.valtero.data.local.db.entities.MessageEntity

class ChatDiffCallback : DiffUtil.ItemCallback<MessageEntity>() {

    override fun areItemsTheSame(oldItem: MessageEntity, newItem: MessageEntity) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: MessageEntity, newItem: MessageEntity) = oldItem == newItem
}
