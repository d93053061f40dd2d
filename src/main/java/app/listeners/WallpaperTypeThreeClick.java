/*
 * Sets wallpaper type 3 for the given uri through the photo screen, then closes the choice dialog.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

public final class WallpaperTypeThreeClick implements View.OnClickListener {
    public final PhotoViewActivity activity;
    public final Uri uri;
    public final MaterialDialog dialog;

    public WallpaperTypeThreeClick(PhotoViewActivity activity, Uri uri, MaterialDialog dialog) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // SetWallpaperCallable maps type 3 to its plain setBitmap branch through type - 1.
        activity.setWallpaper(3, uri);
        dialog.dismiss();
    }
}
