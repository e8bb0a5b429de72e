/*
 * Builds the NavDirections for the card screen's four outgoing actions. Each factory wraps its
 * arguments in a private class whose arguments getter writes them into a new Bundle under fixed
 * keys. The open-access action carries no arguments, so it uses ActionOnlyNavDirections.
 */
package com.valtero.ui.card

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valtero.R

class CardFragmentDirections private constructor() {
  private data class ActionThisToArticleDetails(
    val id: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.actionThisToArticleDetails

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changing a returned Bundle does not alter the
        // directions.
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  /**
   * These defaults match the factory's defaults, so a call with no arguments and a direct
   * construction agree.
   */
  private data class ActionThisToRecognition(
    val mode: String = "RECOGNITION_MODE",
    val stoneId: Int = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.actionThisToRecognition

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mode", this.mode)
        result.putInt("stoneId", this.stoneId)
        return result
      }
  }

  private data class ActionThisToGallery(
    val images: Array<String>?,
    val index: Int = 0,
    val allowRemoving: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.actionThisToGallery

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putStringArray accepts null, so a null photo list is passed on as a null array.
        result.putStringArray("images", this.images)
        result.putInt("index", this.index)
        result.putBoolean("allowRemoving", this.allowRemoving)
        return result
      }

    /**
     * A data class compares array fields by reference, so equals and hashCode are written by hand
     * with contentEquals and contentHashCode. Two directions holding equal photo lists are then
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionThisToGallery) return false
      return images.contentEquals(other.images) && index == other.index &&
          allowRemoving == other.allowRemoving
    }

    override fun hashCode(): Int {
      // A null array hashes as 0, and each later field is folded in with a multiplier of 31.
      var result = images?.contentHashCode() ?: 0
      result = 31 * result + index
      result = 31 * result + allowRemoving.hashCode()
      return result
    }
  }

  companion object {
    fun actionThisToArticleDetails(id: Int): NavDirections = ActionThisToArticleDetails(id)

    fun actionThisToRecognition(mode: String = "RECOGNITION_MODE", stoneId: Int = -1): NavDirections =
        ActionThisToRecognition(mode, stoneId)

    /** The photos go to the gallery's images, the start photo to its index. */
    fun actionThisToGallery(
      photos: Array<String>?,
      selectedPhoto: Int = 0,
      isFromCollection: Boolean = false,
    ): NavDirections = ActionThisToGallery(photos, selectedPhoto, isFromCollection)

    fun actionThisToOpenAccess(): NavDirections = ActionOnlyNavDirections(R.id.actionThisToOpenAccess)
  }
}
