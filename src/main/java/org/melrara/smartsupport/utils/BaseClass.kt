/*
 * Groups UI helpers for an Activity: hiding the status bar, making the toolbar's navigation icon
 * act as back, showing a peach-tinted long snackbar, and validating email and phone strings by
 * pattern. setUpToolbar and showSnackbar use their Activity argument, not the stored one.
 */
package org.melrara.smartsupport.utils

import android.app.Activity
import android.os.Build
import android.util.Patterns
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import org.melrara.smartsupport.R
import java.util.regex.Pattern

class BaseClass(private val activity: Activity) {

    fun displayLayoutAsFullScreen() {
        // API 30 and up hides the status bar through the insets controller; older versions set the
        // fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    fun setUpToolbar(activity: Activity, toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    fun showSnackbar(activity: Activity, message: String) {
        Snackbar.make(
            activity.findViewById(android.R.id.content),
            message,
            Snackbar.LENGTH_LONG
        ).also { snackbar ->
            snackbar.setBackgroundTint(
                ContextCompat.getColor(activity, R.color.peach)
            )
        }.show()
    }

    fun isValidEmail(emailId: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(emailId).matches()
    }

    fun isValidPhoneNumber(mobile: String): Boolean {
        // A digit or plus, or a 1-3 digit code in parentheses, then 3-15 digits, hyphens, dots or
        // spaces; "+1 555-0100" matches.
        val phoneRegex =
            "^([0-9+]|\\(\\d{1,3}\\))[0-9\\-. ]{3,15}\$"
        val pattern = Pattern.compile(phoneRegex)
        val matcher = pattern.matcher(mobile)

        return matcher.matches()
    }
}
