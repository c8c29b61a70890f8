/*
 * Robolectric tests of the issue form opened from the first client card: its header and toolbar,
 * one validation message per bad field, picking, clearing and sending attachments, and copying
 * picks that lack a file path or report no available bytes. They also cover the settings route
 * after a storage refusal and the dialogs the view model's send shows. Sent issues are checked in
 * the folders the helpdesk server stores.
 */
package org.melrara.smartsupport

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.karumi.dexter.DexterActivity
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melrara.smartsupport.viewmodel.SupportViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IssueSubmissionTest {

    @Test
    fun formShowsTheClientAndTodayAndTheToolbarGoesBack() {
        val form = openIssueForm()

        assertEquals("Acme Traders", form.findViewById<TextView>(R.id.tv_client_name).text.toString())
        assertEquals(LocalDate.now().toString(), form.findViewById<TextView>(R.id.tv_date_of_registration).text.toString())
        val toolbar = form.findViewById<Toolbar>(R.id.toolbar_issue_registration)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(form.isFinishing)
    }

    @Test
    fun eachRuleStopsTheSendWithItsOwnMessage() {
        val form = openIssueForm()
        // These are a valid email, mobile and description; each case below swaps one of them for
        // an empty or malformed value.
        val valid = arrayOf("ana@acme.example", "+44 20 7946 0958", "The report page stays blank")
        listOf(
            arrayOf("", valid[1], valid[2]) to "Please enter your email id",
            arrayOf("ana@acme", valid[1], valid[2]) to "Invalid Email Id",
            arrayOf(valid[0], "", valid[2]) to "Please enter your mobile number",
            arrayOf(valid[0], "call me", valid[2]) to "Invalid phone number",
            arrayOf(valid[0], valid[1], "") to "Please enter your query",
        ).forEach { (fields, message) ->
            form.fill(fields[0], fields[1], fields[2])
            form.findViewById<View>(R.id.btn_submit_issue).performClick()
            // The message is looked for among every text under the window, running the main looper
            // while waiting.
            waitUntil { message in texts(form.window.decorView) }
            assertFalse(form.isFinishing)
        }

        form.fill(valid[0], valid[1], valid[2])
        form.findViewById<View>(R.id.btn_submit_issue).performClick()
        assertTrue(form.isFinishing)
    }

    @Test
    fun attachmentsAreCountedClearedAndSent() {
        val form = openIssueForm()
        val screenshot = File.createTempFile("screen", ".png").apply { writeText("png") }
        val recording = File.createTempFile("recording", ".mp4").apply { writeText("mp4") }
        val document = File.createTempFile("notes", ".txt").apply { writeText("notes") }
        val count = form.findViewById<TextView>(R.id.tv_attachment_count)

        form.attach(R.id.ll_gallery, screenshot)
        assertEquals("1 attachment(s)", count.text.toString())
        // Closing the strip drops the pick and hides the strip as INVISIBLE, not GONE.
        form.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(View.INVISIBLE, form.findViewById<View>(R.id.ll_attachment).visibility)

        form.attach(R.id.ll_video, recording)
        form.attach(R.id.ll_document, document)
        // The cleared screenshot is not counted: the two picks made after the clear give 2.
        assertEquals("2 attachment(s)", count.text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.ll_attachment).visibility)
        // Picks are copied into the form's cache directory under their own file names.
        assertEquals("notes", File(form.cacheDir, document.name).readText())

        val before = Helpdesk.submissions().size
        form.fillValid()
        form.findViewById<View>(R.id.btn_submit_issue).performClick()
        waitUntil { Helpdesk.submissions().size > before }
        // Only the picks made after the clear reach the server, beside the fields file.
        assertEquals(
            setOf("fields.properties", recording.name, document.name),
            Helpdesk.submissions().last().list()!!.toSet()
        )
    }

    @Test
    fun picksWithNoFilePathOrNoAvailableBytesAreCopiedWhole() {
        val form = openIssueForm()
        // The unpathed provider answers with no data column, so this pick has only a name, a size
        // and a stream.
        val screenshot = File.createTempFile("unpathed", ".png").apply { writeText("png") }
        val document = File.createTempFile("streamed", ".pdf").apply { writeText("pdf") }
        // as many providers' streams do, this one reports no bytes available; a read of none would make no progress
        shadowOf(form.contentResolver).registerInputStream(Uri.parse("content://picked/${document.path}"),
            object : ByteArrayInputStream("pdf".toByteArray()) {
                override fun available() = 0
                override fun read(b: ByteArray, off: Int, len: Int) = if (len > 0) super.read(b, off, len) else throw IOException("no progress")
            })

        // The third argument routes this pick through the unpathed provider.
        form.attach(R.id.ll_gallery, screenshot, "unpathed")
        form.attach(R.id.ll_document, document)
        assertEquals("2 attachment(s)", form.findViewById<TextView>(R.id.tv_attachment_count).text.toString())
        // Both copies hold the whole content despite the missing path and the zero available().
        assertEquals("png", File(form.cacheDir, screenshot.name).readText())
        assertEquals("pdf", File(form.cacheDir, document.name).readText())
    }

    @Test
    fun refusedPermissionLeadsToTheAppSettings() {
        val form = openIssueForm()
        // No permission has been granted in this test, and the rationale flag is set for both
        // storage permissions.
        listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).forEach {
            shadowOf(form.packageManager).setShouldShowRequestPermissionRationale(it, true)
        }
        form.findViewById<View>(R.id.fab_attach).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_document).performClick()
        // Choosing the document option starts Dexter's activity; it is built here from that
        // intent, since Robolectric only records started activities.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(form).nextStartedActivity).create()

        // The form's refusal dialog, whose positive button leads to the app's settings.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val settings = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("GO TO SETTINGS", settings.text.toString())
        settings.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(form).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // The settings screen opens on this app's own package.
        assertEquals("package:org.melrara.smartsupport", opened.dataString)
        dexter.destroy()
    }

    @Test
    fun saveAndSendEmailForSupportShowsItsResult() {
        val form = openIssueForm()
        val model = ViewModelProvider(form)[SupportViewModel::class.java]
        // Calls the view model directly with no attachments, client id 11 and a fixed date.
        fun send(model: SupportViewModel, email: String) = model.saveAndSendEmailForSupport(
            form, arrayListOf(), "Acme Traders", email, "+44 20 7946 0958", "ana.k", "Blank page", 11, "2026-12-10"
        )

        // With a blank email the server stores nothing and sends its failure text, so the model
        // shows a RETRY dialog.
        send(model, "")
        val retry = latestDialogWith(R.id.btn_ok)
        assertEquals("RETRY", retry.findViewById<Button>(R.id.btn_ok).text.toString())
        retry.dismiss()

        Helpdesk.use(Helpdesk.unreachableUrl)
        // A model made after the switch to the unreachable URL fails the call and shows the
        // try-again dialog.
        send(SupportViewModel(), "ana@acme.example")
        latestDialogWith(R.id.btn_try_again).dismiss()

        // The form's model, made before that switch, still reaches the server, and its OK button
        // finishes the form.
        send(model, "ana@acme.example")
        latestDialogWith(R.id.btnOk).findViewById<View>(R.id.btnOk).performClick()
        assertTrue(form.isFinishing)
    }
}
