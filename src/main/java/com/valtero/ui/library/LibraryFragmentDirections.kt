/*
 * Builds the navigation action to an expert article. The article id travels under the key "id" in
 * a new Bundle, which is built on each read of arguments.
 */
package com.valtero.ui.library

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valtero.R

class LibraryFragmentDirections private constructor() {
  data class ActionThisToExpertArticle(
    val id: Int
  ) : NavDirections {
    override val actionId: Int = R.id.actionThisToExpertArticle

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  companion object {
    fun actionThisToExpertArticle(id: Int): NavDirections = ActionThisToExpertArticle(id)
  }
}
