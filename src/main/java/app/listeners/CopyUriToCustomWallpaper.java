/*
 * Turns a file-scheme Uri into a File and copies it to custom_wallpaper in the app's private files
 * directory, returning the copy's absolute path. The Uri is checked first, the copy is streamed in
 * 1024-byte chunks, and each call overwrites the earlier copy.
 */
package app.listeners;

import android.content.Context;
import android.net.Uri;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CopyUriToCustomWallpaper implements Callable {
    public final Uri uri;
    public final PhotoViewActivity activity;

    public CopyUriToCustomWallpaper(Uri uri, PhotoViewActivity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final Object call() throws IOException {
        Uri uri = this.uri;
        Context activity = this.activity;
        File resource;
        if (uri != null) {
            // Only file:// uris with a path can be turned into a File
            if (!"file".equals(uri.getScheme())) {
                throw new IllegalArgumentException("Uri lacks 'file' scheme: " + uri);
            }
            String path = uri.getPath();
            if (path == null) {
                throw new IllegalArgumentException("Uri path is null: " + uri);
            }
            resource = new File(path);
        } else {
            // A null uri skips both checks and leaves resource null when it reaches the
            // FileInputStream constructor.
            resource = null;
        }
        File filesDir = activity.getFilesDir();
        File file = new File(filesDir, "custom_wallpaper");
        // Opening happens outside the try, so errors from opening the source are not wrapped in
        // IllegalArgumentException.
        FileInputStream inputStream = new FileInputStream(resource);

        String absolutePath;
        try (FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];

            int length;
            // The loop stops when read returns -1. A 1500-byte file is written as 1024 bytes, then
            // 476 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }

            inputStream.close();
            absolutePath = file.getAbsolutePath();
        } catch (Throwable e) {
            inputStream.close();
            // Errors during the copy close the input and are rethrown wrapped in
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }

        return String.valueOf(absolutePath);
    }
}
