/*
 * Sends the image uri fixed at construction to DataRepository.postClassification and reports,
 * through a one-shot event, whether a response came back. Dagger supplies the repository, while
 * the uri comes in through RecognitionProcessVMFactory; provideFactory wraps that factory so a
 * ViewModelProvider can build the view model with the uri.
 */
package com.valtero.ui.recognition.process

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.valtero.data.repository.DataRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RecognitionProcessVM @AssistedInject constructor(
    private val dataRepository: DataRepository,
    @Assisted private val imageUri: String,
) : ViewModel() {

    // true when the image was classified, false when the upload or classification failed
    private val _classificationResponseSuccessEvent = Channel<Boolean>()
    val classificationResponseSuccessEvent = _classificationResponseSuccessEvent.receiveAsFlow()

    fun postClassification(appContext: Context) {
        viewModelScope.launch {
            val response = dataRepository.postClassification(appContext, imageUri)
            // A null response becomes false; because the Channel has no buffer, send suspends in
            // viewModelScope until a collector takes the value.
            _classificationResponseSuccessEvent.send(response != null)
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: RecognitionProcessVMFactory,
            imageUri: String,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(imageUri) as T
        }
    }
}
