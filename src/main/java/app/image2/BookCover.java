/*
 * Pairs a cover request with its context holder. bitmap and uri are not final: they start null and
 * can be assigned later.
 */
package app.image2;

import android.graphics.Bitmap;
import android.net.Uri;

import app.transform2.ContextHolder;

import app.work.db.CoverRequest;

public final class BookCover {
    public final ContextHolder contextHolder;
    public final CoverRequest request;
    public Bitmap bitmap;
    public Uri uri;

    public BookCover(ContextHolder scope, CoverRequest request) {
        super();
        this.contextHolder = scope;
        this.request = request;
    }
}
