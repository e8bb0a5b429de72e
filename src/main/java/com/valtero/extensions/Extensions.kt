/*
 * Small helpers shared by the screens: date-time conversion and formatting, sizing by screen
 * density, navigation that ignores moves the current destination cannot make, flow collection tied
 * to a fragment's view, and text, keyboard, enable-state and padding tweaks on views. Each helper
 * is a top-level extension on the type it acts on, and no state is shared between them.
 */
package com.valtero.extensions

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.valtero.collectFlowWhileStarted
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Writes and reads back the offset, so a stored date-time parses to the same instant.
val offsetDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

// Epoch milliseconds in the device's time zone.
fun Long.toOffsetDateTime(): OffsetDateTime =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toOffsetDateTime()

/**
 * Multiplies by the system display density and truncates toward zero. For example, with density
 * 2.75, 10.toPx gives 27.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

// A second tap can fire an action the current destination no longer has; that tap is ignored.
fun NavController.navigateSafe(directions: NavDirections) {
    // When there is no current destination, or it has no action with this id, nothing happens.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    // Both exceptions are caught, and only their stack-trace text is built, so a failed navigate
    // simply returns without navigating.
    try {
        navigate(resId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        e.stackTraceToString()
    } catch (e: IllegalStateException) {
        e.stackTraceToString()
    }
}

/**
 * findNavController throws IllegalStateException when the fragment is not in a navigation host;
 * that case becomes null here.
 */
fun Fragment.findNavControllerSafe(): NavController? = try {
    findNavController()
} catch (e: IllegalStateException) {
    null
}

fun <T> Fragment.collectFlowWhileStarted(flow: Flow<T>, collector: suspend (T) -> Unit) {
    // Uses viewLifecycleOwner, so it must be called while the fragment's view exists, for example
    // from onViewCreated. Collection then follows the view's lifecycle rather than the fragment's.
    flow.collectFlowWhileStarted(viewLifecycleOwner, collector)
}

fun EditText.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Only the after-change callback does anything. Null text reaches the action as an empty
        // string.
        override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
    })
}

fun View.hideKeyboard() {
    (context.getSystemService(InputMethodManager::class.java))?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
    // Half alpha gives disabled buttons a faded look besides blocking clicks.
    alpha = if (enabled) 1f else 0.5f
}

// Only the bottom padding changes: the lists keep their sides and top.
fun View.setPadding(commonBottomPadding: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, commonBottomPadding)
}
