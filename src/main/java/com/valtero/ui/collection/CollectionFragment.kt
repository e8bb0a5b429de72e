/*
 * Shows the user's profile screen with four chip tabs: collections, history, level and wishlist.
 * onViewCreated binds the layout, applies window insets, attaches the three adapters and wires the
 * click listeners. It then collects flows from the screen's view model and the activity's view
 * model against viewLifecycleOwner, and finally calls refresh. The chip group listener reports the
 * chosen tab to the view model and decides which list or level panel is visible, while
 * selectedTabSF checks the chip from the view model side. The binding field is set only in
 * onViewCreated, and onDestroyView relies on it having been set.
 */
package com.valtero.ui.collection

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valtero.ActivityVM
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.remote.pojo.CollectionDto
import com.valtero.databinding.FragmentCollectionBinding
import com.valtero.domain.Stone
import com.valtero.ui.home.StonesAdapter
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class CollectionFragment : Hilt_CollectionFragment(R.layout.fragment_collection) {

    val viewModel: CollectionVM by viewModels()
    private val activityVM: ActivityVM by activityViewModels()

    lateinit var binding: FragmentCollectionBinding

    /**
     * The adapters are fields, so they are created with the fragment and outlive each view;
     * onDestroyView detaches them for that reason. History and wishlist use the same adapter class
     * with the same callbacks.
     */
    val collectionsAdapter = CollectionsAdapter(::onCheckBoxClick, ::onCollectionClick)
    val historyAdapter = StonesAdapter(::onCheckBoxClick, ::onStoneClick)
    val wishlistAdapter = StonesAdapter(::onCheckBoxClick, ::onStoneClick)

    /**
     * Resolved on first read, so requireContext only runs then and throws if the fragment is not
     * attached at that moment.
     */
    val lavenderMist by lazy { ContextCompat.getColor(requireContext(), R.color.lavender_mist) }
    val peachyWhite by lazy { ContextCompat.getColor(requireContext(), R.color.peachy_white) }

    private fun onCollectionClick(item: CollectionDto) {
        CollectionClickHandler(1, this, CollectionFragment::class.java, "onCollectionClick", "onCollectionClick(Lcom/valtero/data/remote/pojo/CollectionDto;)V", 0)
            .invoke(item)
    }

    private fun onStoneClick(stone: Stone) {
        StoneClickHandler(1, this, CollectionFragment::class.java, "onStoneClick", "onStoneClick(Lcom/valtero/domain/Stone;)V", 0)
            .invoke(stone)
    }

    /**
     * The checkbox callback for all three adapters; it passes the stone id and its new checked
     * state to the view model.
     */
    fun onCheckBoxClick(stoneId: Int, isChecked: Boolean) {
        viewModel.updateWishList(stoneId, isChecked)
    }

    /**
     * The adapters outlive the view, so the old RecyclerViews are detached from them here. This
     * needs the lateinit binding to have been set in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            rvCollections.adapter = null
            rvHistory.adapter = null
            rvWishList.adapter = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout given to the constructor.
        binding = FragmentCollectionBinding.bind(view)

        (activity as? MainActivity)?.log("view_collection_screen")

        with(binding) {

            // The header takes the top system inset, and every scrolling or full-area container
            // takes the bottom inset.
            constraintLayout.addSystemWindowInsetToMargin(top = true)
            svLevel.addSystemWindowInsetToMargin(bottom = true)
            rvCollections.addSystemWindowInsetToMargin(bottom = true)
            rvHistory.addSystemWindowInsetToMargin(bottom = true)
            rvWishList.addSystemWindowInsetToMargin(bottom = true)
            iNetworkError.containerError.addSystemWindowInsetToMargin(bottom = true)
            iEmptyCollection.containerError.addSystemWindowInsetToMargin(bottom = true)

            rvCollections.adapter = collectionsAdapter
            rvHistory.adapter = historyAdapter
            rvWishList.adapter = wishlistAdapter

            ivAvatar.setOnClickListener {
                AccountOrBackClickListener(this@CollectionFragment, 0).onClick(it)
            }

            tvUsername.setOnClickListener {
                AccountClickListener(this@CollectionFragment, 0).onClick(it)
            }

            tvLocation.setOnClickListener {
                AccountOrBackClickListener(this@CollectionFragment, 0).onClick(it)
            }

            ibSettings.setOnClickListener {
                SettingsOrCloseClickListener(this@CollectionFragment, 0).onClick(it)
            }

            // In the empty state the button leads to taking a picture of a stone instead of retrying.
            iEmptyCollection.btnRetry.setOnClickListener {
                findNavController().navigate(R.id.actionThisToRecognition)
            }

            iNetworkError.btnRetry.setOnClickListener {
                viewModel.refresh()
            }

            // When no chip is checked, checkedIds is empty and the listener returns, so the
            // current visibility stays. For example, checkedIds [chipMyHistory] shows only
            // rvHistory, scrolled to its first item.
            cg.setOnCheckedStateChangeListener { _, checkedIds ->
                val chip = checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener
                viewModel.chipChecked(chip)

                when (chip) {
                    R.id.chipMyCollection -> {
                        rvCollections.isVisible = true
                        rvHistory.isVisible = false
                        rvWishList.isVisible = false
                        rvCollections.scrollToPosition(0)
                    }

                    R.id.chipMyHistory -> {
                        rvCollections.isVisible = false
                        rvHistory.isVisible = true
                        rvWishList.isVisible = false
                        rvHistory.scrollToPosition(0)
                    }

                    // The level tab hides all three lists; the svLevel line after the when shows
                    // the level panel for this tab only.
                    R.id.chipMyLevel -> {
                        rvCollections.isVisible = false
                        rvHistory.isVisible = false
                        rvWishList.isVisible = false
                    }

                    R.id.chipWishList -> {
                        rvCollections.isVisible = false
                        rvHistory.isVisible = false
                        rvWishList.isVisible = true
                        rvWishList.scrollToPosition(0)
                    }
                }
                svLevel.isVisible = chip == R.id.chipMyLevel
            }

            // The three level cards reuse one included layout, so only background, icon and text
            // differ. Top-rounded, plain and bottom-rounded backgrounds stack them as one block.
            iBeginnerLevel.apply {
                clLevel.setBackgroundResource(R.drawable.bg_rounded_corners_top_20)
                ivLevel.setImageResource(R.drawable.ic_beginner_stone)
                tvLevelText.text = getString(R.string.to_get_to_professional)
            }

            iProfessionalLevel.apply {
                clLevel.setBackgroundResource(R.drawable.bg_shape)
                ivLevel.setImageResource(R.drawable.ic_professional_stone)
                tvLevelText.text = getString(R.string.to_get_to_expert)
            }

            iExpertLevel.apply {
                clLevel.setBackgroundResource(R.drawable.bg_rounded_corners_bottom_20)
                ivLevel.setImageResource(R.drawable.ic_expert_stone)
                tvLevelText.text = getString(R.string.to_get_guru)
            }

            // getDimension returns pixels as a float, and toInt drops the fraction.
            val commonBottomPadding = resources.getDimension(R.dimen.common_bottom_padding).toInt()

            with(activityVM) {

                // A visible ad banner sets the list bottom padding to 0; otherwise the common
                // padding applies. If the dimension is 24.0 px and the banner is hidden, each list
                // gets 24 px.
                isAdBannerVisibleSF.collectFlowWhileStarted(viewLifecycleOwner) { isVisible ->
                    val bottomPadding = if (isVisible) 0 else commonBottomPadding
                    rvCollections.updatePadding(bottom = bottomPadding)
                    rvHistory.updatePadding(bottom = bottomPadding)
                    rvWishList.updatePadding(bottom = bottomPadding)
                }
            }

            with(viewModel) {

                // filterNotNull skips null values, so the header is filled only once a profile
                // exists. The name and location are trimmed of surrounding whitespace.
                profileSF.filterNotNull().collectFlowWhileStarted(viewLifecycleOwner) { profile ->
                    tvUsername.text = profile.fullName.trim()
                    tvLocation.text = profile.location.trim()
                    tvGuruLevel.text = profile.level.toString()
                    updateProfile(profile)
                }

                collectionsSF.collectFlowWhileStarted(viewLifecycleOwner) { type ->
                    submitCollections(type)
                }

                // The empty and network-error views follow their own flow, for the selected tab.
                emptyStateSF.collectFlowWhileStarted(viewLifecycleOwner) { isEmpty ->
                    updateEmptyState(isEmpty)
                }

                historySF.collectFlowWhileStarted(viewLifecycleOwner) { historyState ->
                    submitHistory(historyState)
                }

                wishListSF.collectFlowWhileStarted(viewLifecycleOwner) { wishListState ->
                    submitWishlist(wishListState)
                }

                // Checking the chip runs the group listener above whenever the selection changes,
                // which sets list visibility for the tab the view model restored.
                selectedTabSF.collectFlowWhileStarted(viewLifecycleOwner) { selectedTabId ->
                    cg.check(selectedTabId)
                    ChipSelectionHandler(this@CollectionFragment).onCategorySelected(selectedTabId)
                }

                // Called after every collector is registered, and again on each new view, so
                // returning to this screen reloads its data.
                refresh()

                // Other screens ask for a reload through this fragment result
                setFragmentResultListener("COLLECTION_FRAGMENT_REQUEST_KEY") { _, bundle ->
                    if (bundle.getBoolean("REFRESH_DATA_EVENT_KEY")) {
                        viewModel.refresh()
                    }
                }
            }
        }
    }
}
