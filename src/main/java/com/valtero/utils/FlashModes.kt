package com.valtero.utils

import androidx.annotation.DrawableRes
import com.valtero.R

/**
 * The flash modes of the recognition camera, each with the icon its button shows.
 */
enum class FlashModes(@DrawableRes val icon: Int) {
    FLASH_MODE_AUTO(R.drawable.ic_flash_auto),
    FLASH_MODE_TORCH(R.drawable.ic_flash_torch);

    // The flash button cycles auto -> torch -> auto
    val next: FlashModes
        get() = when (this) {
            // The when has no else branch, so a new constant fails to compile until it is given a
            // next.
            FLASH_MODE_AUTO -> FLASH_MODE_TORCH
            FLASH_MODE_TORCH -> FLASH_MODE_AUTO
        }
}
