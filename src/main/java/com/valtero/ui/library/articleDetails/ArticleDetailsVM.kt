/*
 * Holds the details of one article for the screen. getArticleById loads the article through the
 * repository inside viewModelScope and publishes the result on a state flow that observers
 * collect.
 */
package com.valtero.ui.library.articleDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.remote.pojo.ArticleDetailsDto
import com.valtero.data.repository.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ArticleDetailsVM(
    private val dataRepository: DataRepository
): ViewModel() {

    /**
     * Starts as null until the first load finishes, and only this class writes to it.
     */
    private val articleDetailsDtoMSF = MutableStateFlow<ArticleDetailsDto?>(null)
    val articleDetailsDtoSF: StateFlow<ArticleDetailsDto?> = articleDetailsDtoMSF.asStateFlow()


    fun getArticleById(id: Int) {
        viewModelScope.launch {
            articleDetailsDtoMSF.value = dataRepository.getArticleById(id)
        }
    }
}
