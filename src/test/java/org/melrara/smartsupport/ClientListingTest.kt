/*
 * Robolectric tests of the client list against the helpdesk server process: a two-column grid of
 * the clients it selects, and a failure dialog whose button closes the screen after a failed call
 * and reloads after an HTTP error.
 */
package org.melrara.smartsupport

import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientListingTest {

    @Test
    fun gridShowsTheClientsThatTheHelpdeskSelects() {
        Helpdesk.use()
        val list = openClientList().findViewById<RecyclerView>(R.id.rv_client_list)

        waitUntil { list.childCount == 3 }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Acme Traders", "Blue River Bank", "Evergreen School"), texts(list))
    }

    @Test
    fun failedCallShowsExitWhichClosesTheList() {
        // No process listens on this port, so the call fails without any HTTP reply.
        Helpdesk.use(Helpdesk.unreachableUrl)
        val activity = openClientList()

        val exit = latestDialogWith(R.id.btn_try_again).findViewById<Button>(R.id.btn_try_again)
        assertEquals("EXIT", exit.text)
        exit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun httpErrorShowsTryAgainWhichLoadsAgain() {
        // This is the right server, but with a path it serves no context for, so the reply is a
        // 404 rather than a failed call.
        Helpdesk.use(Helpdesk.baseUrl.replace("/misc/api/", "/no/such/api/"))
        openClientList()

        val first = latestDialogWith(R.id.btn_try_again)
        val tryAgain = first.findViewById<Button>(R.id.btn_try_again)
        assertEquals("TRY AGAIN", tryAgain.text)
        tryAgain.performClick()
        // A new dialog, not the first one shown again, shows that the list asked once more.
        waitUntil { latestDialogWith(R.id.btn_try_again) !== first }
        assertFalse(first.isShowing)
    }
}
