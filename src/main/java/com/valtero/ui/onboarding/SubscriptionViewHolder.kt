package com.valtero.ui.onboarding

import androidx.recyclerview.widget.RecyclerView
import com.valtero.databinding.SubscriptionSelectionHolderPageBinding

/**
 * The trial paywall, the last onboarding page; OnboardingFragment.showPaywall fills in its texts.
 */
class SubscriptionViewHolder(
    val binding: SubscriptionSelectionHolderPageBinding,
) : RecyclerView.ViewHolder(binding.root)
