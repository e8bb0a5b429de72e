/*
 * Lets DiffUtil compare article parts during list updates; both item identity and content are
 * decided by the parts' own equals.
 */
package com.valtero.ui.library.articleDetails

import androidx.recyclerview.widget.DiffUtil
import com.valtero.data.remote.pojo.ArticlePartDto

class ArticlePartDiffCallback : DiffUtil.ItemCallback<ArticlePartDto>() {
    override fun areItemsTheSame(old: ArticlePartDto, new: ArticlePartDto): Boolean = old == new

    override fun areContentsTheSame(old: ArticlePartDto, new: ArticlePartDto): Boolean = old == new
}
