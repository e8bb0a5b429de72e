/*
 * View model for the debug settings screen; it holds no state.
 */
package com.valtero.ui.settings.debug

import androidx.lifecycle.ViewModel

class DebugSettingsVM : ViewModel()
