/*
 * Builds the three navigation actions that leave the recognition screen. Each companion factory
 * wraps its parameters in a private data class whose actionId names the nav action and whose
 * arguments getter copies every field into a new Bundle, keyed by the field's name. Callers get
 * only the NavDirections interface, so the concrete classes cannot be built or inspected from
 * outside.
 */
package com.valtero.ui.recognition

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

class RecognitionFragmentDirections private constructor() {
    /**
     * As a data class, two instances built from equal values are equal and share a hash code.
     */
    private data class ActionThisToHowToFind(
        val titleResId: Int,
        val title: String,
        val desc: String,
        val videoId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToHowToFind

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("titleResId", this.titleResId)
                result.putString("title", this.title)
                result.putString("desc", this.desc)
                result.putString("videoId", this.videoId)
                return result
            }
    }

    private data class ActionThisToPreCrop(
        val imageUri: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionThisToPreCrop

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUri", this.imageUri)
                return result
            }
    }

    private data class ActionThisToPreCropCard(
        val imageUri: String,
        val stoneId: Int,
    ) : NavDirections {
        /**
         * Shares the imageUri key with the plain pre-crop action and adds stoneId as an Int in the
         * same Bundle.
         */
        override val actionId: Int = R.id.actionThisToPreCropCard

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUri", this.imageUri)
                result.putInt("stoneId", this.stoneId)
                return result
            }
    }

    companion object {
        fun actionThisToHowToFind(
            titleResId: Int,
            title: String,
            desc: String,
            videoId: String,
        ): NavDirections = ActionThisToHowToFind(titleResId, title, desc, videoId)

        fun actionThisToPreCrop(imageUri: String): NavDirections = ActionThisToPreCrop(imageUri)

        fun actionThisToPreCropCard(imageUri: String, stoneId: Int): NavDirections =
            ActionThisToPreCropCard(imageUri, stoneId)
    }
}
