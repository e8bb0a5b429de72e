/*
 * Routes bottom navigation item selections to the activity's NavController.
 */
package com.valtero

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class BottomNavItemSelectedCallback(
    private val activity: MainActivity
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // True when navigation to the item's destination succeeds, which keeps the item shown as
        // selected.
        return NavigationUI.onNavDestinationSelected(item, activity.navController)
    }
}
