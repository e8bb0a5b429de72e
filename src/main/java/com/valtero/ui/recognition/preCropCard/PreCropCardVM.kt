package com.valtero.ui.recognition.preCropCard

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valtero.data.repository.DataRepository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

// This ViewModel is designed for PreCropCardFragment.

class PreCropCardVM(
    val dataRepository: DataRepository
) : ViewModel() {

    /**
     * A rendezvous channel delivers each result once to one collector, so it is not replayed after
     * a configuration change.
     */
    private val _postCollectionResponseSuccessEvent = Channel<Boolean>()
    val postCollectionResponseSuccessEvent = _postCollectionResponseSuccessEvent.receiveAsFlow()

    /**
     * 將指定圖片的分類結果，以特定奇石ID加入使用者收藏夾。
     */
    fun addToCollection(imageUri: String, stoneId: Int, appContext: Context) {
        viewModelScope.launch {
            val classificationResponse = dataRepository.postClassification(appContext, imageUri)
            // If classification fails, false is sent, as for a failed collection post.
            if (classificationResponse != null) { // if API call was successful
                // Add the newly recognized stone to the user's collection.
                val postCollectionResponse = dataRepository.postCollection(
                        stoneId = stoneId,
                        classificationId = classificationResponse.id
                    ) // Perform the long-running network request.
                if (postCollectionResponse != null) {
                    // The profile refresh runs before the event is sent, so listeners react after
                    // it finishes.
                    dataRepository.getProfile() // Refresh the user profile.
                }
                // true means the collection post returned a response; false means classification
                // succeeded but adding failed.
                _postCollectionResponseSuccessEvent.send(postCollectionResponse != null)
            } else _postCollectionResponseSuccessEvent.send(false)
        }
    }
}
