/*
 * An empty view model; the pre-crop fragment keeps no state in it.
 */
package com.valtero.ui.recognition.preCrop

import androidx.lifecycle.ViewModel

class PreCropVM : ViewModel() {


}
