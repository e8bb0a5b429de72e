/*
 * A ViewModel for the splash screen with no state or behaviour.
 */
package com.valtero.ui.splash

import androidx.lifecycle.ViewModel

class SplashVM : ViewModel()
