/*
 * Shows article parts in a RecyclerView, choosing one of two layouts for each part.
 * getItemViewType maps a part's highlight flag to view type 1 or 0. onCreateViewHolder inflates
 * the matching binding and holder for that type, and onBindViewHolder fills the image, title and
 * text in either holder the same way. Items come from ListAdapter's submitted list and are
 * compared by the callback passed in.
 */
package com.valtero.ui.library.articleDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.remote.pojo.ArticlePartDto
import com.valtero.databinding.HolderExpertArticleItemBinding
import com.valtero.databinding.HolderOriginalFakePartItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ArticlePartsAdapter(callback: DiffUtil.ItemCallback<ArticlePartDto>) : ListAdapter<ArticlePartDto, RecyclerView.ViewHolder>(callback) {



    /**
     * Highlighted parts get type 1 and all others get 0; onCreateViewHolder depends on these exact
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return if (item.highlight) 1
        else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only type 1 gets the highlighted layout; any other value falls through to the expert
        // layout.
        if (viewType == 1) {
            val binding = HolderOriginalFakePartItemBinding.inflate(
                inflater,
                parent,
                false
            )

            return OriginalFakePartViewHolder(binding)
        } else {
            val binding = HolderExpertArticleItemBinding.inflate(
                inflater,
                parent,
                false
            )

            return ExpertArticlePartViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        getItem(position)?.let { articlePartDto ->

            if (holder is ExpertArticlePartViewHolder) {

                holder.binding.apply {
                    // Visibility is set on every bind because recycled holders keep the state of
                    // their previous item.
                    ivImage.visibility = if (articlePartDto.image == null) View.GONE else View.VISIBLE
                    // Images are cached on disk in all forms and fade in once loaded.
                    Glide
                        .with(ivImage)
                        .load(articlePartDto.image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivImage)

                    tvTitle.visibility = if (articlePartDto.title == null) View.GONE else View.VISIBLE
                    tvTitle.text = articlePartDto.title

                    // Text hides when it is blank, so "  " gives GONE, while the title hides only
                    // when it is null, so an empty title still takes a visible view.
                    tvText.visibility = if (articlePartDto.text.isNotBlank()) View.VISIBLE else View.GONE
                    tvText.text = articlePartDto.text
                }
            } else if (holder is OriginalFakePartViewHolder) {

                // Applies the same binding as the expert holder to the views of the highlighted
                // layout.
                holder.binding.apply {
                    ivImage.visibility = if (articlePartDto.image == null) View.GONE else View.VISIBLE
                    Glide
                        .with(ivImage)
                        .load(articlePartDto.image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivImage)

                    tvTitle.visibility = if (articlePartDto.title == null) View.GONE else View.VISIBLE
                    tvTitle.text = articlePartDto.title

                    tvText.visibility = if (articlePartDto.text.isNotBlank()) View.VISIBLE else View.GONE
                    tvText.text = articlePartDto.text
                }
            }

        }
    }
}
