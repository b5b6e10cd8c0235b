/*
 * Builds cache keys for Uri data. The key is the Uri string unchanged, except for android.resource
 * URIs, which also carry the current night-mode bits, so one resource gets separate keys under
 * different night modes.
 */
package app.cachekey;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.ImageConfigs;
import app.request.CacheContext;
import kotlin.jvm.internal.Intrinsics;

public final class UriCacheKeyGenerator implements CacheKeyGenerator {
    @Override
    public final String toCacheKey(Object obj, CacheContext cacheContext) {
        String uri;
        Uri uri2 = (Uri) obj;
        if (Intrinsics.areEqual(uri2.getScheme(), "android.resource")) {
            String valueOf = String.valueOf(uri2);
            // Example: uiMode 0x21 gives 0x21 & 0x30 = 0x20, so the key is the Uri string followed
            // by -32.
            Configuration configuration = cacheContext.context.getResources().getConfiguration();
            Bitmap.Config[] configs = ImageConfigs.CONFIGS;
            // 0x30 keeps the night-mode bits of uiMode
            uri = valueOf + '-' + (configuration.uiMode & 0x30);
        } else {
            uri = uri2.toString();
        }
        return uri;
    }
}
