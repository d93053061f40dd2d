/*
 * Copies a given file into a folder named after the app under Pictures in external storage and
 * returns the new file's path. The folder is created on first use, and the file name carries a
 * timestamp so separate saves get separate files.
 */
package app.listeners;

import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;

import com.highfivestudio.pinkaestheticwallpaperhd.R;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;

public final class SavePhotoCallable implements Callable {
    public final PhotoViewActivity activity;
    public final File resource;

    public SavePhotoCallable(PhotoViewActivity activity, File resource) {
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public final Object call() throws IOException {
        Context activity = this.activity;
        File resource = this.resource;
        // The path is built by string concatenation on the external storage root, giving
        // root/Pictures/ followed by the app name.
        String sdCardPath = Environment.getExternalStorageDirectory().getPath() + "/Pictures/";
        File folder = new File(sdCardPath + activity.getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // hh is the 12-hour clock with no AM/PM marker, so 2 AM and 2 PM both write 02. Two saves
        // within the same second produce the same name, and the later one overwrites the earlier.
        String name = activity.getString(R.string.app_name) + DateFormat.format("yyyy_MM_dd_hh_mm_ss", new Date()) + ".jpg";
        File photoFile = new File(folder, name);
        // Opened before the try, so a missing source throws FileNotFoundException unwrapped.
        FileInputStream inputStream = new FileInputStream(resource);

        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            byte[] buf = new byte[1024];

            int len;
            // Copies 1024 bytes at a time until read returns -1. A 2048-byte file takes exactly
            // two full chunks.
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            inputStream.close();
        } catch (Throwable e) {
            inputStream.close();
            // Errors raised while copying are rethrown wrapped in IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }

        // Returns getPath, which is the folder path plus the name, not a resolved absolute path.
        return photoFile.getPath();
    }
}
