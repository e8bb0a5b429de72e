/*
 * Keeps the gallery image list in a state flow that stays null until set, and readers collect
 * imagesSF.
 */
package com.valtero.ui.gallery

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GalleryVM : ViewModel() {
  val imagesMSF = MutableStateFlow<List<String>?>(null)
  val imagesSF = imagesMSF.asStateFlow()
}
