/*
 * Drives the home screen: it binds the stone and zodiac lists, the search field, the tab chips and
 * the retry views, and wires each one to a listener object that gets this fragment. After binding,
 * it collects each of the view model's state flows on the view lifecycle and passes every value to
 * a matching update function. Only then does it ask the view model to refresh. The navigation
 * argument that picks a tab or opens recognition is handled once per view model, and the
 * first-start flag is handled once per stored preference.
 */
package com.valtero.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.ActivityVM
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.local.ShPreferences
import com.valtero.databinding.FragmentHomeBinding
import com.valtero.extensions.afterTextChanged
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.local.db.entities.ZodiacEntity
import com.valtero.data.remote.pojo.ProfileResponse
import com.valtero.domain.HomeScreenErrorState
import com.valtero.domain.RockTag
import com.valtero.domain.Stone
import com.valtero.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    @Inject lateinit var shPreferences: ShPreferences
    @Inject lateinit var premiumStatusProvider: PremiumStatusProvider
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException, so listeners that capture it must be built after
     * binding is set.
     */
    lateinit var binding: FragmentHomeBinding
    val viewModel: HomeVM by viewModels()
    private val activityVM: ActivityVM by activityViewModels()
    private val argsLazy: HomeFragmentArgs by navArgs()
    /**
     * The adapters are built with the fragment and outlive any single view, so each new view only
     * attaches the same instances again.
     */
    val stonesAdapter = StonesAdapter(::onCheckBoxClick, ::onStoneClick)
    val zodiacAdapter = ZodiacAdapter(::onZodiacClick)
    /**
     * Lazy because getString needs an attached context; it is resolved on first read, not at
     * construction.
     */
    val zodiacStr: String by lazy { getString(R.string.zodiac) }
    /**
     * Holds the dy of the previous onScrolled callback, not a scroll offset.
     */
    private var lastStonesScrollY = 0
    var lastZodiacScrollY = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.windowInsetsController?.isAppearanceLightStatusBars = true
        binding = FragmentHomeBinding.bind(view)
        (activity as? MainActivity)?.log(if(shPreferences.isOrganic()) "view_home_screen" else "view_home_screen_NOT_ORGANIC")
        (activity as? MainActivity)?.let {
            it.onAskNotificationsPermission()
        }

        // A missing key reads as true, so a fresh install counts as a first start; writing false
        // at the end makes the block run only once until the preferences are cleared.
        if (shPreferences.mPrefs.getBoolean("IS_FIRST_START_PREF", true)) {
            (activity as? MainActivity)?.showHint(true)
            // The install-day reminder is scheduled only for users the provider reports as free.
            if(premiumStatusProvider.isFree()){
                viewModel.reminderLevel1dayAfterInstall()
            }
            shPreferences.mPrefs.edit().putBoolean("IS_FIRST_START_PREF", false).apply()
        }

        binding.apply {
            // insets
            searchInput.addSystemWindowInsetToMargin(top = true)
            rvStones.addSystemWindowInsetToMargin(bottom = true)
            // lists
            rvStones.adapter = stonesAdapter
            rvStones.addOnScrollListener(stonesScrollListener())
            rvZodiacs.addOnScrollListener(zodiacScrollListener())
            rvZodiacs.addSystemWindowInsetToMargin(bottom = true)
            rvZodiacs.adapter = zodiacAdapter
            // adding listeners
            // search
            searchInput.afterTextChanged(viewModel::onNewQuery)
            searchInput.onFocusChangeListener = searchFocusListener()
            searchInput.setOnClickListener(searchClickListener())
            // close premium banner
            ibClosePremium.setOnClickListener(premiumCloseListener())
            ivClearSearch.setOnClickListener(clearSearchListener())
            // recognition button
            clRecognize.setOnClickListener(recognizeListener())
            clDetect.setOnClickListener(detectListener())
            // tabs
            cgTabs.setOnCheckedStateChangeListener(tabsListener())
            // error view retry click listener
            iNetworkError.btnRetry.setOnClickListener(networkRetryListener())
            iEmptyStones.btnRetry.setOnClickListener(emptyRetryListener())
            // getDimension returns pixels as a Float; toInt truncates any fraction.
            val bottomPadding = resources.getDimension(R.dimen.common_bottom_padding).toInt()
            collectFlowWhileStarted(activityVM.isAdBannerVisibleSF, viewLifecycleOwner, observeAdBanner(bottomPadding))
        }

        // Every collector is bound to viewLifecycleOwner rather than the fragment, so a recreated
        // view gets fresh collectors while the old ones end with the old view.
        collectFlowWhileStarted(viewModel.profileSF.filterNotNull(), viewLifecycleOwner, observeProfile())

        collectFlowWhileStarted(viewModel.stonesListSF, viewLifecycleOwner, observeStones())

        collectFlowWhileStarted(viewModel.errorStateSF, viewLifecycleOwner, observeError())

        collectFlowWhileStarted(viewModel.zodiacListSF, viewLifecycleOwner, observeZodiacs())

        collectFlowWhileStarted(viewModel.isSearchSF, viewLifecycleOwner, observeIsSearch())

        collectFlowWhileStarted(viewModel.levelVisibilitySF, viewLifecycleOwner, observeLevelVisibility())

        collectFlowWhileStarted(viewModel.isCloseButtonSF, viewLifecycleOwner, observeCloseButton())

        collectFlowWhileStarted(viewModel.clearSearchButtonVisibility, viewLifecycleOwner, observeClearSearch())

        collectFlowWhileStarted(viewModel.additionalRocksTagsSF.filterNotNull(), viewLifecycleOwner, observeRocksTags())

        collectFlowWhileStarted(viewModel.selectedTabSF, viewLifecycleOwner, observeSelectedTab())

        // Refresh is requested after all collectors are registered.
        viewModel.refresh()

        // Another screen can ask for a reload through this result key; a bundle without the
        // boolean reads as false and triggers nothing.
        setFragmentResultListener("HOME_FRAGMENT_REQUEST_KEY"){ requestKey, bundle ->
           val isTagEventRefresh = bundle.getBoolean("REFRESH_DATA_EVENT_KEY")
            if(isTagEventRefresh)viewModel.refresh()
        }
        // The flag lives on the view model, which survives view recreation, so returning to this
        // screen does not apply the reminder argument again.
        if (viewModel.isReminderTypeHandled) return
        viewModel.isReminderTypeHandled = true
        // The argument is matched against array resource ids; any other value, including one with
        // no matching branch, changes nothing.
        when (argsLazy.reminderTypeId) {
            R.array.zodiac_signs_features -> {
                binding.cgTabs.let {
                    it.check(R.id.chipZodiac)
                }
            }
            R.array.healing_stones_features -> {
                // This reads the tags' current value directly; if they have not loaded yet, or no
                // tag has id 2, no chip is checked, and the flag set above stops a later retry.
                val chipId = viewModel.additionalRocksTagsSF.value?.find { it.id == 2 }?.chipId
                if (chipId != null) {
                    binding.cgTabs.let {
                        it.check(chipId)
                    }
                }
            }
            R.array.new_features -> {
                findNavController().navigateSafe(
                    HomeFragmentDirections.actionThisToRecognition()
                )
            }
        }
    }

    /**
     * Exposes the navigation args to other classes in the module without exposing the delegate.
     */
    internal val args: HomeFragmentArgs get() = argsLazy

    // The adapters' callbacks go through the fragment's function references.
    fun onCheckBoxClick(stoneId: Int, isChecked: Boolean) {
        // Passes the id and checked state to a WishListToggle built on this fragment and invokes
        // it at once.
        WishListToggle(2, this, HomeFragment::class.java, "onCheckBoxClick", "onCheckBoxClick(IZ)V", 0)
            .invoke(stoneId, isChecked)
    }

    fun onStoneClick(stone: Stone) {
        StoneClickHandler(1, this, HomeFragment::class.java, "onStoneClick", "onStoneClick(Lcom/valtero/domain/Stone;)V", 0)
            .invoke(stone)
    }

    fun onZodiacClick(zodiac: ZodiacEntity) {
        ZodiacClickHandler(1, this, HomeFragment::class.java, "onZodiacClick", "onZodiacClick(Lcom/valtero/data/local/db/entities/ZodiacEntity;)V", 0)
            .invoke(zodiac)
    }

    /**
     * Marks the stone list as scrolled away from the top, and back at the top once it rests on its
     * first item, in the same way ZodiacScrollListener does for the zodiac grid.
     */
    private fun stonesScrollListener() = object : RecyclerView.OnScrollListener() {
        // When scrolling stops, the view model is told whether item 0 is fully visible. A layout
        // manager that is not a LinearLayoutManager yields null, which counts as not at the top.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    viewModel.isStonesFirstPositionVisibleMSF.value =
                        layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
                }
                // Starting a drag hides the keyboard, so the list is not covered while scrolling.
                RecyclerView.SCROLL_STATE_DRAGGING -> recyclerView.hideKeyboard()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The flag is cleared only when scrolling turns downward. For example, dy values of
            // -5, 12 and 8 write false on 12 alone, because on 8 the previous dy is already
            // positive.
            if (dy > 0 && lastStonesScrollY <= 0) {
                viewModel.isStonesFirstPositionVisibleMSF.value = false
            }
            lastStonesScrollY = dy
        }
    }

    /**
     * The safe cast passes null when the grid uses another layout manager; this must run after
     * binding is set.
     */
    private fun zodiacScrollListener() =
        ZodiacScrollListener(binding.rvZodiacs.layoutManager as? SpeedyLinearLayoutManager, this)

    private fun searchFocusListener() = HomeFocusChangeListener(this)

    private fun searchClickListener() = SearchOrRateClickListener(this, 0)

    private fun premiumCloseListener() = SearchBarClickListener(this, 0)

    private fun clearSearchListener() = ClearSearchClickListener(this)

    private fun recognizeListener() = RecognitionClickListener(this)

    private fun detectListener() = DetectorClickListener(this)

    private fun tabsListener() = ChipCheckedListener(this)

    private fun networkRetryListener() = RetryOrCloseClickListener(this, 0)

    /**
     * Takes the binding itself, so it is only valid when built inside onViewCreated after bind.
     */
    private fun emptyRetryListener() = EmptyStonesRetryClickListener(this, binding)

    // While the ad banner is shown it takes the bottom space, so the lists need only a small
    // bottom padding; otherwise they keep the common one.
    private fun observeAdBanner(commonBottomPadding: Int): suspend (Boolean) -> Unit =
        { isAdBannerVisible -> applyListPadding(this, commonBottomPadding, !isAdBannerVisible) }

    /**
     * profileSF is filtered for non-null above, so updateLevel never receives null.
     */
    private fun observeProfile(): suspend (ProfileResponse) -> Unit = { updateLevel(this, it) }

    private fun observeStones(): suspend (List<Stone>) -> Unit = { updateStones(this, it) }

    private fun observeError(): suspend (HomeScreenErrorState) -> Unit = { updateErrorState(this, it) }

    private fun observeZodiacs(): suspend (List<ZodiacEntity>) -> Unit = { updateZodiacs(this, it) }

    private fun observeIsSearch(): suspend (Boolean) -> Unit = { applySearchState(this, it) }

    private fun observeLevelVisibility(): suspend (Boolean) -> Unit = { applyLevelVisibility(this, it) }

    private fun observeCloseButton(): suspend (Boolean) -> Unit = { applyPremiumBanner(it) }

    private fun observeClearSearch(): suspend (Boolean) -> Unit = { applySearchClearVisibility(it) }

    /**
     * The tags are also read synchronously by the reminder branch for healing stones, which
     * depends on this flow already holding a value.
     */
    private fun observeRocksTags(): suspend (List<RockTag>) -> Unit = { applyRockTags(it) }

    private fun observeSelectedTab(): suspend (String) -> Unit = { onCategorySelected(this, it) }
}
