package app.listeners

import app.flow.FlowInfo
import app.flow.FlowLauncher

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.SplashActivity

class SplashRouter(private val purchaseHandler: FlowLauncher, private val activity: SplashActivity) : (FlowInfo) -> Unit {
    override fun invoke(purchase: FlowInfo) {
        // Only state 2 launches the flow with activity.launchRequest. Every other state goes
        // straight on into the app.
        if (purchase.state() == 2) {
            purchaseHandler.launch(purchase, activity, activity.launchRequest)
        } else {
            activity.startNextActivity()
        }
    }
}
