package com.valtero.ui.card

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.valtero.R

/**
 * Explains that a stone is added with a photo of it; its button closes the dialog and runs
 * onAddStone, which opens the camera for this stone.
 */
class ToAddStoneDialog(context: Context, private val onAddStone: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_to_add_stone)
        findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
            // The dialog is closed before onAddStone runs, so whatever it opens is not left behind
            // this dialog.
            dismiss()
            onAddStone()
        }
    }
}
