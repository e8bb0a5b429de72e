/*
 * Shows exactly one of four views in the collection screen, chosen by the selected chip id, after
 * logging the id through the host activity.
 */
package com.valtero.ui.collection

import android.view.View
import com.valtero.MainActivity
import com.valtero.R

class ChipSelectionHandler(private val fragment: CollectionFragment) {
 suspend fun onCategorySelected(id: Int) {
 // logging
 (fragment.activity as? MainActivity)?.log("stone_collection_selected_category: $id")
 // Each branch hides the other three views before showing its own, so one view remains visible; an
 // id matching none of the four chips changes nothing.
 when (id) {
 R.id.chipMyCollection -> {
 fragment.binding.rvHistory.visibility = View.GONE
 fragment.binding.rvWishList.visibility = View.GONE
 fragment.binding.svLevel.visibility = View.GONE
 fragment.binding.rvCollections.visibility = View.VISIBLE
 }
 R.id.chipMyHistory -> {
 fragment.binding.rvCollections.visibility = View.GONE
 fragment.binding.svLevel.visibility = View.GONE
 fragment.binding.rvWishList.visibility = View.GONE
 fragment.binding.rvHistory.visibility = View.VISIBLE
 }
 R.id.chipWishList -> {
 fragment.binding.rvCollections.visibility = View.GONE
 fragment.binding.rvHistory.visibility = View.GONE
 fragment.binding.svLevel.visibility = View.GONE
 fragment.binding.rvWishList.visibility = View.VISIBLE
 }
 R.id.chipMyLevel -> {
 fragment.binding.rvCollections.visibility = View.GONE
 fragment.binding.rvHistory.visibility = View.GONE
 fragment.binding.rvWishList.visibility = View.GONE
 fragment.binding.svLevel.visibility = View.VISIBLE
 }
 }
 }
}
