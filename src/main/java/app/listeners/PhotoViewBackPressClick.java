/*
 * Makes a click on the bound view run the photo screen's onBackPressed, the same path the system
 * back key takes.
 */
package app.listeners;

import android.view.View;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

public final class PhotoViewBackPressClick implements View.OnClickListener {
    public final PhotoViewActivity activity;

    public PhotoViewBackPressClick(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
