/*
 * Shows zodiac stones in a list that is diffed by ZodiacStoneDiffCallback. Each row gets a
 * ZodiacStoneViewHolder wired to the card-click callback. Binding a row fills up to four photo
 * slots through Glide and sets the name and description.
 */
package com.valtero.ui.home.zodiacDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.remote.pojo.ZodiacStoneDto
import com.valtero.databinding.HolderZodiacStonesItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ZodiacStonesAdapter(
    val itemClickedListener: (ZodiacStoneDto) -> Unit,
) : ListAdapter<ZodiacStoneDto, RecyclerView.ViewHolder>(ZodiacStoneDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HolderZodiacStonesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ZodiacStoneViewHolder(
            binding,
            itemClickedListener
        ) {
            // An expand toggle in any row redraws the whole list, so the list is laid out again
            // after the toggled row's height changes.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ZodiacStoneViewHolder).also {
            val item = getItem(position)
            if (item != null) {
                // Stored so that the card button reports the stone at the row's current position.
                it.stone = item

                val binding = it.binding
                // At most four photos are shown, one per image slot; the slots are cleared first,
                // so with fewer photos the rest show nothing from a previously bound row.
                listOf(binding.ivStone1, binding.ivStone2, binding.ivStone3, binding.ivStone4)
                    .forEach { view -> Glide.with(view).clear(view) }
                // The photo index picks the slot. With six photos, only the first four load, into
                // slots 1 to 4. With two photos, slots 3 and 4 stay cleared.
                item.stone.photos.take(4).forEachIndexed { index, photo ->
                    val view = when (index) {
                        0 -> {
                            binding.ivStone1
                        }
                        1 -> {
                            binding.ivStone2
                        }
                        2 -> {
                            binding.ivStone3
                        }
                        3 -> {
                            binding.ivStone4
                        }
                        else -> {
                            binding.ivStone4
                        }
                    }

                    Glide.with(view)
                        .load(photo.image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(view)
                }
                binding.tvName.text = item.stone.name
                binding.tvText.text = item.description
            }
        }

    }
}
