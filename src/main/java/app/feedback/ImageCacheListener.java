/*
 * Keeps decoded bitmaps in memory for Volley's ImageLoader, keyed by URL string; the activity
 * argument is not stored.
 */
package app.feedback;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.draladex.commuter.activity.grievance.ShowImageActivity;
import com.android.volley.toolbox.ImageLoader;

public class ImageCacheListener implements ImageLoader.ImageCache{

    /**
     * With the default sizeOf, LruCache counts entries, so at most ten bitmaps are held and the
     * least recently used one is evicted first.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<>(10);

    public ImageCacheListener(ShowImageActivity activity) {

    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
