/*
 * Sets the activity's backPressedOnce flag to false when run and changes nothing else.
 */
package app.listeners;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class ResetFlagRunnable implements Runnable {
    public final HomeActivity activity;

    public ResetFlagRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
