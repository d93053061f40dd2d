package app.listeners;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.SplashActivity;

/**
 * The type of target depends on use. accept casts it to ac.l_2 and onFailure casts it to
 * SplashActivity, so the wrong use throws ClassCastException.
 */
public final class ConsumerAndFailureHandler implements ya.b_2, b7.b_2 {
    public final int kind;
    public final Object target;

    public ConsumerAndFailureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
        case 0:
            ac.l_2 consumer_2 = (ac.l_2) target;
            consumer_2.c(value);
            return;
        default:
            consumer_2 = (ac.l_2) target;
            consumer_2.c(value);
            return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        SplashActivity activity = (SplashActivity) target;
        activity.startNextActivity();
    }
}
