package com.valtero.ui.recognition

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.ad.appOpen.BackToAppAdToggler
import com.valtero.domain.UiDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RecognitionVM(
    val backToAppAdToggler: BackToAppAdToggler,
    private val uiDataRepository: UiDataRepository,
) : ViewModel() {

    /**
     * Cleared while a picker is open, so coming back from it does not count as coming back to
     * the app.
     */
    var isBackToAppAdTurnedOn = true

    // Zoom ratios are kept scaled by 100 for the integer seek bar: 100 is a ratio of 1.0
    val zoomMSF = MutableStateFlow(100f)
    val zoomSF = zoomMSF.asStateFlow()

    // The fragment feeds the range from the bound camera's zoom state
    val minZoomRatioMSF = MutableStateFlow(100f)
    val minZoomRatioSF = minZoomRatioMSF.asStateFlow()
    val maxZoomRatioMSF = MutableStateFlow(100f)
    val maxZoomRatioSF = maxZoomRatioMSF.asStateFlow()

    // Carries the uri of the cropped image to recognise
    private val _recognitionEvent = Channel<String>()
    /**
     * The channel has no buffer, so send suspends until the fragment collects. Each uri reaches
     * one collector only.
     */
    val recognitionEvent = _recognitionEvent.receiveAsFlow()

    fun setScaleFactor(scaleFactor: Float) {
        // coerceIn throws when min exceeds max, so the range fed in must keep min <= max. For
        // example, 100 * 1.5 with a range of 100..400 gives 150, and 100 * 0.5 stays at 100.
        zoomMSF.value = (zoomMSF.value * scaleFactor).coerceIn(minZoomRatioSF.value, maxZoomRatioSF.value)
    }

    fun processGalleryImage(uri: Uri) {
        // A null from cropping or caching ends the chain, and no event is sent.
        viewModelScope.launch(Dispatchers.IO) {
            uiDataRepository.galleryUriToCroppedBitmap(uri.toString())
                ?.let { uiDataRepository.cacheBitmapToUri(it) }
                ?.let { _recognitionEvent.send(it.toString()) }
        }
    }

    fun processPhoto(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            uiDataRepository.photoUriToCroppedBitmap(path)
                ?.let { uiDataRepository.cacheBitmapToUri(it) }
                ?.let { _recognitionEvent.send(it.toString()) }
        }
    }
}
