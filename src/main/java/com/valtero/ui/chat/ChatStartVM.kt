package com.valtero.ui.chat

import androidx.lifecycle.ViewModel

/**
 * View model scoped to the chat start fragment; it holds no state.
 */
class ChatStartVM : ViewModel()
