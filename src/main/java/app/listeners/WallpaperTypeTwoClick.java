/*
 * Sets wallpaper type 2 for the given uri through the photo screen, then closes the choice dialog.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

public final class WallpaperTypeTwoClick implements View.OnClickListener {
    public final PhotoViewActivity activity;
    public final Uri uri;
    public final MaterialDialog dialog;

    public WallpaperTypeTwoClick(PhotoViewActivity activity, Uri uri, MaterialDialog dialog) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // SetWallpaperCallable maps type 2 to its LockScreenWallpaper branch through type - 1.
        activity.setWallpaper(2, uri);
        dialog.dismiss();
    }
}
