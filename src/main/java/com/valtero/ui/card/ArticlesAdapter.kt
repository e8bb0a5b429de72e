/*
 * Shows a list of ArticleDto as cards. ListAdapter diffs each new list in the background with
 * ArticleDiffCallback, matching items by id and rebinding those whose contents differ. Each holder
 * keeps the article last bound to it. Its click listener is set once at creation and reads that
 * field, so a recycled holder reports the article it currently shows.
 */
package com.valtero.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.databinding.HolderArticleItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Article cards with thumbnail and title; a tap hands the article to the listener.
 */
class ArticlesAdapter(
    val itemClickedListener: (ArticleDto) -> Unit
) : ListAdapter<ArticleDto, RecyclerView.ViewHolder>(ArticleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleViewHolder(
            HolderArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickedListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ArticleViewHolder.
        with(holder as ArticleViewHolder) {
            val item = getItem(position) ?: return
            // The article is stored before the image loads, so a tap during loading already
            // reports this item.
            article = item
            // Loading into the same ImageView replaces any earlier Glide request on it, so a
            // recycled holder does not show the previous article's image. With
            // DiskCacheStrategy.ALL, both the original and the resized image are cached on disk.
            Glide.with(binding.ivPreview).load(item.thumbnail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivPreview)
            binding.tvTitle.text = item.title
        }
    }
}

class ArticleViewHolder(
    val binding: HolderArticleItemBinding,
    itemClickedListener: (ArticleDto) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    var article: ArticleDto? = null

    init {
        // article stays null until the first bind, so a tap before then is ignored.
        binding.root.setOnClickListener { article?.let { itemClickedListener(it) } }
    }
}

class ArticleDiffCallback : DiffUtil.ItemCallback<ArticleDto>() {
    /**
     * Identity is by id alone; two articles with the same id but different titles are the same
     * item with changed contents.
     */
    override fun areItemsTheSame(oldItem: ArticleDto, newItem: ArticleDto): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ArticleDto, newItem: ArticleDto): Boolean = oldItem == newItem
}
