package com.valtero.ui.card

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.valtero.R

/**
 * Shown over a card opened from a recognition result: it invites the user to add the stone to
 * the collection; its button only closes it.
 */
class AddYourStoneDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before findViewById, or btnOk cannot be found.
        setContentView(R.layout.dialog_add_your_stone)
        // btnOk must exist in this layout; a null lookup throws NullPointerException here.
        findViewById<View>(R.id.btnOk).setOnClickListener { dismiss() }
    }
}
