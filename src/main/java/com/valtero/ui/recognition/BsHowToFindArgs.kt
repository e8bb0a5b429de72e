/*
 * Reads the how-to-find sheet's four navigation arguments from a Bundle and fails fast when any of
 * them is absent. fromBundle checks titleResId first, then title, desc and videoId in that order.
 * A missing key or a null string throws IllegalArgumentException naming the key.
 */
package com.valtero.ui.recognition

import android.os.Bundle
import androidx.navigation.NavArgs

data class BsHowToFindArgs(
    val titleResId: Int,
    val title: String,
    val desc: String,
    val videoId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BsHowToFindArgs {
            // The class loader is set before any read, so the bundle can unparcel its contents
            // with this app's classes.
            bundle.setClassLoader(BsHowToFindArgs::class.java.classLoader)
            val __titleResId : Int
            if (bundle.containsKey("titleResId")) {
                __titleResId = bundle.getInt("titleResId")
            } else {
                throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
            }
            return BsHowToFindArgs(
                __titleResId,
                requiredString(bundle, "title"),
                requiredString(bundle, "desc"),
                requiredString(bundle, "videoId"),
            )
        }

        private fun requiredString(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            // containsKey passes for a key stored with null, so the null value is a separate case
            // with its own message.
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
