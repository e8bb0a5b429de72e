/*
 * Runs a chat screen where typed text, the send button, the keyboard send action and tapped
 * suggestions all go through checkAndSend, which opens the subscription screen, shows a toast or
 * hands the text to ChatVM. The screen draws itself from four ChatVM StateFlows, collected only
 * while the view lifecycle is at least started: message count, premium-prompt visibility, the
 * message list and the sync state. Messages are synced each time the view is created and again on
 * pull-to-refresh. The binding is assigned in onCreateView, so nothing may touch it before that
 * call.
 */
package com.valtero.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.model.SyncState
import com.valtero.databinding.FragmentChatBinding
import com.valtero.extensions.afterTextChanged
import com.valtero.extensions.hideKeyboard
import com.valtero.extensions.setButtonEnabled
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(R.layout.fragment_chat) {

    val viewModel: ChatVM by viewModels()
    lateinit var binding: FragmentChatBinding

    val chatAdapter = ChatAdapter(ChatDiffCallback())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentChatBinding.inflate(inflater)
        // Pads the bottom of the input bar by the keyboard height so the bar sits above the
        // keyboard, and returns the insets so that other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clInput) { _, insets ->
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            binding.clInput.setPadding(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ 0,
                /* bottom = */ imeBottom,
            )
            insets
        }
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // chatAdapter is a fragment field that outlives the view, so it is detached from the old
        // RecyclerView here and attached to the new one in onViewCreated.
        binding.rvChat.adapter = null
        binding.rvSuggestions.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.windowInsetsController?.isAppearanceLightStatusBars = true
        // Runs on every view creation, so returning to this screen from the back stack syncs
        // again.
        viewModel.syncMessages()

        binding.clTopBar.addSystemWindowInsetToMargin(
            top = true,
        )
        binding.clInput.addSystemWindowInsetToMargin(
            right = true, bottom = true,
        )

        with(binding.etInput) {
            afterTextChanged { text ->
                binding.ibSend.setButtonEnabled(text.isNotBlank() && text.length > 1)
            }
            // Only the send action is consumed; any other action returns false and gets its
            // default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when {
                    actionId == EditorInfo.IME_ACTION_SEND -> {
                        checkAndSend(binding.etInput.text.toString())
                        return@setOnEditorActionListener true
                    }
                    else -> false
                }
            }
            setOnClickListener {
                lifecycleScope.launch {
                    delay(200)
                    // After a 200 ms wait, scrolls to the last message; with an empty list,
                    // itemCount - 1 is -1, which is clamped to position 0.
                    binding.rvChat.smoothScrollToPosition((chatAdapter.itemCount - 1).coerceAtLeast(0))
                }
            }
            setOnFocusChangeListener { _, hasFocus ->
                lifecycleScope.launch {
                    delay(200)
                    // The hasFocus value is read after the delay, so losing focus still starts the
                    // coroutine but does not scroll.
                    if (hasFocus) {
                        binding.rvChat.smoothScrollToPosition((chatAdapter.itemCount - 1).coerceAtLeast(0))
                    }
                }
            }
        }
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.tvGetPremium.setOnClickListener {
            findNavController().navigate(R.id.toSubscription)
        }
        with(binding.ibSend) {
            // The initial state checks length only, so restored text of two spaces enables the
            // button until the text next changes.
            setButtonEnabled(binding.etInput.text.length > 1)
            setOnClickListener {
                checkAndSend(binding.etInput.text.toString())
            }
        }
        with(binding.rvChat) {
            adapter = chatAdapter
        }
        // Suggestions go through the same checks as typed text, including the premium gate.
        val suggestionAdapter = SuggestionsAdapter { selectedText -> checkAndSend(selectedText) }
        with(binding.rvSuggestions) {
            adapter = suggestionAdapter
        }
        val suggestions = resources.getStringArray(R.array.suggestions).toList()
        suggestionAdapter.submitList(suggestions)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messagesCountSF.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { value ->
                val count = 3 - value
                val countString = if (count.coerceAtLeast(0) == 1) {
                    getString(R.string.free_message_left)
                } else {
                    getString(R.string.free_messages_left)
                }
                binding.tvYouHave.text = getString(R.string.you_have) + " " + count.coerceAtLeast(0) + " " + countString
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isGetPremiumVisibleSF.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { value ->
                    binding.tvGetPremium.isVisible = value
                    binding.tvYouHave.isVisible = value
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messagesSF.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { list ->
                chatAdapter.submitList(list) {
                    // Runs after the diff has been committed, so the scroll targets the new last
                    // item; an empty list gives lastIndex -1, clamped to 0.
                    binding.rvChat.scrollToPosition(list.lastIndex.coerceAtLeast(0))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chatSyncStateSF.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { state ->
                binding.pbLoading.isVisible = state is SyncState.InProgress
                binding.rvSuggestions.isVisible = state !is SyncState.InProgress
                binding.srlRefresh.isRefreshing = state is SyncState.InProgress
                if (state is SyncState.GenericError) {
                    (activity as? MainActivity)?.let { activity ->
                        if (!(activity.activityVM.networkMonitor.isCurrentlyConnected())) {
                            activity.activityVM._showNoInternetError.trySend(Unit)
                        }
                    }
                }
            }
        }
        binding.srlRefresh.setOnRefreshListener {
            viewModel.syncMessages()
        }
    }

    fun checkAndSend(text: String) {
        when {
            // Checked before the blank test, so once the free limit is reached even blank text
            // opens the subscription screen.
            viewModel.isGetPremiumVisibleSF.value && viewModel.messagesCountSF.value >= 3 -> {
                findNavController().navigate(R.id.toSubscription)
            }
            text.isBlank() -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_fields_empty),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {
                viewModel.sendChatMessage(text)
                // Clearing the field fires afterTextChanged, which disables the send button again.
                binding.etInput.setText("")
                binding.etInput.hideKeyboard()
            }
        }
    }
}
