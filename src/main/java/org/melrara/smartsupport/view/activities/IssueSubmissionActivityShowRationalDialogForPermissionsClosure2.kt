/*
 * Singleton dialog button listener that dismisses whichever dialog was clicked, ignoring which
 * button.
 */
package org.melrara.smartsupport.view.activities

import android.content.DialogInterface

object IssueSubmissionActivityShowRationalDialogForPermissionsClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
