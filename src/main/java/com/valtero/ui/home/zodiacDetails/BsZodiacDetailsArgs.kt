/*
 * Rebuilds the details screen's single required integer id from a navigation Bundle, failing fast
 * when the key is absent rather than using a default.
 */
package com.valtero.ui.home.zodiacDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class BsZodiacDetailsArgs(
    val id: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BsZodiacDetailsArgs {
            // Gives the Bundle this class's loader before any key is read, so its contents are
            // unparcelled with it.
            bundle.classLoader = BsZodiacDetailsArgs::class.java.classLoader
            val __id : Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return BsZodiacDetailsArgs(__id)
        }
    }
}
