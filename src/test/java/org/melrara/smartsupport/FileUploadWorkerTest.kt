/*
 * End-to-end test of one submission: fills the form, attaches a small binary document through the
 * picker, submits, then reads the newest folder the helpdesk server stored and checks each form
 * field and the document's bytes.
 */
package org.melrara.smartsupport

import java.io.File
import java.time.LocalDate
import java.util.Properties
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileUploadWorkerTest {

    @Test
    fun submittedIssueReachesTheHelpdeskWithItsFieldsAndDocument() {
        // Holds a 0 and a -1 byte, which any text conversion on the way would alter, so the byte
        // comparison at the end would catch it.
        val document = File.createTempFile("invoice", ".pdf").apply { writeBytes(byteArrayOf(37, 80, 68, 70, 0, -1, 10)) }
        val form = openIssueForm()
        form.fillValid()
        form.attach(R.id.ll_document, document)
        val before = Helpdesk.submissions().size

        form.findViewById<android.view.View>(R.id.btn_submit_issue).performClick()
        assertTrue(form.isFinishing)

        // The form finishes before the server has stored anything, so this waits for the folder
        // count to pass before.
        waitUntil { Helpdesk.submissions().size > before }
        val folder = Helpdesk.submissions().last()
        val fields = Properties().apply { File(folder, "fields.properties").reader().use { load(it) } }
        assertEquals(
            mapOf(
                "ClientName" to "Acme Traders", "ClientMail" to "ana@acme.example", "ClientPhoneNo" to "+44 20 7946 0958",
                "UserName" to "ana.k", "Description" to "The report page stays blank",
                "CreatedDate" to LocalDate.now().toString(), "ClientId" to "11", "AppId" to "8"
            ),
            fields.toMap()
        )
        assertArrayEquals(document.readBytes(), File(folder, document.name).readBytes())
    }
}
