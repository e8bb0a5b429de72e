package com.valtero.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.remote.pojo.ArticleDto
import com.valtero.data.repository.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Splits the article list in two: pinned articles are the expert ones, the others compare
 * originals with fakes (the article sheet labels those "original vs fake").
 */
class LibraryVM(
    private val dataRepository: DataRepository
) : ViewModel() {

    private val expertArticlesMSF = MutableStateFlow<List<ArticleDto>>(emptyList())
    val expertArticlesSF: StateFlow<List<ArticleDto>> = expertArticlesMSF.asStateFlow()

    private val originalFakeArticlesMSF = MutableStateFlow<List<ArticleDto>>(emptyList())
    val originalFakeArticlesSF: StateFlow<List<ArticleDto>> = originalFakeArticlesMSF.asStateFlow()

    /**
     * A failed load (null) keeps the lists shown so far.
     */
    fun getArticles() {
        // Each call starts its own load. When calls overlap, the one that completes last sets the
        // lists.
        viewModelScope.launch {
            val articles = dataRepository.getArticles() ?: return@launch
            // Each article lands in exactly one list. An empty, non-null response clears both
            // lists.
            expertArticlesMSF.value = articles.filter { it.pinned }
            originalFakeArticlesMSF.value = articles.filter { !it.pinned }
        }
    }
}
