/*
 * Shows the chat start screen. The layout is inflated from the id passed to the base class, and
 * onViewCreated only binds it, moves the jeweller image below the system bars through its margin,
 * and sets the start button to open the chat.
 */
package com.valtero.ui.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valtero.R
import com.valtero.databinding.FragmentChatStartBinding
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry screen of the jeweller chat; "Let's start" opens the chat, which replaces this screen on
 * the back stack.
 */
@AndroidEntryPoint
class ChatStartFragment : Hilt_ChatStartFragment(R.layout.fragment_chat_start) {
    private val viewModel: ChatStartVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind is used rather than inflate because the layout id passed to the base class already
        // produced this view.
        val binding = FragmentChatStartBinding.bind(view)

        binding.ivJeweler.addSystemWindowInsetToMargin(top = true)

        binding.btnLetsStart.setOnClickListener {
            // A second tap after navigating, when the current destination no longer has this
            // action, makes navigate throw; navigateSafe catches that, so the tap does nothing.
            findNavController().navigateSafe(R.id.actionThisToChat)
        }
    }
}
