/*
 * Hides the photo screen's progress and opens a share chooser for the image at the given path
 * through a FileProvider content uri.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.highfivestudio.pinkaestheticwallpaperhd.R;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

import java.io.File;

public final class SharePhotoRunnable implements Runnable {
    public final PhotoViewActivity activity;
    public final String path;

    public SharePhotoRunnable(PhotoViewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        PhotoViewActivity activity = this.activity;
        String path = this.path;
        activity.hideProgress();
        // The authority must match a FileProvider declared with packageName.fileprovider.
        // Otherwise getUriForFile throws IllegalArgumentException.
        String authority = activity.getPackageName() + ".fileprovider";
        File file = new File(path);
        // getUriForFile also throws IllegalArgumentException when the file lies outside the
        // provider's configured paths.
        Uri mBitmapUri = FileProvider.getUriForFile(activity, authority, file);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", mBitmapUri);
        // The chooser title comes from the share_photo string resource.
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_photo)));
    }
}
