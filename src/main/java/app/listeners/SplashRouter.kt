/*
 * Routes the splash screen on a FlowInfo result. State 2 launches the flow through the launcher
 * with the activity's launchRequest. Any other state goes straight to the next activity.
 */
package app.listeners

import app.flow.FlowInfo
import app.flow.FlowLauncher

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.SplashActivity

class SplashRouter(private val launcher: FlowLauncher, private val activity: SplashActivity) : (FlowInfo) -> Unit {
    override fun invoke(info: FlowInfo) {
        if (info.state() == 2) {
            launcher.launch(info, activity, activity.launchRequest)
        } else {
            activity.startNextActivity()
        }
    }
}
