/*
 * Lets Hilt build RecognitionProcessVM with an imageUri supplied at runtime.
 */
package com.valtero.ui.recognition.process

import dagger.assisted.AssistedFactory

@AssistedFactory
interface RecognitionProcessVMFactory {
    fun create(imageUri: String): RecognitionProcessVM
}
