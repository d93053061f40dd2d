/*
 * A click listener whose action is picked by actionType. A value of 0 opens the
 * R.string.more_app_link URI from a HomeActivity, and any other value runs a PhotoMenuFragment
 * menu action.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View

import app.fragments.PhotoMenuFragment

import com.highfivestudio.pinkaestheticwallpaperhd.R
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

/**
 * target is untyped. Its expected class depends on actionType, and a mismatch makes the cast
 * throw.
 */
class ActionClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = target as HomeActivity
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(activity.getString(R.string.more_app_link))
                    )
                )
            }
            else -> {
                target as PhotoMenuFragment
                // requireActivity throws when the fragment is not attached, and the host must be a
                // PhotoViewActivity.
                val activity = target.requireActivity() as PhotoViewActivity
                val action = PhotoMenuFragment.MenuAction(target)
                // The menu action is run with false: its work is still to be done.
                activity.runCallback(action, false)
            }
        }
    }
}
