/*
 * Robolectric tests of the home screen and the screens around it. They cover splash routing under
 * UpdateService's state and failure, the drawer, favourites, sharing, more apps, the disclaimer,
 * and the rules for Back and the rating dialog. Started intents are read from the shadow's queue
 * and dialogs from ShadowDialog. The main looper is idled by hand wherever posted work or
 * animations must run before an assertion.
 */
package com.highfivestudio.pinkaestheticwallpaperhd

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import app.flow.UpdateService

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.FavoriteActivity
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.SplashActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * JUnit makes a new class instance for each test, so every test starts from a freshly created
     * HomeActivity.
     */
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    /**
     * Each read pops the next started intent, so two reads see different intents, and a read with
     * none pending gives null.
     */
    private val started get() = shadowOf(home).nextStartedActivity

    /**
     * UpdateService is shared by all tests, so its state and failure are reset after each test to
     * keep later tests independent.
     */
    @After
    fun reset() {
        UpdateService.state = 1
        UpdateService.failure = null
    }

    private fun startSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling the main looper lets the flowInfo listeners run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun startGoesHomeUnlessAnUpdateIsToBeLaunched() {
        assertEquals(HomeActivity::class.java.name, startSplash()!!.component!!.className)
        // A failed flowInfo still leads to HomeActivity.
        UpdateService.failure = IllegalStateException("no service")
        assertEquals(HomeActivity::class.java.name, startSplash()!!.component!!.className)
        UpdateService.failure = null
        // State 2 means an update flow is to be launched, so the splash starts no activity.
        UpdateService.state = 2
        assertNull(startSplash())
        assertEquals(1, UpdateService.launched!![2])
    }

    @Test
    fun menuButtonOpensTheDrawer() {
        home.findViewById<View>(R.id.menu).performClick()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Stepping the looper in 16 ms frames and pulling the drawer's scroller by hand lets the
        // opening animation finish; 100 frames make 1.6 s.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START))
    }

    @Test
    fun favouritesOpensFavoriteActivityWhoseBackButtonGoesBack() {
        home.findViewById<View>(R.id.favorites).performClick()
        val intent = started
        assertEquals(FavoriteActivity::class.java.name, intent.component!!.className)
        // The favourites screen is built from the very intent that home started.
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java, intent).setup().get()
        favorites.findViewById<View>(R.id.back).performClick()
        // isFinishing shows that the back button ended the activity.
        assertTrue(favorites.isFinishing)
    }

    @Test
    fun shareAppAndMoreApps() {
        home.findViewById<View>(R.id.share_app).performClick()
        val chooser = started
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // The shared text is the share_message string, a space, and the store page address for
        // this package name.
        assertEquals(home.getString(R.string.share_message) + " http://play.google.com/store/apps/details?id=" + home.packageName, text)

        // more_apps goes through ActionClickListener with code 0, and the check is that it opens
        // the more_app_link address.
        home.findViewById<View>(R.id.more_apps).performClick()
        assertEquals(Uri.parse(home.getString(R.string.more_app_link)), started.data)
    }

    @Test
    fun disclaimerShowsItsLayout() {
        home.findViewById<View>(R.id.disclaimer).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        assertTrue((dialog.getCustomView() as TextView).text.startsWith("All photos"))
    }

    @Test
    fun backAsksForARatingUntilRatedThenLeavesOnTheSecondPress() {
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val stars = dialog.getCustomView() as RatingBar
        // Two stars start nothing; three stars start the market link at once, before any button is
        // pressed.
        stars.rating = 2f
        assertNull(started)
        stars.rating = 3f
        assertEquals(Uri.parse("market://details?id=" + home.packageName), started.data)
        assertFalse(home.isFinishing)
        // Rate then finishes home and closes the dialog.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(home.isFinishing)
        assertFalse(dialog.isShowing)

        // A new instance reads the same preferences, where rating has set rate_dialog, so its Back
        // skips the dialog and sets the flag.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        again.onBackPressed()
        assertTrue(again.backPressedOnce && !again.isFinishing)
        // After two seconds of looper time the posted reset has run and the flag is false again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(again.backPressedOnce)
        // Two presses within the window: the first sets the flag and the second finishes the
        // activity.
        again.onBackPressed()
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun declineButtonsLeaveWithoutRating() {
        // The same check runs for both decline buttons, each on its own fresh activity.
        for (button in listOf(WhichButton.NEGATIVE, WhichButton.NEUTRAL)) {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            activity.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.getActionButton(button).performClick()
            assertTrue(activity.isFinishing && !dialog.isShowing)
            // Declining never stores rate_dialog, so Back would show the dialog again.
            assertFalse(activity.preferencesProvider.get().getBoolean("rate_dialog"))
        }
    }

    @Test
    fun ratingOpensTheWebPageWhenNoStoreAppAnswers() {
        // checkActivities makes startActivity fail for intents that no activity resolves; only the
        // web page intent gets a resolver, so the market link cannot start and the web address is
        // opened instead.
        shadowOf(home.application).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.packageName))
        shadowOf(home.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        ratingBarOf(home).rating = 5f
        assertEquals(web.data, started.data)
        // Rating also records rate_dialog, which onBackPressed reads from then on.
        assertTrue(home.preferencesProvider.get().getBoolean("rate_dialog"))
    }

    /**
     * Works only while rate_dialog is unset, since only then does Back show the rating dialog.
     */
    private fun ratingBarOf(activity: HomeActivity): RatingBar {
        activity.onBackPressed()
        return (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView() as RatingBar
    }
}
