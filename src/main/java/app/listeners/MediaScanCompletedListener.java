package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stateless, so any number of scans can share one instance.
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan has finished.
    }
}
