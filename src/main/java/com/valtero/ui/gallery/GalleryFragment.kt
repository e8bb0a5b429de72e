/*
 * Shows a full-screen pager of image URLs passed in navigation arguments, opening at the requested
 * index and showing a "current/total" counter. Removals are confirmed in a dialog: the removed URL
 * goes back as a fragment result and the list in imagesMSF shrinks. The collector of imagesSF
 * resubmits each non-null list to the adapter and leaves the screen once the list is empty.
 * imagesMSF is seeded only while it is null, so a recreated view keeps its earlier removals.
 */
package com.valtero.ui.gallery

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.valtero.R
import com.valtero.databinding.FragmentGalleryBinding
import com.valtero.utils.addSystemWindowInsetToMargin
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GalleryFragment : AppCompatDialogFragment(R.layout.fragment_gallery) {

    lateinit var binding: FragmentGalleryBinding

    private val pagerAdapter = GalleryPhotosAdapter(PhotoDiffCallback())
    private val argsLazy by navArgs<GalleryFragmentArgs>()
    private val viewModel by viewModels<GalleryVM>()
    /**
     * This lives on the fragment, not the view, so the jump to the requested index happens once
     * per fragment instance, even if the view is rebuilt.
     */
    private var isFirstSubmit = true

    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle // use full screen mode
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = R.style.FadeDialogAnimation // custom dialog animations
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // pagerAdapter outlives each view, so detaching it lets the old pager be released when a
        // new binding is created.
        binding.viewPager2.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGalleryBinding.bind(view)

        binding.ibBack.addSystemWindowInsetToMargin(top = true)
        binding.btnRemove.addSystemWindowInsetToMargin(bottom = true)

        binding.viewPager2.adapter = pagerAdapter

        binding.ibBack.setOnClickListener { findNavController().popBackStack() }

        binding.btnRemove.visibility = if (argsLazy.allowRemoving) View.VISIBLE else View.GONE // control removing visibility
        binding.btnRemove.setOnClickListener {
            // Decides between the "last stone" and the ordinary title and message; with one item
            // left, removal empties the list and closes the screen.
            val isOneStone = pagerAdapter.itemCount <= 1
            context?.let {
                MaterialAlertDialogBuilder(it).apply {
                    setTitle(if (isOneStone) R.string.are_you_sure_want_remove_last_stone else R.string.are_you_sure_want_remove_stone)
                    setMessage(if (isOneStone) R.string.removing_the_last_stone_ else R.string.stone_will_be_removed_irretrievably_)
                    setPositiveButton(R.string.yes) { dialog, _ ->
                        val urlToDelete = viewModel.imagesSF.value?.getOrNull(binding.viewPager2.currentItem)

                        // send the removed photo url back to card fragment
                        setFragmentResult("CARD_FRAGMENT_LISTENER_KEY", bundleOf("DELETE_PHOTO_BUNDLE_KEY" to urlToDelete))

                        // The URL and result are sent before this line, so they refer to the page
                        // shown before its removal; removeAt uses that same current page index.
                        viewModel.imagesMSF.update { it?.toMutableList()?.apply { removeAt(index = binding.viewPager2.currentItem) } }

                        dialog.dismiss()
                    }
                    setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                }.show()
            }
        }

        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
        // restarts it when the view returns.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            viewModel.imagesSF.filterNotNull() // ignore null values
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collectLatest { list ->
                    if (list.isEmpty()) findNavController().popBackStack()
                    // after the list is applied, open the requested photo once and refresh the counter
                    pagerAdapter.submitList(list) {
                        // Later submits, such as after a removal, skip this and keep the pager
                        // where it is.
                        if (isFirstSubmit) {
                            isFirstSubmit = false
                            binding.viewPager2.setCurrentItem(argsLazy.index, false)
                        }
                        // Runs after the diff is applied, so the size matches the pager; with page
                        // 2 of 5 items this shows "3/5".
                        binding.tvCount.text = "${binding.viewPager2.currentItem + 1}/${list.size}"
                    }
                }
        }

        // Keeps the counter in step with swipes, using the adapter's current item count as the
        // total.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvCount.text = "${position + 1}/${pagerAdapter.itemCount}"
            }
        })

        // submit url list to viewmodel, once: a recreated view keeps the list with its removals
        viewModel.imagesMSF.compareAndSet(null, argsLazy.images?.toList() ?: listOf())

        // Also jumps to the requested page here; the first submit callback repeats this jump once
        // the items exist.
        binding.viewPager2.setCurrentItem(argsLazy.index)

        // Provisional counter until the first list is submitted; with index 0 and no images it
        // reads "1/1".
        binding.tvCount.text = "${argsLazy.index + 1}/${argsLazy.images?.size ?: 1}"
    }
}
