/*
 * Connects each row of the settings screen to its action once the view exists and keeps the
 * subscription row's text in step with premium status. Rows navigate through the NavController,
 * call into the hosting MainActivity, attach shared click listeners, or start outside activities
 * to share the app or mail support. The subscription label is redrawn from SettingsVM.isPremiumSF
 * while the view is at least started.
 */
package com.valtero.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.FragmentSettingsBinding
import com.valtero.extensions.navigateSafe
import com.valtero.ui.home.SearchOrRateClickListener
import com.valtero.ui.home.SearchBarClickListener
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Settings list. Rate us and the privacy options form use the shared click listeners
 * (SearchOrRateClickListener and SearchBarClickListener, classId 1).
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {
    private val viewModel: SettingsVM by viewModels()

    /**
     * A safe cast that returns null under any other host; the privacy policy and terms rows then
     * do nothing on tap.
     */
    fun getMainActivity(): MainActivity? = activity as? MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSettingsBinding.bind(view)

        binding.ibBack.addSystemWindowInsetToMargin(top = true)
        binding.ibSettings.addSystemWindowInsetToMargin(top = true)

        binding.ibBack.setOnClickListener { findNavController().popBackStack() }
        binding.ibSettings.setOnClickListener {
            findNavController().navigateSafe(R.id.actionThisToDebugSettings)
        }
        binding.siPersonalInfo.setOnClickListener {
            findNavController().navigateSafe(R.id.actionThisToAccount)
        }
        binding.siPrivacyPolicy.setOnClickListener { getMainActivity()?.showPrivacyPolicy() }
        binding.siTerms.setOnClickListener { getMainActivity()?.showTermsOfUse() }

        // Attached only when the host is MainActivity, because the listener takes the activity
        // itself; otherwise this row has no click handler at all.
        getMainActivity()?.let { mainActivity ->
            binding.siPrivacySettings.setOnClickListener(SearchBarClickListener(mainActivity, 1))
        }
        binding.siRateUs.setOnClickListener(SearchOrRateClickListener(this, 1))
        binding.siShare.setOnClickListener { share() }
        binding.siSupport.setOnClickListener { writeToSupport() }

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isPremiumSF
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { isPremium ->
                    binding.siSubscription.setValue(
                        getString(if (isPremium) R.string.lay_premium else R.string.settings_free)
                    )
                }
        }
    }

    private fun share() {
        val appPackageName = requireContext().packageName
        // Plain-text share: the subject is the app name and the text is a store page address
        // ending in the running package name, so it follows the installed application id.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=$appPackageName"
            )
        }
        // The chooser shows the app picker every time instead of a remembered default.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    private fun writeToSupport() {
        // ACTION_SENDTO with a mailto uri limits the handlers to mail apps, addressed to
        // SUPPORT_EMAIL.
        val supportIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL")).apply {
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        }
        // With no mail app installed the start throws ActivityNotFoundException, which is caught,
        // so the tap leaves the screen as it was.
        try {
            startActivity(supportIntent)
        } catch (e: ActivityNotFoundException) {
            e.stackTraceToString()
        }
    }

    companion object {
        const val SUPPORT_EMAIL = "support@app-vendor.example"
    }
}
