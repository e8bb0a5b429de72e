/*
 * Shows ArticleDto items as rows with a title and a thumbnail, and reports a tapped article. Rows
 * are matched by article id and redrawn when the articles differ. Each bind sets the title, starts
 * a Glide load and replaces the click listener.
 */
package com.valtero.ui.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.databinding.HolderOriginalFakeArticleItemBinding

/**
 * Original-vs-fake articles of the library; a click hands the article to onClick.
 */
class OriginalFakeArticlesAdapter(
    private val onClick: (ArticleDto) -> Unit
) : ListAdapter<ArticleDto, OriginalFakeArticlesAdapter.OriginalFakeArticleVH>(ArticleDiffCallback()) {

    class OriginalFakeArticleVH(val binding: HolderOriginalFakeArticleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ArticleDiffCallback : DiffUtil.ItemCallback<ArticleDto>() {
        override fun areItemsTheSame(oldItem: ArticleDto, newItem: ArticleDto) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ArticleDto, newItem: ArticleDto) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OriginalFakeArticleVH = OriginalFakeArticleVH(
        HolderOriginalFakeArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: OriginalFakeArticleVH, position: Int) {
        val article = getItem(position)
        with(holder.binding) {
            tvTitle.text = article.title
            // Glide loads the thumbnail with a cross-fade and keeps both the downloaded and the
            // decoded image in its disk cache.
            Glide
                .with(ivPreview)
                .load(article.thumbnail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivPreview)
            // The listener is reset on every bind and captures that bind's article, so a recycled
            // row never reports the article it showed earlier.
            root.setOnClickListener { onClick(article) }
        }
    }
}
