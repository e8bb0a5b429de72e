package com.valtero.ui.home

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.extensions.hideKeyboard
import com.valtero.ui.settings.SettingsPrivacyFormCallback
import com.google.android.ump.UserMessagingPlatform

/**
 * clickListener on searchBarEndIcon
 */
class SearchBarClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    /**
     * classId 0 expects a HomeFragment, 1 a MainActivity; the target is cast without checking.
     */
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                (target as HomeFragment).run {
                    //if endIcon is close - set text to empty string, remove focus, set everything is back
                    if (viewModel.isCloseButtonSF.value) {
                        binding.searchInput.setText("")
                        viewModel.isSearching = false
                        viewModel.isSearchMSF.value = false
                        // Focus moves to the root view so the search field does not take it
                        // straight back.
                        binding.searchInput.clearFocus()
                        binding.rootView.requestFocus()
                        binding.ibClosePremium.hideKeyboard()
                        // Scroll whichever list the selected tab shows back to its top.
                        if (viewModel.selectedTabSF.value == zodiacStr) {
                            binding.rvZodiacs.smoothScrollToPosition(0)
                        } else {
                            binding.rvStones.smoothScrollToPosition(0)
                        }
                        //otherwise - open subscription for free users
                    } else if (premiumStatusProvider.isFree()) {
                        findNavController().navigate(R.id.actionThisToSubscription)
                    }
                }
            }

            1 -> {
                //show privacy options form
                UserMessagingPlatform.showPrivacyOptionsForm(
                    target as MainActivity, SettingsPrivacyFormCallback()
                )
            }

        }
    }
}
