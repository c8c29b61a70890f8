/*
 * Shows a full-screen splash layout, fades in the logo, then after a fixed delay opens the client
 * listing screen and finishes itself so Back does not return to the splash. The binding is
 * inflated and set first because both the animation and the full-screen call act on that view.
 */
package org.melrara.smartsupport.view.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import org.melrara.smartsupport.R
import org.melrara.smartsupport.databinding.ActivitySplashScreenBinding
import org.melrara.smartsupport.utils.BaseClass

class SplashScreenActivity : AppCompatActivity() {

    private lateinit var bindingSplashScreen: ActivitySplashScreenBinding
    /**
     * Delay in milliseconds, so 2000 opens the listing screen two seconds after onCreate.
     */
    private var SplashScreenTimeOut: Long = 2000
    private lateinit var baseClass: BaseClass

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingSplashScreen = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(bindingSplashScreen.root)

        baseClass = BaseClass(this)
        baseClass.displayLayoutAsFullScreen()

        animateSmartLogo()
        navigateToHome()
    }

    private fun animateSmartLogo() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        bindingSplashScreen.ivSmartLogo.visibility = View.VISIBLE
        bindingSplashScreen.ivSmartLogo.animation = animation
    }

    private fun navigateToHome() {
        // Posting to the main looper runs the navigation block on the UI thread after the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, ClientListingActivity::class.java)
            startActivity(intent)
            finish()
        }, SplashScreenTimeOut)
    }
}
