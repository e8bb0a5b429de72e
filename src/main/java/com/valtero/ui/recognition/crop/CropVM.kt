/*
 * Adds an image to the user's collection in two repository calls. The first classifies the image,
 * and the second posts the entry with the returned classification id and the stone id. The outcome
 * is delivered as one Boolean through a channel that the UI collects as a flow.
 */
package com.valtero.ui.recognition.crop

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CropVM @Inject constructor(
    private val dataRepository: DataRepository
) : ViewModel(){

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * value. receiveAsFlow hands each value to only one collector.
     */
    private val _postCollectionResponseSuccessEvent = Channel<Boolean>()
    val postCollectionResponseSuccessEvent = _postCollectionResponseSuccessEvent.receiveAsFlow()

    fun addToCollection(imageUri: String, stoneId: Int, appContext: Context) {
        // The work runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // If classification fails, false is sent, as for a failed collection post.
            val classificationId = dataRepository.postClassification(
                appContext = appContext,
                imageUri = imageUri
            )?.id ?: run {
                _postCollectionResponseSuccessEvent.send(false)
                return@launch
            }

            val response = dataRepository.postCollection(
                stoneId = stoneId,
                classificationId = classificationId
            )
            if (response != null) {
                dataRepository.getProfile() // load the profile before returning the send event
            }
            // The result is true only when postCollection returned non-null. For example, a null
            // response skips getProfile and sends false.
            _postCollectionResponseSuccessEvent.send(response != null)
        }
    }

}
