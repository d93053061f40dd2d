package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.SplashActivity;

/**
 * The type of target depends on use. accept casts it to Function1 and onFailure casts it to
 * SplashActivity, so the wrong use throws ClassCastException.
 */
public final class ConsumerAndFailureHandler implements Consumer, OnFailureListener {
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
            ((Function1) target).invoke(value);
            return;
        default:
            ((Function1) target).invoke(value);
            return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        SplashActivity activity = (SplashActivity) target;
        activity.startNextActivity();
    }
}
