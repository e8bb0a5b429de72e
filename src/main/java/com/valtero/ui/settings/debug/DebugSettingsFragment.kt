/*
 * Debug settings screen that binds its layout to the view and wires up navigation. The back button
 * is offset by the top system window inset and returns to the previous destination, while the
 * notifications item opens the notification settings screen.
 */
package com.valtero.ui.settings.debug

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valtero.R
import com.valtero.databinding.FragmentDebugSettingsBinding
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugSettingsFragment : Hilt_DebugSettingsFragment(R.layout.fragment_debug_settings) {
    private val viewModel: DebugSettingsVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentDebugSettingsBinding.bind(view)

        binding.apply {
            ibBack.addSystemWindowInsetToMargin(top = true)

            ibBack.setOnClickListener {
                // Pops to the previous destination in the navigation graph.
                findNavController().navigateUp()
            }

            siNotifications.setOnClickListener {
                // The action takes no arguments, so the notification settings screen opens with no
                // extra data.
                findNavController().navigate(
                    DebugSettingsFragmentDirections.actionDebugSettingsFragmentToNotificationsSettingsFragment()
                )
            }
        }
    }
}
