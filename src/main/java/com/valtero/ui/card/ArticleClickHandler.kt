/*
 * Callable bound to a CardFragment as its receiver that opens the details screen of a tapped
 * article, passing that article's id to the generated navigation directions.
 */
package com.valtero.ui.card

import androidx.navigation.fragment.findNavController
import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.extensions.navigateSafe
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ArticleClickHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<Any?, Any?>, FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke(article: Any?): Any? {
        // The argument must be an ArticleDto or the cast throws; the result is always Unit.
        val articleDto = article as ArticleDto
        (this.receiver as CardFragment).run {
            findNavController().navigateSafe(CardFragmentDirections.actionThisToArticleDetails(articleDto.id))
        }
        return Unit
    }
}
