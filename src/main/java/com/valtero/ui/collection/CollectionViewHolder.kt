package com.valtero.ui.collection

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.remote.pojo.CollectionDto
import com.valtero.databinding.HolderCollectionItemBinding

class CollectionViewHolder(
  val binding: HolderCollectionItemBinding,
  itemClickedListener: (CollectionDto) -> Unit,
  checkBoxClickedListener: (Int, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Null until the first bind; both click handlers ignore clicks in that state.
   */
  var collection: CollectionDto? = null

  /**
   * Listeners are attached once per holder and read collection at click time, so recycled holders
   * report the current item.
   */
  init {
    binding.root.setOnClickListener { collection?.let { collection -> itemClickedListener(collection) } }
    binding.cbCheck.setOnClickListener {
      val checkBox = it as? CheckBox ?: return@setOnClickListener
      // The id comes from the bound item, and isChecked already holds the new state after the
      // click toggles it.
      checkBoxClickedListener(collection?.stone?.id ?: return@setOnClickListener, checkBox.isChecked)
    }
  }
}
