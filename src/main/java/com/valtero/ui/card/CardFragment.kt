/*
 * Shows one stone's card as a full-screen dialog that slides in from the bottom. It reads the
 * navigation arguments (mode, stone id, "stone added" flag), asks CardVM to load the stone, and
 * fills the screen from the card it emits. Cards arrive through cardDataSF and pass to
 * CardDataCollector and then showCard, which also drive the article and collection lists. Taps are
 * routed to small listener objects or to the gallery and article screens. Results from other
 * screens come back under a fragment result key and either add the stone or delete a collection
 * photo. binding exists only between onViewCreated and onDestroyView.
 */
package com.valtero.ui.card

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.data.local.ShPreferences
import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.databinding.FragmentCardBinding
import com.valtero.domain.CardUiModel
import com.valtero.extensions.collectFlowWhileStarted
import com.valtero.extensions.navigateSafe
import com.valtero.utils.addSystemWindowInsetToMargin
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Field-injected by Hilt; every field except binding lives as long as the fragment instance, not
 * just its view.
 */
@AndroidEntryPoint
class CardFragment : Hilt_CardFragment(R.layout.fragment_card) {

    @Inject
    lateinit var shPreferences: ShPreferences
    val viewModel: CardVM by viewModels()
    val argsLazy: CardFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCardBinding
    /**
     * Both adapters are created once per fragment and survive view recreation, which is why
     * onDestroyView detaches them.
     */
    val articlesAdapter = ArticlesAdapter(::onArticleClick)
    val myCollectionAdapter = PhotosAdapter(::onMyCollectionPhotoClick)

    private fun onArticleClick(article: ArticleDto) {
        findNavController().navigateSafe(
            CardFragmentDirections.actionThisToArticleDetails(article.id)
        )
    }

    private fun onMyCollectionPhotoClick(index: Int) {
        // Without a loaded card the tap is ignored.
        val cardUiModel = viewModel.cardDataSF.value ?: return
        // The gallery opens on the tapped photo, with removing allowed.
        MyCollectionPhotoClickHandler(1, this, CardFragment::class.java, "onMyCollectionPhotoClick", "onMyCollectionPhotoClick(I)V", 0)
            .invoke(index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapters lets the destroyed RecyclerViews be released while the adapter
        // fields stay alive for the next view.
        binding.rvArticles.adapter = null
        binding.rvInMyCollection.adapter = null
    }

    override fun getTheme(): Int = R.style.FullScreenDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // If the dialog has no window yet, the slide animation is simply not applied.
            window?.attributes?.windowAnimations = R.style.SlideBottomDialogAnimation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCardBinding.bind(view)
        // Stored before any listener is set, so addToCollection chooses its branch from the mode
        // this screen was opened with.
        viewModel.cardMode = argsLazy.mode

        if (argsLazy.mode == "RECOGNITION_MODE") {
            // The card of a recognition shows its best match.
            viewModel.getStoneDetails(argsLazy.stoneId)
            // Width is two thirds of the activity's decor view: 1080 px gives 1080*2/3 = 720 px,
            // and the height wraps its content.
            val showAddYourStoneDialog: () -> Unit = {
                activity?.let { requireActivity ->
                    AddYourStoneDialog(requireActivity).apply {
                        setCancelable(true)
                        show()
                        window?.setLayout(
                            requireActivity.window.decorView.width * 2 / 3,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                    }
                }
            }
            // The dialog width depends on the laid-out window size
            binding.root
                .doOnLayout { showAddYourStoneDialog() }
        }

        // A stone id of -1 means no stone to load; the "added" dialog additionally requires
        // stoneAdded.
        if (argsLazy.stoneId != -1) {
            if (argsLazy.stoneAdded) {
                val showStoneAddedDialog: () -> Unit = {
                    val context = context
                    if (context != null) {
                        val stoneAddedDialog = MaterialAlertDialogBuilder(context)
                            .setBackground(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bg_card_rounded_16
                                )
                            )
                            .setView(R.layout.dialog_stone_added)
                            .setCancelable(true)
                            .show()

                        // Runs in lifecycleScope, so the wait ends if the fragment is destroyed
                        // first.
                        lifecycleScope.launch {
                            awaitStoneAdded(stoneAddedDialog)
                        }
                    }
                }
                binding.root
                    .doOnLayout { showStoneAddedDialog() }
            }
            viewModel.getStoneDetails(argsLazy.stoneId)
        }
        (activity as? MainActivity)?.log("stone_card_screen_view")
        (activity as? MainActivity)?.rateApp()

        // The close button and the content are pushed below the status bar, and the content and
        // add button above the navigation bar.
        binding.ibClose.addSystemWindowInsetToMargin(top = true)
        binding.nsvContent.addSystemWindowInsetToMargin(top = true)
        binding.nsvContent.addSystemWindowInsetToMargin(bottom = true)
        binding.btnAddToCollection.addSystemWindowInsetToMargin(bottom = true)
        binding.rvArticles.adapter = articlesAdapter
        binding.rvInMyCollection.adapter = myCollectionAdapter
        binding.ibClose
            .setOnClickListener {
                dismiss()
            }
        // Each click builds a fresh listener bound to this fragment and hands it the clicked view.
        binding.ibDelete
            .setOnClickListener {
                DeleteOrFlashClickListener(this, 0).onClick(it)
            }
        binding.ivVariantStone0
            .setOnClickListener {
                VariantStone0ClickListener(this, binding).onClick(it)
            }
        binding.ivVariantStone1
            .setOnClickListener {
                VariantStone1ClickListener(this, binding).onClick(it)
            }
        binding.ivVariantStone2
            .setOnClickListener {
                VariantStone2ClickListener(this, binding).onClick(it)
            }
        binding.cbCheck
            .setOnClickListener {
                WishListClickListener(this).onClick(it)
            }
        binding.btnAddToCollection
            .setOnClickListener {
                AddToCollectionClickListener(this, 0).onClick(it)
            }
        // The four previews open the gallery at their own position, 0 to 3.
        binding.ivPreview0
            .setOnClickListener {
                onStoneImageClick(0)
            }
        binding.ivPreview1
            .setOnClickListener {
                onStoneImageClick(1)
            }
        binding.ivPreview2
            .setOnClickListener {
                onStoneImageClick(2)
            }
        binding.ivPreview3
            .setOnClickListener {
                onStoneImageClick(3)
            }

        // A single result bundle may request both actions; the back flag is handled first, then
        // the photo deletion.
        setFragmentResultListener("CARD_FRAGMENT_LISTENER_KEY") { _, bundle ->
            val isBackEventPerformed = bundle.getBoolean("BACK_EVENT_BUNDLE_KEY")
            if (isBackEventPerformed) {
                addToCollection()
            }
            val deletedPhotoUri = bundle.getString("DELETE_PHOTO_BUNDLE_KEY")
            // A null value means the bundle carries no deleted photo.
            if (deletedPhotoUri != null) {
                viewModel.deleteCollectionPhoto(deletedPhotoUri)
            }
        }

        // After a successful collection post the stone is reloaded, so the card shows the new
        // state.
        collectFlowWhileStarted(viewModel.postCollectionResponseSuccessEvent) {
            viewModel.getStoneDetails(argsLazy.stoneId)
        }
        // filterNotNull skips the empty state, so showCard only ever receives a loaded card.
        collectFlowWhileStarted(viewModel.cardDataSF.filterNotNull()) { card ->
            CardDataCollector(this).invoke(card)
            showCard(card)
        }
        collectFlowWhileStarted(viewModel.firstStoneEvent) { isAdded ->
            onFirstStoneFlag(isAdded)
        }
        // The collector object itself is passed as the handler for each data-changed event.
        collectFlowWhileStarted(viewModel.dataChangedEvent, DataChangedCollector(this))
        collectFlowWhileStarted(viewModel.syncProfileEvent) { result ->
            (activity as MainActivity).handleSyncResult(result)
        }
    }

    /**
     * The "stone added" message after a stone has been added here; it closes itself.
     */
    fun showStoneAdded() {
        // Nothing is shown once the fragment is detached from its context.
        val context = context ?: return
        val stoneAddedDialog = MaterialAlertDialogBuilder(context)
            .setBackground(ContextCompat.getDrawable(context, R.drawable.bg_card_rounded_16))
            .setView(R.layout.dialog_stone_added)
            .setCancelable(true)
            .show()
        lifecycleScope.launch {
            awaitStoneAdded(stoneAddedDialog)
        }
    }

    /**
     * Declared on CoroutineScope so the dismisser receives the scope created by
     * lifecycleScope.launch.
     */
    private suspend fun CoroutineScope.awaitStoneAdded(stoneAddedDialog: AlertDialog) {
        StoneAddedDialogDismisser(stoneAddedDialog).invoke(this)
    }

    private fun showCard(card: CardUiModel) {
        val previews = listOf(binding.ivPreview0, binding.ivPreview1, binding.ivPreview2, binding.ivPreview3)
        // With two images, previews 0 and 1 are shown and 2 and 3 hidden; null images hide all
        // four.
        val imagesCount = card.images?.size ?: 0
        // Previews without a matching stone photo stay hidden
        previews.forEachIndexed { index, preview ->
            preview.isVisible = index < imagesCount
        }
    }

    fun addToCollection() {
        // In CARD_MODE the user first confirms in a dialog, which then navigates to recognition
        // with the current stone id. Any other mode adds the stone directly through the view
        // model.
        if (viewModel.cardMode == "CARD_MODE") {
            val onAddStone: () -> Unit = {
                val cardUiModel = viewModel.cardDataSF.value
                if (cardUiModel != null) {
                    // If the card has not loaded by the time of confirmation, nothing happens.
                    findNavController().navigateSafe(
                        CardFragmentDirections.actionThisToRecognition("CARD_MODE", cardUiModel.stoneId)
                    )
                }
            }
            activity?.let { requireActivity ->
                ToAddStoneDialog(requireActivity, onAddStone).apply {
                    setCancelable(true)
                    show()
                    // Same two-thirds width rule as the recognition dialog.
                    window?.setLayout(
                        requireActivity.window.decorView.width * 2 / 3,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        } else {
            viewModel.addToCollection()
        }
    }

    private fun onStoneImageClick(
        binding: FragmentCardBinding,
        imageView: ShapeableImageView
    ) {
        (activity as? MainActivity)?.log("stone_card_click_variant")
        // The position in this list becomes the gallery start index, and indexOf gives -1 for a
        // view that is not one of these three.
        val stoneVariants = listOf(binding.ivVariantStone0, binding.ivVariantStone1, binding.ivVariantStone2)
        onStoneImageClick(stoneVariants.indexOf(imageView))
    }

    fun onStoneImageClick(index: Int) {
        (activity as? MainActivity)?.log("stone_card_view_gallery")
        // Returns silently when no card is loaded or it has no images.
        val cardUiModel = viewModel.cardDataSF.value ?: return
        val images = cardUiModel.images ?: return

        // The gallery gets every image path in card order, the index to open on, and false as its
        // third argument.
        findNavController().navigateSafe(
            CardFragmentDirections.actionThisToGallery(
                images.map { it.image }.toTypedArray(),
                index,
                false
            )
        )
    }

}
