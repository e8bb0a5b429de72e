package com.valtero.ui.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.databinding.HolderArticleItemBinding

/**
 * Minimal form written in branch chat so the library compiles; the card helper's version is kept
 * at merge.
 */
class ArticlesAdapter(
    private val onClick: (ArticleDto) -> Unit
) : ListAdapter<ArticleDto, ArticlesAdapter.ArticleVH>(ArticleDiffCallback()) {

    class ArticleVH(val binding: HolderArticleItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ArticleDiffCallback : DiffUtil.ItemCallback<ArticleDto>() {
        override fun areItemsTheSame(oldItem: ArticleDto, newItem: ArticleDto) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ArticleDto, newItem: ArticleDto) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleVH = ArticleVH(
        HolderArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ArticleVH, position: Int) {
        val article = getItem(position)
        with(holder.binding) {
            tvTitle.text = article.title
            Glide
                .with(ivPreview)
                .load(article.thumbnail)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivPreview)
            root.setOnClickListener { onClick(article) }
        }
    }
}
