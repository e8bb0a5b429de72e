/*
 * Carries the gallery's navigation arguments (an image-string array, a start index and a removal
 * flag) and rebuilds them from a Bundle. Equality and hashing compare the array by content, not
 * identity.
 */
package com.valtero.ui.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

class GalleryFragmentArgs(
  val images : Array<String>?,
  val index: Int,
  val allowRemoving: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GalleryFragmentArgs) return false

    // Two null arrays count as equal, but null against a non-null array does not.
    if (!images.contentEquals(other.images)) {
      return false
    }
    if (index != other.index) {
      return false
    }
    if (allowRemoving != other.allowRemoving) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Null images hash to 0, so index 2 with allowRemoving true gives 31*(31*0+2)+1 = 63.
    var result = images.contentHashCode()
    result = 31 * result + index
    result = 31 * result + if (allowRemoving) 1 else 0
    return result
  }

  override fun toString(): String {
    return "GalleryFragmentArgs(images=${images?.contentToString()}, index=$index, allowRemoving=$allowRemoving)"
  }
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
      bundle.classLoader = GalleryFragmentArgs::class.java.classLoader
      // Only images is required, and a present key holding null still gives null images.
      val __images : Array<String>?
      if (bundle.containsKey("images")) {
        __images = bundle.getStringArray("images")
      } else {
        throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
      }
      val __index : Int
      // A missing index or allowRemoving key falls back to 0 or false.
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        __index = 0
      }
      val __allowRemoving : Boolean
      if (bundle.containsKey("allowRemoving")) {
        __allowRemoving = bundle.getBoolean("allowRemoving")
      } else {
        __allowRemoving = false
      }
      return GalleryFragmentArgs(__images, __index, __allowRemoving)
    }
  }
}
