/*
 * Fills the card screen's views from one CardUiModel each time the collector is invoked, reading
 * every view through the fragment's binding and the fragment's two list adapters. Text fields are
 * copied directly, and each image is loaded through Glide with a cross-fade and disk caching of
 * all data. Several sections are shown or hidden from the model: the photo, the stone variants
 * row, the "my collection" block, the health risks and the articles header. Because it only writes
 * to views, it needs the binding to exist for as long as the collector runs.
 */
package com.valtero.ui.card

import android.view.View
import com.valtero.R
import com.valtero.domain.CardUiModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Passed where a suspend (CardUiModel) -> Unit is expected, so each emitted model redraws the
 * whole card.
 */
internal class CardDataCollector(
    private val fragment: CardFragment,
) : suspend (CardUiModel) -> Unit {
override suspend fun invoke(model: CardUiModel) {
    with(fragment.binding) {
        tvCountPlus.text = model.countPlus

        Glide.with(fragment.requireContext()).load(model.mainImage)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivMainImage)

        ivPhoto.apply {
            // A null photo hides the view, while the Glide load below still runs with that null
            // model.
            visibility = model.photo?.let { View.VISIBLE } ?: View.GONE

            Glide.with(fragment.requireContext()).load(model.photo)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
        }

        clVariantsList.apply {
            // The row is shown only when all three variant images are non-null; if any one is
            // missing, the whole row is hidden, even though the other images still load.
            visibility =
                if (model.imageVariantStone0 != null && model.imageVariantStone1 != null && model.imageVariantStone2 != null)
                    View.VISIBLE else View.GONE

            Glide.with(fragment.requireContext()).load(model.imageVariantStone0)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivVariantStone0)

            Glide.with(fragment.requireContext()).load(model.imageVariantStone1)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivVariantStone1)

            Glide.with(fragment.requireContext()).load(model.imageVariantStone2)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivVariantStone2)
        }

        tvName.text = model.name
        tvCost.text = model.cost
        cbCheck.isChecked = model.isFavorite

        Glide.with(fragment.requireContext()).load(model.imagePreview1)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPreview0)

        Glide.with(fragment.requireContext()).load(model.imagePreview2)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPreview1)

        Glide.with(fragment.requireContext()).load(model.imagePreview3)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPreview2)

        Glide.with(fragment.requireContext()).load(model.imagePreview4)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPreview3)

        tvChemicalFormulaValue.text = model.chemicalFormula
        tvHardnessValue.text = model.hardness
        tvColorsValue.text = model.colors

        // True only when userCollection and userPhotos are both non-null and the list has at least
        // one item; otherwise the delete button, title and list are hidden together.
        val isVisibleMyCollection: Boolean =
            model.userCollection?.userPhotos?.isNotEmpty() == true

        ibDelete.visibility = if (isVisibleMyCollection) View.VISIBLE else View.GONE
        tvInMyCollection.visibility = if (isVisibleMyCollection) View.VISIBLE else View.GONE
        // The name and the string resource are joined with no separator added here.
        tvInMyCollection.text = model.name + fragment.getString(R.string.in_my_collection)
        rvInMyCollection.visibility = if (isVisibleMyCollection) View.VISIBLE else View.GONE
        // Submits even when hidden, so a null or empty collection still replaces the previous list
        // contents.
        fragment.myCollectionAdapter.submitList(model.userCollection?.userPhotos)

        tvDescriptionText.text = model.descriptionText
        ctf.setup(model.tabs)

        // healthRisks is used without a null check, so empty text alone hides both the heading and
        // the body.
        val isVisibleHealthRisk = model.healthRisks.isNotEmpty()
        tvHealthRisks.visibility = if (isVisibleHealthRisk) View.VISIBLE else View.GONE
        tvHealthRisksText.visibility = if (isVisibleHealthRisk) View.VISIBLE else View.GONE
        tvHealthRisksText.text = model.healthRisks

        // A null or empty list hides only the header; the adapter below still receives the value.
        val isVisibleArticles = model.articles?.isNotEmpty() == true
        tvArticlesAboutStone.visibility = if (isVisibleArticles) View.VISIBLE else View.GONE
        fragment.articlesAdapter.submitList(model.articles)
    }
}
}
