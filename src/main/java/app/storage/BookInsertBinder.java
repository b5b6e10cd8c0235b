/*
 * Supplies the 28 parameter values of a Book insert, binding them to positions 0 through 27 in the
 * same order as the fields are declared. Strings, booleans and the nullable id are bound directly.
 * dateAdapter, numberInSeries, purchaseDate, releaseDate, resumeTrackPosition, resumeDate and
 * abridgement each first pass through a column adapter taken from adapters.database. Each result
 * is then bound as whatever type its cast expects. invoke only reads the final fields and never
 * changes them.
 */
package app.storage;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.playback2.PlayTime;
import com.soywiz.klock.DateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Binds the parameters of a Book insert statement. */
public final class BookInsertBinder implements Function1<SqlPreparedStatement, Unit> {

    /**
     * Bound as-is at position 0; a null id binds SQL NULL.
     */
    public final Long id;
    public final String sku;
    public final String bookId;
    public final String title;
    public final String subtitle;
    /**
     * Only its database field is read, to reach the column adapters used while binding.
     */
    public final BookDao adapters;
    /**
     * Encoded by runtimeAdapter and bound at position 5; the adapter must yield a Long or the cast
     * throws ClassCastException.
     */
    public final PlayTime dateAdapter;
    public final String webUrl;
    public final String imageUrl;
    public final String series;
    /**
     * Nullable; null bypasses numberInSeriesAdapter and binds NULL at position 9.
     */
    public final Integer numberInSeries;
    public final String provider;
    public final String author;
    public final String narrator;
    public final String description;
    public final String category;
    public final boolean hasDrm;
    /**
     * Boxed by dates.Date2.box, then encoded by purchaseDateAdapter into the String bound at
     * position 16.
     */
    public final double purchaseDate;
    public final String sampleUrl;
    /**
     * Nullable; when set, its Unix milliseconds go through Date2.box and releaseDateAdapter before
     * binding at position 18.
     */
    public final DateTime releaseDate;
    public final String resumeTrackSystemName;
    public final boolean resumeTrackFlag;
    public final String totalDurationToTrackPosition;
    /**
     * Boxed to a Float, encoded by ebookProgressAdapter and bound as a Double at position 22.
     */
    public final float resumeTrackPosition;
    /**
     * Encoded by resumeTrackPositionAdapter and bound as a Long at position 23.
     */
    public final PlayTime resumeDate;
    /**
     * Nullable DateTime; encoded through Date2.box and resumeDateAdapter into the String at
     * position 24.
     */
    public final DateTime abridgement;
    public final String imprint;
    public final String userId;
    public final String isEbook;

    public BookInsertBinder(Long id, String sku, String bookId, String title, String subtitle,
                            BookDao adapters, PlayTime dateAdapter, String webUrl, String imageUrl,
                            String series, Integer numberInSeries, String provider, String author,
                            String narrator, String description, String category, boolean hasDrm,
                            double purchaseDate, String sampleUrl, DateTime releaseDate,
                            String resumeTrackSystemName, boolean resumeTrackFlag,
                            String totalDurationToTrackPosition, float resumeTrackPosition,
                            PlayTime resumeDate, DateTime abridgement, String imprint,
                            String userId, String isEbook) {
        this.id = id;
        this.sku = sku;
        this.bookId = bookId;
        this.title = title;
        this.subtitle = subtitle;
        this.adapters = adapters;
        this.dateAdapter = dateAdapter;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.series = series;
        this.numberInSeries = numberInSeries;
        this.provider = provider;
        this.author = author;
        this.narrator = narrator;
        this.description = description;
        this.category = category;
        this.hasDrm = hasDrm;
        this.purchaseDate = purchaseDate;
        this.sampleUrl = sampleUrl;
        this.releaseDate = releaseDate;
        this.resumeTrackSystemName = resumeTrackSystemName;
        this.resumeTrackFlag = resumeTrackFlag;
        this.totalDurationToTrackPosition = totalDurationToTrackPosition;
        this.resumeTrackPosition = resumeTrackPosition;
        this.resumeDate = resumeDate;
        this.abridgement = abridgement;
        this.imprint = imprint;
        this.userId = userId;
        this.isEbook = isEbook;
    }

    @Override
    public Unit invoke(SqlPreparedStatement object) {
        SqlPreparedStatement execute = (SqlPreparedStatement) object;
        Unit execute2 = Unit.INSTANCE;
        // Throws before anything is bound when the statement is null.
        Intrinsics.checkNotNullParameter(execute, "$this$execute");
        // Positions are zero-based and follow field order, so inserting a column means shifting
        // every later index in this method.
        execute.bindLong(0, this.id);
        execute.bindString(1, this.sku);
        execute.bindString(2, this.bookId);
        execute.bindString(3, this.title);
        execute.bindString(4, this.subtitle);
        Object timeValue = ((ColumnAdapter) this.adapters.database.runtimeAdapter).encode(this.dateAdapter);
        execute.bindLong(5, (Long) timeValue);
        execute.bindString(6, this.webUrl);
        execute.bindString(7, this.imageUrl);
        execute.bindString(8, this.series);
        // The int goes to numberInSeriesAdapter, which may return any Number; longValue turns that
        // result into the Long bound at position 9.
        Object numObject = this.numberInSeries;
        Long adapterValue = null;
        if (numObject != null) {
            int num = ((Number) numObject).intValue();
            Object numAdapterValue = ((ColumnAdapter) this.adapters.database.numberInSeriesAdapter).encode(num);
            adapterValue = ((Number) numAdapterValue).longValue();
        }
        execute.bindLong(9, adapterValue);
        execute.bindString(10, this.provider);
        execute.bindString(11, this.author);
        execute.bindString(12, this.narrator);
        execute.bindString(13, this.description);
        execute.bindString(14, this.category);
        execute.bindBoolean(15, this.hasDrm);
        Object dateObject = dates.Date2.box(this.purchaseDate);
        Object dateValue = ((ColumnAdapter) this.adapters.database.purchaseDateAdapter).encode(dateObject);
        execute.bindString(16, (String) dateValue);
        execute.bindString(17, this.sampleUrl);
        // Both the null and non-null branches write position 18, so the parameter is bound in
        // every case.
        DateTime releaseObj = this.releaseDate;
        if (releaseObj != null) {
            Object dateObj = dates.Date2.box(releaseObj.getUnixMillis());
            Object releaseValue = ((ColumnAdapter) this.adapters.database.releaseDateAdapter).encode(dateObj);
            execute.bindString(18, (String) releaseValue);
        } else {
            execute.bindString(18, null);
        }
        execute.bindString(19, this.resumeTrackSystemName);
        execute.bindBoolean(20, this.resumeTrackFlag);
        execute.bindString(21, this.totalDurationToTrackPosition);
        Object floatObject = Float.valueOf(this.resumeTrackPosition);
        Object doubleValue = ((ColumnAdapter) this.adapters.database.ebookProgressAdapter).encode((Float) floatObject);
        execute.bindDouble(22, (Double) doubleValue);
        Object timeObj = ((ColumnAdapter) this.adapters.database.resumeTrackPositionAdapter).encode(this.resumeDate);
        execute.bindLong(23, (Long) timeObj);
        // Same pattern as the release date, writing position 24 in both branches.
        DateTime absObj = this.abridgement;
        if (absObj != null) {
            Object dateObj = dates.Date2.box(absObj.getUnixMillis());
            Object absValue = ((ColumnAdapter) this.adapters.database.resumeDateAdapter).encode(dateObj);
            execute.bindString(24, (String) absValue);
        } else {
            execute.bindString(24, null);
        }
        execute.bindString(25, this.imprint);
        execute.bindString(26, this.userId);
        execute.bindString(27, this.isEbook);
        return execute2;
    }
}
