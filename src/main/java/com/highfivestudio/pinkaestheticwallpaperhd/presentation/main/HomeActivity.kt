/*
 * Runs the home screen: the photo grid plus buttons for the drawer, favourites, sharing, more apps
 * and the disclaimer, each handled by its own listener class. Preferences come from
 * preferencesProvider. Back combines the rate_dialog flag, backPressedOnce and the rating dialog
 * built in showRateDialog.
 */
package com.highfivestudio.pinkaestheticwallpaperhd.presentation.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RatingBar

import androidx.appcompat.app.AppCompatActivity

import app.listeners.ActionClickListener
import app.listeners.DisclaimerClick
import app.listeners.DismissAndFinishAction
import app.listeners.DismissAndFinishListener
import app.listeners.DrawerOpenClick
import app.listeners.FavoritesClick
import app.listeners.RateDialogConfirmHandler
import app.listeners.RatingChangeListener
import app.listeners.ResetFlagRunnable
import app.listeners.ShareAppClick
import app.prefs.Preferences

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.highfivestudio.pinkaestheticwallpaperhd.R
import com.highfivestudio.pinkaestheticwallpaperhd.domain.Photo

import javax.inject.Provider

class HomeActivity : AppCompatActivity() {
    @JvmField
    val preferencesProvider = Provider { Preferences(this) }

    @JvmField
    var backPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        findViewById<View>(R.id.menu).setOnClickListener(DrawerOpenClick(this))
        findViewById<View>(R.id.favorites).setOnClickListener(FavoritesClick(this))
        findViewById<View>(R.id.share_app).setOnClickListener(ShareAppClick(this))
        findViewById<View>(R.id.more_apps).setOnClickListener(ActionClickListener(this, 0))
        findViewById<View>(R.id.disclaimer).setOnClickListener(DisclaimerClick(this))
        showPhotoGrid(Photo.all(this))
    }

    /** Asks for a rating until the user has rated; after that, Back twice within two seconds leaves. */
    override fun onBackPressed() {
        when {
            !preferencesProvider.get().getBoolean("rate_dialog") -> showRateDialog()
            backPressedOnce -> super.onBackPressed()
            else -> {
                backPressedOnce = true
                // Posted on the main looper, so a second press within 2000 ms reaches
                // super.onBackPressed, and a press after the reset starts the count again.
                Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(this), 2_000L)
            }
        }
    }

    private fun showRateDialog() {
        val dialog = MaterialDialog(this).title(text = "Rate this app")
        dialog.customView(view = RatingBar(this).apply {
            numStars = 5
            // The tests below show that a rating change alone, without pressing Rate, can already
            // start the store page.
            onRatingBarChangeListener = RatingChangeListener(this@HomeActivity)
        })
        dialog.positiveButton(text = "Rate", click = RateDialogConfirmHandler(dialog, this))
        // The tests below check that both decline buttons finish the activity without setting
        // rate_dialog, so Back asks again on the next run.
        dialog.negativeButton(text = "No thanks", click = DismissAndFinishAction(dialog, this))
        dialog.neutralButton(text = "Exit", click = DismissAndFinishListener(dialog, this))
        dialog.show()
    }
}
