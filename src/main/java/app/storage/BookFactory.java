/*
 * Builds a Book from a positional argument array, as the ArgsInvokable contract delivers it.
 * invoke first checks that the array has exactly 29 slots. It then casts each slot, in order, to
 * the type of the field it fills. Next it rejects nulls in the required fields through Kotlin
 * parameter checks. Finally it passes all 29 values to the Book constructor in the same slot
 * order. The shared instance holds no state, so callers can reuse it freely.
 */
package app.storage;

import app.database.Book;
import app.functional.ArgsInvokable;
import app.playback2.PlayTime;
import com.soywiz.klock.DateTime;
import kotlin.jvm.internal.Intrinsics;

public final class BookFactory implements ArgsInvokable {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final BookFactory INSTANCE = new BookFactory();

    @Override
    public Book invoke(Object[] vals) {
        // The length is checked before any cast, so a short or long array fails with this message
        // instead of an index error partway through the reads.
        if (vals.length != 29) throw new IllegalArgumentException("Expected 29 arguments");

        // Slots 0 and 27 are read through Number, so any boxed numeric type is accepted there;
        // every other slot must already hold exactly the cast type or a ClassCastException is
        // thrown.
        long id = ((java.lang.Number) vals[0]).longValue();
        String sku = (String) vals[1];
        String bookId = (String) vals[2];
        String title = (String) vals[3];
        String subtitle = (String) vals[4];
        PlayTime runtime = (PlayTime) vals[5];
        String imageAlt = (String) vals[6];
        String imageUrl = (String) vals[7];
        String series = (String) vals[8];
        java.lang.Integer seriesPosition = (java.lang.Integer) vals[9];
        String provider = (String) vals[10];
        String author = (String) vals[11];
        String narrator = (String) vals[12];
        String description = (String) vals[13];
        String category = (String) vals[14];
        // Slots 15 and 28 are unboxed to boolean here, so a null in either throws
        // NullPointerException at once, unlike the reference slots, which may carry null until the
        // checks below.
        boolean isExplicit = (boolean) vals[15];
        double rating = ((DateTime) vals[16]).getUnixMillis();
        String publisher = (String) vals[17];
        DateTime releaseDate = (DateTime) vals[18];
        String language = (String) vals[19];
        PlayTime resumeTrackPosition = (PlayTime) vals[20];
        PlayTime totalDurationToTrackPosition = (PlayTime) vals[21];
        DateTime purchaseDate = (DateTime) vals[22];
        String abridged = (String) vals[23];
        String imprint = (String) vals[24];
        String userId = (String) vals[25];
        String edition = (String) vals[26];
        float playbackSpeed = ((java.lang.Number) vals[27]).floatValue();
        boolean isDownloaded = (boolean) vals[28];

        // Only these 17 fields must be non-null; imageAlt, seriesPosition, publisher, releaseDate,
        // language, purchaseDate and edition may be null. The quoted text is the parameter name
        // reported in the exception, e.g. "abridgement" for slot 23.
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(runtime, "runtime");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(narrator, "narrator");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(resumeTrackPosition, "resumeTrackPosition");
        Intrinsics.checkNotNullParameter(totalDurationToTrackPosition, "totalDurationToTrackPosition");
        Intrinsics.checkNotNullParameter(abridged, "abridgement");
        Intrinsics.checkNotNullParameter(imprint, "imprint");
        Intrinsics.checkNotNullParameter(userId, "userId_");

        // The argument order must match the Book constructor's parameter order; it follows slots 0
        // through 28 unchanged.
        return new Book(id, sku, bookId, title, subtitle, runtime, imageAlt, imageUrl, series, seriesPosition, provider, author, narrator, description, category, isExplicit, rating, publisher, releaseDate, language, resumeTrackPosition, totalDurationToTrackPosition, purchaseDate, abridged, imprint, userId, edition, playbackSpeed, isDownloaded);
    }
}
