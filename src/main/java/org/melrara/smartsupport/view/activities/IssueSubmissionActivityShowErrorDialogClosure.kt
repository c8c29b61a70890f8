/*
 * Click listener that dismisses the Dialog given at construction, whatever view is clicked.
 */
package org.melrara.smartsupport.view.activities

import android.app.Dialog
import android.view.View

class IssueSubmissionActivityShowErrorDialogClosure(private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
