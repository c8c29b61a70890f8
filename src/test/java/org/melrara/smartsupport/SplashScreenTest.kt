/*
 * Checks the launcher's splash: the logo fades in and keeps its end state, nothing is started at
 * first, and after two seconds of main-looper time the client list is started and the splash
 * finishes.
 */
package org.melrara.smartsupport

import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melrara.smartsupport.view.activities.ClientListingActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Test
    fun launcherFadesInTheLogoThenOpensTheClientListAfterTwoSeconds() {
        val splash = launchApp()

        val logo = splash.findViewById<ImageView>(R.id.iv_smart_logo)
        assertTrue(logo.animation is AlphaAnimation && logo.animation.fillAfter)
        assertEquals(View.VISIBLE, logo.visibility)
        assertNull(shadowOf(splash).nextStartedActivity)

        // Advances the paused main looper's clock by the splash delay, running what it had posted
        // for then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(ClientListingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
