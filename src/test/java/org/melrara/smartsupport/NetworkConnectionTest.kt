/*
 * Tests a submit made offline. With no active network the form shows a retry dialog, queues no
 * upload work and stays open. Once a connected network is set and the registered callbacks are
 * told, retry finishes the form and the issue reaches the server.
 */
package org.melrara.smartsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.work.WorkManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melrara.smartsupport.model.network.FileUploadWorker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkConnectionTest {

    @Test
    fun offlineSubmitShowsNoInternetAndRetrySendsOnceTheNetworkIsBack() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is set before the form opens, so the connection LiveData starts out false.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val form = openIssueForm()
        form.fillValid()
        val before = Helpdesk.submissions().size

        form.findViewById<View>(R.id.btn_submit_issue).performClick()
        val retry = latestDialogWith(R.id.btn_retry).findViewById<View>(R.id.btn_retry)
        assertTrue(WorkManager.getInstance(form).getWorkInfosByTag(FileUploadWorker::class.java.name).get().isEmpty())
        assertFalse(form.isFinishing)

        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        // Each registered callback is told a network is available; the idle that follows delivers
        // the values they post to the main looper.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        retry.performClick()
        assertTrue(form.isFinishing)
        waitUntil { Helpdesk.submissions().size > before }
    }
}
