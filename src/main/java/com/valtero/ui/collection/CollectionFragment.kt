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
import com.valtero.utils.collectFlowWhileStarted
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class CollectionFragment : Fragment(R.layout.fragment_collection) {

    private val viewModel: CollectionVM by viewModels()
    private val activityVM: ActivityVM by activityViewModels()

    private lateinit var binding: FragmentCollectionBinding

    /**
     * Adapters are created once per fragment and reattached to each new view in onViewCreated.
     */
    private val collectionsAdapter = CollectionsAdapter(::onCheckBoxClick, ::onCollectionClick)
    private val historyAdapter = StonesAdapter(::onCheckBoxClick, ::onStoneClick)
    private val wishlistAdapter = StonesAdapter(::onCheckBoxClick, ::onStoneClick)

    /**
     * Resolved lazily because requireContext throws before the fragment is attached.
     */
    private val lavenderMist by lazy { ContextCompat.getColor(requireContext(), R.color.lavender_mist) }
    private val peachyWhite by lazy { ContextCompat.getColor(requireContext(), R.color.peachy_white) }

    private fun onCollectionClick(item: CollectionDto) {
        val action = CollectionFragmentDirections.goToCollectionDetailsFragment(item.toDomain())
        findNavController().navigate(action)
    }

    private fun onStoneClick(stone: Stone) {
        val action = CollectionFragmentDirections.goToStoneDetailsFragment(stone)
        findNavController().navigate(action)
    }

    /**
     * Checkbox toggles from every list go to the same wish list update.
     */
    private fun onCheckBoxClick(stoneId: Int, isChecked: Boolean) {
        viewModel.updateWishList(stoneId, isChecked)
    }

    /**
     * The RecyclerViews drop their adapters because the adapters live as long as the fragment
     * while the views are rebuilt; otherwise the old view tree stays reachable.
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

        // Rebound on every view creation; onDestroyView reads it, so it must be set before the
        // view can be torn down.
        binding = FragmentCollectionBinding.bind(view)

        (activity as? MainActivity)?.log("view_collection_screen")

        with(binding) {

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
                (activity as? MainActivity)?.goToEditAvatarAndBioFragment()
            }

            tvUsername.setOnClickListener {
                (activity as? MainActivity)?.goToEditAvatarAndBioFragment()
            }

            tvLocation.setOnClickListener {
                (activity as? MainActivity)?.goToLocationPickerFragment()
            }

            ibSettings.setOnClickListener {
                (activity as? MainActivity)?.goToSettingsFragment()
            }

            // In the empty state the button leads to choosing a stone type instead of retrying.
            iEmptyCollection.btnRetry.setOnClickListener {
                findNavController().navigate(R.id.collectionStoneTypeSelectionFragment)
            }

            // A network error retries by reloading through the view model.
            iNetworkError.btnRetry.setOnClickListener {
                viewModel.refresh()
            }

            // With single selection only the first checked id matters. An empty set, as when the
            // checked chip is cleared, leaves the panels as they are.
            cg.setOnCheckedStateChangeListener { _, checkedIds ->
                val chip = checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener

                when (chip) {
                    R.id.chipMyCollection -> {
                        rvCollections.isVisible = true
                        rvHistory.isVisible = false
                        rvWishList.isVisible = false
                        // Each tab scrolls its list back to the top when it is selected.
                        rvCollections.scrollToPosition(0)
                    }

                    R.id.chipMyHistory -> {
                        rvCollections.isVisible = false
                        rvHistory.isVisible = true
                        rvWishList.isVisible = false
                        rvHistory.scrollToPosition(0)
                    }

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
                // The level panel is toggled apart from the list branches so every chip, including
                // unknown ids, sets it consistently.
                svLevel.isVisible = chip == R.id.chipMyLevel
            }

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

            val commonBottomPadding = resources.getDimension(R.dimen.common_bottom_padding).toInt()

            with(activityVM) {

                // When the ad banner is shown it takes the bottom space, so the lists lose their
                // extra bottom padding; otherwise they keep the common padding.
                isAdBannerVisibleSF.collectFlowWhileStarted(viewLifecycleOwner) { isVisible ->
                    val bottomPadding = if (isVisible) 0 else commonBottomPadding
                    rvCollections.updatePadding(bottom = bottomPadding)
                    rvHistory.updatePadding(bottom = bottomPadding)
                    rvWishList.updatePadding(bottom = bottomPadding)
                }
            }

            with(viewModel) {

                // Null profiles are skipped so the header keeps its last values until real data
                // comes.
                profileSF.filterNotNull().collectFlowWhileStarted(viewLifecycleOwner) { profile ->
                    tvUsername.text = profile.fullName.trim()
                    tvLocation.text = profile.location.trim()
                    ivAvatar.setImageResource(profile.avatar)
                    tvGuruLevel.text = profile.level.toString()
                    tvLevelValue.text = profile.getOtherLevel().toString()
                    tvCollectionValue.text = profile.collection.toString()
                    tvWishListValue.text = profile.wishList.toString()
                }

                collectionsSF.collectFlowWhileStarted(viewLifecycleOwner) { type ->
                    when (type) {
                        // Invisible rather than gone keeps the list's space in the layout while
                        // loading, so the screen does not jump.
                        Loading -> {
                            rvCollections.isInvisible = true
                            iNetworkError.containerError.isInvisible = true
                            iEmptyCollection.containerError.isInvisible = true
                            iBeginnerLevel.pb.isVisible = true
                            iProfessionalLevel.pb.isVisible = true
                            iExpertLevel.pb.isVisible = true
                        }

                        // Done only ends the loading state; the data itself arrives through Value.
                        Done -> {
                            rvCollections.isVisible = true
                            rvCollections.smoothScrollToPosition(0)
                            iBeginnerLevel.pb.isVisible = false
                            iProfessionalLevel.pb.isVisible = false
                            iExpertLevel.pb.isVisible = false
                        }

                        is Error -> {
                            rvCollections.isInvisible = true
                            iNetworkError.containerError.isVisible = true
                            iEmptyCollection.containerError.isInvisible = true
                            iBeginnerLevel.pb.isVisible = false
                            iProfessionalLevel.pb.isVisible = false
                            iExpertLevel.pb.isVisible = false
                        }

                        is Value -> {
                            // The list is handed to the adapter before the level counts are worked
                            // out, so the rows update even if the profile has not arrived.
                            collectionsAdapter.submitList(type.data)

                            // With no profile loaded yet, the level falls back to zero, so
                            // levelNext is 1 and none of the three progress bars is shown.
                            val levelNow = viewModel.profileSF.value?.level ?: 0
                            val levelNext = levelNow + 1

                            var expertOther = 0
                            var expertNow = 0

                            var proOther = 0
                            var proNow = 0

                            var beginnerOther = 0
                            var beginnerNow = 0

                            // Each collection is bucketed once per stone kind into the highest
                            // tier its count reaches, so a count at or above the expert limit
                            // never also adds to pro or beginner. Common and rare both feed the
                            // "Other" counters, so one collection can add up to two to them.
                            type.data.forEach { item ->
                                if (item.obsidianCount >= Level.EXPERT_COLLECTABLE_LIMIT) {
                                    expertNow++
                                } else if (item.obsidianCount >= Level.PROFESSIONAL_COLLECTABLE_LIMIT) {
                                    proNow++
                                } else if (item.obsidianCount >= Level.BEGINNER_COLLECTABLE_LIMIT) {
                                    beginnerNow++
                                }

                                if (item.commonCount >= Level.EXPERT_COLLECTABLE_LIMIT) {
                                    expertOther++
                                } else if (item.commonCount >= Level.PROFESSIONAL_COLLECTABLE_LIMIT) {
                                    proOther++
                                } else if (item.commonCount >= Level.BEGINNER_COLLECTABLE_LIMIT) {
                                    beginnerOther++
                                }

                                if (item.rareCount >= Level.EXPERT_COLLECTABLE_LIMIT) {
                                    expertOther++
                                } else if (item.rareCount >= Level.PROFESSIONAL_COLLECTABLE_LIMIT) {
                                    proOther++
                                } else if (item.rareCount >= Level.BEGINNER_COLLECTABLE_LIMIT) {
                                    beginnerOther++
                                }
                            }

                            // At Guru level the beginner bar counts common and rare stones instead
                            // of obsidian ones, so the already-passed tier reports progress from
                            // the other stone kinds.
                            beginnerNow = if (levelNow == Guru.LEVEL) beginnerOther else beginnerNow
                            // Expert and Guru users get pro progress from common and rare counts;
                            // Beginner and Professional keep the obsidian-based count.
                            proNow = if (levelNow == Guru.LEVEL || levelNow == Expert.LEVEL) proOther else proNow
                            // Every level above Beginner switches the expert count to common and
                            // rare stones, so only Beginner measures expert progress by obsidian.
                            expertNow = if (levelNow == Guru.LEVEL || levelNow == Expert.LEVEL || levelNow == Professional.LEVEL) {
                                expertOther
                            } else {
                                expertNow
                            }

                            iBeginnerLevel.apply {
                                // The bar is shown only when the next level is the one this tier
                                // unlocks. For example, at level 1 levelNext is 2, so only the
                                // beginner bar shows.
                                pb.isVisible = levelNext == 2
                                // The ratio can pass 1 when more collections qualify than the
                                // limit asks for; the label then reads, say, "7/5".
                                pb.setProgress(beginnerNow.toFloat() / Level.BEGINNER_LEVEL_LIMIT)
                                tvLevelProgress.text = (beginnerNow.toString() + "/" + Level.BEGINNER_LEVEL_LIMIT)
                            }

                            iProfessionalLevel.apply {
                                // Users past Beginner are shown this tier as finished: the bar is
                                // hidden and the label reads limit over limit.
                                if (levelNow == Beginner.LEVEL) {
                                    pb.isVisible = levelNext == 3
                                    pb.setProgress(proNow.toFloat() / Level.PRO_LEVEL_LIMIT)
                                    tvLevelProgress.text = (proNow.toString() + "/" + Level.PRO_LEVEL_LIMIT)
                                } else {
                                    pb.isVisible = false
                                    pb.setProgress(1f)
                                    tvLevelProgress.text = (Level.PRO_LEVEL_LIMIT.toString() + "/" + Level.PRO_LEVEL_LIMIT)
                                }
                            }

                            iExpertLevel.apply {
                                // The expert tier counts as finished from Expert level upward;
                                // below that it shows live progress.
                                if (levelNow == Beginner.LEVEL || levelNow == Professional.LEVEL) {
                                    pb.isVisible = levelNext == 4
                                    pb.setProgress(expertNow.toFloat() / Level.EXPERT_LEVEL_LIMIT)
                                    tvLevelProgress.text = (expertNow.toString() + "/" + Level.EXPERT_LEVEL_LIMIT)
                                } else {
                                    pb.isVisible = false
                                    pb.setProgress(1f)
                                    tvLevelProgress.text = (Level.EXPERT_LEVEL_LIMIT.toString() + "/" + Level.EXPERT_LEVEL_LIMIT)
                                }
                            }

                            // Revealing the list and hiding the error after the bars are set means
                            // a successful load clears an earlier network error.
                            rvCollections.isVisible = true
                            iNetworkError.containerError.isInvisible = true
                        }
                    }
                }

                // The empty-collection view follows its own flow, so a Value state does not hide
                // it.
                emptyStateSF.collectFlowWhileStarted(viewLifecycleOwner) { isEmpty ->
                    iEmptyCollection.containerError.isVisible = isEmpty
                }

                historySF.collectFlowWhileStarted(viewLifecycleOwner) { historyState ->
                    when (historyState) {
                        Loading -> {
                            rvHistory.isInvisible = true
                            iNetworkError.containerError.isInvisible = true
                            iEmptyCollection.containerError.isInvisible = true
                        }

                        // Done leaves the history view as the last state put it.
                        Done -> Unit

                        is Error -> {
                            rvHistory.isInvisible = true
                            iNetworkError.containerError.isVisible = true
                            iEmptyCollection.containerError.isInvisible = true
                        }

                        is Value -> {
                            rvHistory.isVisible = true
                            iNetworkError.containerError.isInvisible = true
                            historyAdapter.submitList(historyState.data)
                        }
                    }
                }

                wishListSF.collectFlowWhileStarted(viewLifecycleOwner) { wishListState ->
                    when (wishListState) {
                        Loading -> {
                            rvWishList.isInvisible = true
                            iNetworkError.containerError.isInvisible = true
                            iEmptyCollection.containerError.isInvisible = true
                        }

                        // Done leaves the wish list view as the last state put it.
                        Done -> Unit

                        is Error -> {
                            rvWishList.isInvisible = true
                            iNetworkError.containerError.isVisible = true
                            iEmptyCollection.containerError.isInvisible = true
                        }

                        is Value -> {
                            rvWishList.isVisible = true
                            iNetworkError.containerError.isInvisible = true
                            wishlistAdapter.submitList(wishListState.data)
                        }
                    }
                }

                // The chip group follows the stored tab, so the selected tab survives the view
                // being rebuilt.
                selectedTabSF.collectFlowWhileStarted(viewLifecycleOwner) { selectedTabId ->
                    cg.check(selectedTabId)
                }

                // Data is requested each time the view is created, after all collectors are
                // registered.
                refresh()

                // Other screens ask for a reload through this fragment result
                setFragmentResultListener("COLLECTION_FRAGMENT_REQUEST_KEY") { _, bundle ->
                    if (bundle.getBoolean("REFRESH_DATA_EVENT_KEY")) {
                        // Only a bundle with the flag set to true triggers a reload; a missing
                        // flag reads as false.
                        viewModel.refresh()
                    }
                }
            }
        }
    }
}
