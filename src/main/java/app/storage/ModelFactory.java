/*
 * Builds row models from four column values: variant 0 returns a BookmarkWal and every other
 * variant returns a RateApp. The values arrive as Object and are cast to the types each model
 * needs.
 */
package app.storage;

import app.database.BookmarkWal;
import app.database.RateApp;
import kotlinx.datetime.Instant;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * A wrong argument type for the chosen variant throws ClassCastException at the cast.
 */
public final class ModelFactory implements Function4 {

    public final int variant;

    public ModelFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (variant) {
            case 0: {
                String bookmarkId = (String) object;
                String bookProductSku_ = (String) object2;
                String userId_ = (String) object3;
                String operation = (String) object4;
                // All four BookmarkWal values must be non-null, or the check throws before
                // construction.
                Intrinsics.checkNotNullParameter(bookmarkId, "bookmarkId");
                Intrinsics.checkNotNullParameter(bookProductSku_, "bookProductSku_");
                Intrinsics.checkNotNullParameter(userId_, "userId_");
                Intrinsics.checkNotNullParameter(operation, "operation");
                return new BookmarkWal(bookmarkId, bookProductSku_, userId_, operation);
            }
            default: {
                // id and withImplicitDownloads are unboxed, so a null for either throws before the
                // null checks run.
                long id = (Long) object;
                Instant dialogShowedAt = (Instant) object2;
                boolean withImplicitDownloads = (Boolean) object3;
                String userId_ = (String) object4;
                Intrinsics.checkNotNullParameter(dialogShowedAt, "dialogShowedAt");
                Intrinsics.checkNotNullParameter(userId_, "userId_");
                return new RateApp(id, dialogShowedAt, withImplicitDownloads, userId_);
            }
        }
    }
}
