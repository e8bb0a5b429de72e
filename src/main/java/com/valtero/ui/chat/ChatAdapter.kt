/*
 * Renders chat messages in two row layouts chosen by whether a message has a sender. The DiffUtil
 * callback comes from the caller. Each row type has its own holder and binding, and
 * onBindViewHolder branches on the holder's class.
 */
package com.valtero.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.local.db.entities.MessageEntity
import com.valtero.databinding.HolderChatMessageJewelerBinding
import com.valtero.databinding.HolderChatMessageUserBinding

/**
 * Messages with a sender are the user's; the others are the jeweller's, and a blank jeweller
 * message is the pending answer, shown as the typing animation.
 */
class ChatAdapter(callback: DiffUtil.ItemCallback<MessageEntity>) :
    ListAdapter<MessageEntity, RecyclerView.ViewHolder>(callback) {

    /**
     * A non-null sender gives USER_TYPE (0); every other message gives JEWELER_TYPE (1).
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).sender != null) USER_TYPE else JEWELER_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than USER_TYPE gets the jeweller holder.
        return if (viewType == USER_TYPE) {
            MessageUserVH(HolderChatMessageUserBinding.inflate(inflater, parent, false))
        } else {
            MessageJewelerVH(HolderChatMessageJewelerBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        when (holder) {
            is MessageUserVH -> holder.binding.tvMessage.text = message.text
            is MessageJewelerVH -> with(holder.binding) {
                // isBlank also counts whitespace-only text, so such a message shows the animation
                // too.
                val isTyping = message.text.isBlank()
                tvMessage.text = message.text
                lavTyping.isVisible = isTyping
                // Cancelling is needed because a recycled holder may still be playing the
                // animation from a typing row it showed before.
                if (isTyping) lavTyping.playAnimation() else lavTyping.cancelAnimation()
            }
        }
    }

    companion object {
        const val USER_TYPE = 0
        const val JEWELER_TYPE = 1
    }
}
