/*
 * Shows a zodiac sign's details in a bottom sheet that is stretched to nearly the full window
 * height. The sign id comes from the navigation arguments and is passed into the view model
 * factory. Two collectors tied to the view lifecycle bind the sign's fields and its stone list
 * while the view is shown. Tapping a stone opens that stone's card through navigation.
 */
package com.valtero.ui.home.zodiacDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valtero.R
import com.valtero.data.remote.pojo.ZodiacStoneDto
import com.valtero.databinding.BsZodiacDetailsBinding
import com.valtero.extensions.navigateSafe
import com.valtero.extensions.toPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BsZodiacDetails : Hilt_BsZodiacDetails() {

    lateinit var binding: BsZodiacDetailsBinding
    @Inject lateinit var zodiacDetailsVMFactory: ZodiacDetailsVMFactory

    /**
     * Lazy, so the cast runs on first use in onCreateView, when the dialog already exists, rather
     * than at construction.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }
    private val args: BsZodiacDetailsArgs by navArgs()
    /**
     * The factory gets args.id, so each sheet's view model is bound to the sign it was opened for.
     */
    private val viewModel: ZodiacDetailsVM by viewModels {
        ZodiacDetailsVM.provideFactory(zodiacDetailsVMFactory, args.id)
    }

    /**
     * Built once per fragment instance, so it outlives each view and is detached in onDestroyView.
     */
    val zodiacStonesAdapter: ZodiacStonesAdapter = ZodiacStonesAdapter(::onStoneClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which is why it sits in onCreate and not in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.bs_zodiac_details, container, false)

        binding = BsZodiacDetailsBinding.bind(v)

        // Sheet fills the window height, leaving a 60dp gap at the top
        val sheetHeight = activity?.window?.decorView?.measuredHeight!! - 60.toPx
        // Peek height equals max height, so the sheet opens fully expanded, for example 2000 − 180
        // = 1820 px at density 3.
        behavior.apply {
            maxHeight = sheetHeight
            peekHeight = sheetHeight
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the RecyclerView of the destroyed view stays reachable through the adapter
        // that the fragment keeps.
        binding.rvStones.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ibClose.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.rvStones.adapter = zodiacStonesAdapter

        // Collects only while the view is at least STARTED, and collectLatest drops an unfinished
        // bind when a newer sign arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.zodiacSF.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { zodiac ->

                Glide.with(binding.ivPreview)
                    .load(zodiac.image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivPreview)

                binding.tvHeader.text = zodiac.name
                binding.tvDateOfBirthValue.text = zodiac.dates
                binding.tvChakraValue.text = zodiac.chakra
                binding.tvPlanetValue.text = zodiac.planet
                binding.tvElementValue.text = zodiac.elements
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new list is diffed by the adapter against the one it is showing.
            viewModel.stones.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                zodiacStonesAdapter.submitList(it)
            }
        }

    }

    /**
     * The nested stone id, not the wrapper's, is passed as the card's first argument.
     */
    private fun onStoneClick(stone: ZodiacStoneDto) = findNavController()
        .navigateSafe(BsZodiacDetailsDirections.actionThisToCard(stone.stone.id, false))

}
