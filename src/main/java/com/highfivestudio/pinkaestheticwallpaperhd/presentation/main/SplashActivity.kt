/*
 * Routes app start through the update service. When its flow info arrives, SplashRouter receives
 * it together with the launcher and this activity, and a failure goes to
 * ConsumerAndFailureHandler. The tests show that state 2 starts no activity and that other cases
 * go on to HomeActivity. startNextActivity finishes the splash after starting home, so Back does
 * not return to it.
 */
package com.highfivestudio.pinkaestheticwallpaperhd.presentation.main

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.flow.FlowLauncher
import app.flow.UpdateService
import app.listeners.ConsumerAndFailureHandler
import app.listeners.SplashRouter
import app.listeners.SuccessConsumer

class SplashActivity : AppCompatActivity() {
    val launchRequest = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launcher: FlowLauncher = UpdateService
        launcher.flowInfo
            .addOnSuccessListener(SuccessConsumer(SplashRouter(launcher, this)))
            .addOnFailureListener(ConsumerAndFailureHandler(this, 1))
    }

    /** Goes on into the app. */
    fun startNextActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
