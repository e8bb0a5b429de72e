/*
 * Shows two scrolling lists of articles, each fed by a flow from LibraryVM, and logs a screen-view
 * event when the view appears. Each time the view is created, both adapters are attached to their
 * RecyclerViews and one coroutine per flow submits new lists. Only then is getArticles called.
 * Tapping an item in either list opens the same expert-article destination with that item's id.
 */
package com.valtero.ui.library

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valtero.MainActivity
import com.valtero.R
import com.valtero.databinding.FragmentLibraryBinding
import com.valtero.extensions.navigateSafe
import com.valtero.ui.card.ArticlesAdapter
import com.valtero.utils.addSystemWindowInsetToMargin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment(R.layout.fragment_library) {
    private val viewModel: LibraryVM by viewModels()
    private lateinit var binding: FragmentLibraryBinding
    /**
     * The adapters are fields, not views, so one instance serves every view this fragment creates
     * and must be detached in onDestroyView.
     */
    private val expertArticlesAdapter =
        ArticlesAdapter {
            findNavController().navigateSafe(
                LibraryFragmentDirections.actionThisToExpertArticle(it.id)
            )
        }

    private val originalFakeArticlesAdapter =
        OriginalFakeArticlesAdapter {
            findNavController().navigateSafe(
                LibraryFragmentDirections.actionThisToExpertArticle(it.id)
            )
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLibraryBinding.bind(view)
        (activity as? MainActivity)?.log("view_library_screen")
        binding.tvHeader.addSystemWindowInsetToMargin(top = true)

        binding.rvArticlesExpert.adapter = expertArticlesAdapter
        binding.rvOriginalFake.adapter = originalFakeArticlesAdapter
        // flowWithLifecycle stops collecting while the view is below STARTED and restarts when it
        // returns, so lists are not submitted to a hidden screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.expertArticlesSF
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    expertArticlesAdapter.submitList(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.originalFakeArticlesSF
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    originalFakeArticlesAdapter.submitList(it)
                }
        }

        viewModel.getArticles()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapters releases the old RecyclerViews, because the fragment keeps the
        // adapter fields after its view is gone.
        binding.rvArticlesExpert.adapter = null
        binding.rvOriginalFake.adapter = null
    }
}
