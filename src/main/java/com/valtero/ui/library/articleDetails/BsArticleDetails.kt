/*
 * Shows one article in a bottom sheet dialog. It sizes the sheet from the activity window height,
 * then collects the view model's article flow to fill the header, an optional preview image and
 * the parts list. The article is requested by the navigation argument id once that collector is
 * launched. When the view is torn down it updates a close counter on MainActivity's view model and
 * detaches the list adapter.
 */
package com.valtero.ui.library.articleDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.BsArticleDetailsBinding
import com.valtero.extensions.toPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BsArticleDetails: Hilt_BsArticleDetails() {

    private lateinit var binding: BsArticleDetailsBinding
    private val argsLazy by navArgs<BsArticleDetailsArgs>()
    private val viewModel: ArticleDetailsVM by viewModels()

    private val articlePartsAdapter = ArticlePartsAdapter(ArticlePartDiffCallback())
    /**
     * Resolved on first use in onCreateView, when the dialog already exists; the cast assumes the
     * dialog is a BottomSheetDialog.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.bs_article_details, container, false)
        binding = BsArticleDetailsBinding.bind(v)
        // The !! throws if the fragment has no activity or window. If the window is 2000 px and
        // 60.toPx gives 180, both max and peek height become 1820, so the sheet opens at its full
        // height.
        val windowHeight = activity?.window?.decorView?.measuredHeight!!
        behavior.apply {
            maxHeight = windowHeight - 60.toPx
            peekHeight = windowHeight - 60.toPx
        }

        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity as? MainActivity
        if (activity != null) {
            // The counter lives on the activity's view model, so it carries over from one sheet
            // instance to the next.
            val viewModel = activity.viewModel
            // An interstitial is shown on every second article close
            if (viewModel.articleCloseCount == 0) {
                viewModel.articleCloseCount++
            } else {
                viewModel.articleCloseCount = 0
                viewModel.interAdRepository.showIfAvailable(activity)
            }
        }
        // The adapter is a fragment field that outlives the view, so it is unhooked from the
        // destroyed RecyclerView.
        binding.rvParts.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.log("view_article_screen")

        binding.ibClose.setOnClickListener { dismiss() }
        binding.rvParts.adapter = articlePartsAdapter

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Null values are skipped, collection pauses below STARTED, and collectLatest drops an
            // unfinished render when a newer article arrives.
            viewModel.articleDetailsDtoSF
                .filterNotNull()
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collectLatest { article ->

                    binding.tvOriginalVsFake.visibility = if(!article.pinned) View.VISIBLE else View.GONE

                    // True when the first part has no image or there are no parts at all; an empty
                    // parts list gives getOrNull null, so the thumbnail is loaded.
                    val defaultImg = article.parts.getOrNull(0)?.image  == null
                    binding.ivPreview.visibility = if (defaultImg) View.VISIBLE else View.GONE
                    if (defaultImg) {
                        Glide.with(binding.ivPreview)
                            .load(article.thumbnail)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.ivPreview)
                    }
                    binding.tvHeader.text = article.title
                    articlePartsAdapter.submitList(article.parts)
                }
        }

        // The loaded article comes back through articleDetailsDtoSF rather than a return value.
        viewModel.getArticleById(argsLazy.id)
    }
}
