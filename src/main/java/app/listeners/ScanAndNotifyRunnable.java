/*
 * Hides the photo screen's progress, asks the system media scanner to index the file at the given
 * path, then shows a saved-in-folder snackbar. message is used as a file path throughout.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.highfivestudio.pinkaestheticwallpaperhd.R;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

public final class ScanAndNotifyRunnable implements Runnable {
    public final PhotoViewActivity activity;
    public final String message;

    public ScanAndNotifyRunnable(PhotoViewActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        PhotoViewActivity activity = this.activity;
        String message = this.message;
        activity.hideProgress();
        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + message)));
        // Scans the same path through MediaScannerConnection with null MIME types. Its completion
        // listener does nothing.
        MediaScannerConnection.scanFile(activity, new String[] {message}, null, new MediaScanCompletedListener());
        String savedText = "Photo saved in " + activity.getString(R.string.app_name) + " Folder";
        // Hands a SnackbarShower carrying the saved text to the activity's runCallback, with true
        // as the second argument.
        activity.runCallback(new SnackbarShower(activity, savedText), true);
    }
}
