package org.melrara.smartsupport

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Not a test: starts the app as Android does, in Robolectric (the manifest's launcher activity, then the
 * screen it hands over to) and prints what the client list shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val splash = launchApp()
        println("Started ${splash.javaClass.simpleName}")
        // The splash hands over after 2 s of main-looper time; idling that long lets it start the
        // next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Robolectric records the started intent without launching it, so next() builds that
        // activity.
        val screen = next<Activity>(shadowOf(splash).nextStartedActivity)
        println("Started ${screen.javaClass.simpleName}")
        val list = screen.findViewById<RecyclerView>(R.id.rv_client_list)
        // Waits up to 60 s for either client cards or the dialog holding btn_try_again, then
        // prints whichever appeared.
        waitUntil(60_000) { list.childCount > 0 || ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.btn_try_again) != null }
        if (list.childCount > 0) println("Clients: " + texts(list).joinToString())
        else println("Dialog: " + texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString())
    }
}
