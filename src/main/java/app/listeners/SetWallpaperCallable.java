package app.listeners;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity;

import java.util.concurrent.Callable;

import app.logging.ErrorLogger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import util.BitmapUtils;
import wallpaper.HomeScreenWallpaper;

/**
 * Decodes the uri into a bitmap and sets it as wallpaper. Returns the set result, or on any
 * failure the message that a Toast shows.
 */
public final class SetWallpaperCallable implements Callable {
    public final PhotoViewActivity activity;
    public final Uri uri;
    public final int type;

    public SetWallpaperCallable(PhotoViewActivity activity, Uri uri, int type) {
        this.activity = activity;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public final Object call() {
        PhotoViewActivity activity = this.activity;
        Uri uri = this.uri;
        int type = this.type;
        Object result;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            WallpaperManager manager = WallpaperManager.getInstance(activity);
            Object setResult;
            // Below API 24 the type is ignored and the bitmap is set unscaled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                manager.setBitmap(bitmap);
                result = Unit.INSTANCE;
            } else {
                // type - 1 picks the branch. Only 0, 1 and 2 are handled. Anything else
                // throws NoWhenBranchMatchedException, which the catch below turns into a toast.
                switch (type - 1) {
                    case 0:
                        bitmap = BitmapUtils.scaleToScreen(activity, bitmap);
                        setResult = HomeScreenWallpaper.apply(manager, bitmap);
                        break;
                    case 1:
                        bitmap = BitmapUtils.scaleToScreen(activity, bitmap);
                        setResult = LockScreenWallpaper.apply(manager, bitmap);
                        break;
                    case 2:
                        bitmap = BitmapUtils.scaleToScreen(activity, bitmap);
                        manager.setBitmap(bitmap);
                        setResult = Unit.INSTANCE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                result = setResult;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            String localizedMessage = e.getLocalizedMessage();
            // getLocalizedMessage may return null, shown as "null" since a toast needs a text. This
            // runs on a worker thread, so the toast is made and shown on the main thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, String.valueOf(localizedMessage), Toast.LENGTH_SHORT).show());
            result = localizedMessage;
        }

        return result;
    }
}
