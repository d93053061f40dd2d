/*
 * Copies a given file to photo_temp.jpg in the app's private files directory and returns that
 * copy's absolute path. It runs as a Callable on whatever thread the caller picks, and each run
 * replaces the previous temp photo.
 */
package app.listeners;

import android.content.Context;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CopyToTempPhoto implements Callable {
    public final File resource;
    public final PhotoViewActivity activity;

    public CopyToTempPhoto(PhotoViewActivity activity, File resource) {
        this.resource = resource;
        this.activity = activity;
    }

    @Override
    public final Object call() throws IOException {
        File resource = this.resource;
        Context activity = this.activity;
        File filesDir = activity.getFilesDir();
        // The name is fixed, so FileOutputStream truncates and rewrites the same file on every
        // call.
        File file = new File(filesDir, "photo_temp.jpg");
        FileInputStream inputStream = new FileInputStream(resource);

        String absolutePath;
        try (FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];

            int length;
            // Copies in 1024-byte chunks until read reports end of stream. A 3000-byte source
            // takes three chunks: 1024, 1024 and 952 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }

            inputStream.close();
            absolutePath = file.getAbsolutePath();
        } catch (Throwable e) {
            inputStream.close();
            // Errors raised while copying are wrapped in IllegalArgumentException. A
            // FileNotFoundException from opening the source happens before the try and escapes
            // unwrapped.
            throw new IllegalArgumentException(e);
        }

        return String.valueOf(absolutePath);
    }
}
