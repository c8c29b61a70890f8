/*
 * Wraps one transparent loader Dialog that the user cannot cancel. The dialog is built once at
 * construction, so showDialog and hideDialog can be called at any time afterwards.
 */
package org.melrara.smartsupport.view.activities

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.Window
import org.melrara.smartsupport.R

class CustomLoader(private val activity: Activity) {

    private lateinit var dialog: Dialog

    init {
        initDialog()
    }

    private fun initDialog() {
        dialog = Dialog(activity)

        dialog.apply {
            // The no-title feature must be requested before setContentView, or the dialog throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Blocks outside taps and default back handling, leaving only the key listener below
            // to close it.
            setCancelable(false)
            setContentView(R.layout.custom_loader_layout)

            // Back key closes the loader; every key event is consumed
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    dialog.dismiss()
                true
            }
        }
    }

    fun showDialog() {
        dialog.show()
    }

    fun hideDialog() {
        dialog.dismiss()
    }
}
