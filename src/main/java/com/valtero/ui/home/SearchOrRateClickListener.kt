/*
 * Shared click listener whose action depends on classId. 0 puts the HomeFragment into search mode,
 * and any other value opens the app's store listing through the host MainActivity. The store path
 * tries the store app's URI first and falls back to the web listing if no activity can handle it.
 */
package com.valtero.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.valtero.MainActivity

/**
 * clickListener: starts search on home screen, or opens the app's store page from settings
 * */
class SearchOrRateClickListener(private val fragment: Fragment, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                (fragment as HomeFragment).run {
                    // Selecting All resets the chip filter before search mode is switched on.
                    binding.chipAll.isChecked = true
                    viewModel.isSearching = true
                    viewModel.isSearchMSF.value = true
                }
            }

            else -> {
                fragment.run {
                    (activity as? MainActivity)?.run {
                        val appPackageName = packageName
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appPackageName")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            // No installed app handles the market scheme, so the same package id
                            // is opened as a web page.
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + appPackageName)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
