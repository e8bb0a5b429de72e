/*
 * Handles the add-to-collection tap on the stone card by logging it, then choosing a path by
 * premium status. Premium users add at once. Other users may add only while a stored preference
 * flag is still false, and otherwise are sent to the premium-access screen.
 */
package com.valtero.ui.card

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R

/**
 * classId 0 needs a CardFragment.
 */
class AddToCollectionClickListener(private val target: AppCompatDialogFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            // The cast throws if target is not a CardFragment, and any classId other than 0 does
            // nothing.
            0 -> with(target as CardFragment) {
                (activity as? MainActivity)?.log("stone_card_click_add_to_collection")
                if (viewModel.premiumStatusProvider.isPremium()) {
                    addToCollection()
                } else {
                    // user IS NOT premium
                    val isStoneAlreadyWasAddedToCollectionBefore = shPreferences.mPrefs.getBoolean(
                        "IS_FIRST_STONE_WAS_ADDED_PREF",
                        false
                    )
                    // The flag reads false when it was never written, so a first-time user takes
                    // the addToCollection branch.
                    if (isStoneAlreadyWasAddedToCollectionBefore) {
                        // a stone was already added before, offer premium access
                        CardFragmentNavigation.navigate(R.id.actionThisToOpenAccess, findNavController())
                    } else {
                        // this is the first stone added
                        addToCollection()
                    }
                }

            }
        }
    }
}
