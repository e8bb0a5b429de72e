package com.valtero

import android.os.Bundle
import android.view.View
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * The bottom navigation and the recognition button show on the tabs only; a dialog or sheet keeps
 * what the screen under it shows.
 */
class DestinationChangedCallback(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is FloatingWindow) return
        // chatFragment counts as a tab, so the bar stays shown inside a chat. A new tab
        // destination must be added to this set, or the bar hides on it.
        val isTab = destination.id in setOf(
            R.id.homeFragment,
            R.id.libraryFragment,
            R.id.chatStartFragment,
            R.id.chatFragment,
            R.id.collectionFragment,
        )
        activity.binding.navView.visibility = if (isTab) View.VISIBLE else View.GONE
        activity.binding.ibRecognition.visibility = if (isTab) View.VISIBLE else View.GONE
        // The view model gets the same flag, so screens can follow the bar's visibility.
        activity.viewModel.navViewVisibilityMSF.value = isTab
    }
}
