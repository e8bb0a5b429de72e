/*
 * Turns a list of page numbers into onboarding pages in a pager. Page number 3 becomes the paywall
 * holder, whose restore, close, terms and privacy buttons call the constructor callbacks. Any
 * other number picks a header, text and image from the three resource lists by index. Each bound
 * holder is remembered by page number in viewHoldersMap.
 */
package com.valtero.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.R
import com.valtero.databinding.OnboardingHolderPageBinding
import com.valtero.databinding.SubscriptionSelectionHolderPageBinding

/**
 * The onboarding pages by position: three feature pages, then the trial paywall.
 */
class PagerOnboardingAdapter(
    private val onClickRestore: () -> Unit,
    private val onClickContinueLimited: () -> Unit,
    private val onClickTermsOfUse: () -> Unit,
    private val onClickPrivacyPolicy: () -> Unit,
) : ListAdapter<Int, RecyclerView.ViewHolder>(PageDiffCallback()) {

    // The bound holder of each page, so the fragment can reach the paywall's views.
    val viewHoldersMap = mutableMapOf<Int, RecyclerView.ViewHolder>()

    /**
     * The three lists run in parallel: page 0 uses the first header, text and image, and page 2
     * the last. Feature page numbers must therefore stay within 0 to 2.
     */
    private val headers = listOf(R.string.onboarding_header_1, R.string.onboarding_header_2, R.string.onboarding_header_3)
    private val texts = listOf(R.string.onboarding_text_1, R.string.onboarding_text_2, R.string.onboarding_text_3)
    private val images = listOf(R.drawable.onboarding_page_1, R.drawable.onboarding_page_2, R.drawable.onboarding_page_3)

    /**
     * The view type follows the page value, not its position: 3 gives type 1, the paywall, and 0
     * to 2 give type 0.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) == 3) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            SubscriptionViewHolder(SubscriptionSelectionHolderPageBinding.inflate(inflater, parent, false)).apply {
                // The paywall listeners are attached once, when the holder is created; binding
                // never touches them.
                binding.tvRestore.setOnClickListener { onClickRestore() }
                binding.tvClose.setOnClickListener { onClickContinueLimited() }
                binding.tvTermsOfUse.setOnClickListener { onClickTermsOfUse() }
                binding.tvPrivacyPolicy.setOnClickListener { onClickPrivacyPolicy() }
            }
        } else {
            PageViewHolder(OnboardingHolderPageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = getItem(position)
        // A rebind replaces the entry for that page, so the map keeps the holder most recently
        // bound to each page number.
        viewHoldersMap[page] = holder
        if (holder is PageViewHolder) {
            holder.binding.ivImage.setImageResource(images[page])
            holder.binding.tvHeader.setText(headers[page])
            holder.binding.tvText.setText(texts[page])
        }
    }

    class PageViewHolder(val binding: OnboardingHolderPageBinding) : RecyclerView.ViewHolder(binding.root)

    class PageDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
