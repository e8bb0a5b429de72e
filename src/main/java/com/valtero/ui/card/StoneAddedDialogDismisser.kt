/*
 * Closes the stone-added dialog after a three-second suspension.
 */
package com.valtero.ui.card

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class StoneAddedDialogDismisser(
    private val stoneAddedDialog: AlertDialog,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    // If the coroutine is cancelled during this delay, the dismiss call below never runs.
    delay(3000)
    stoneAddedDialog.dismiss()
}
}
