/*
 * Turns one cursor row of nine columns into a model: it reads each column, checks or decodes it,
 * and passes the nine values in column order to the factory. Column 1 is read with
 * dispatcher.handle and column 6 is decoded with dispatcher.status. Column 8 is decoded with
 * dispatcher.kind into a DateTime whose Unix milliseconds are boxed by Date2.box. The two variants
 * differ only in column 7: variant 0 requires it, and any other variant lets a null through.
 */
package app.storage;

import app.convert.Converters;
import app.data.query.DatabaseHandle;
import app.database.StoreHolder;
import app.cash.sqldelight.db.SqlCursor;
import com.soywiz.klock.DateTime;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nullability rules per column are enforced here, so a NULL in a required column throws rather
 * than reaching the factory.
 */
public final class RowMapper implements Function1 {

    public final PlaybackDao owner;
    public final Function9 factory;
    public final int variant;

    /**
     * factory is stored as a Function9 and invoked once per row with nine arguments.
     */
    public RowMapper(RowFactory factory, PlaybackDao owner, int variant) {
        this.variant = variant;
        this.factory = factory;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object object) {
        switch (variant) {
            case 0: {
                Function9 serialize_ = this.factory;
                SqlCursor serialize = (SqlCursor) object;
                Intrinsics.checkNotNullParameter(serialize, "cursor");
                // Intrinsics.checkNotNull throws if the id column is NULL.
                Long l = serialize.getLong(0);
                Intrinsics.checkNotNull(l);
                Object duration = Converters.readColumn(serialize, 1, this.owner.dispatcher.handle);
                String str = serialize.getString(2);
                Intrinsics.checkNotNull(str);
                String str2 = serialize.getString(3);
                Intrinsics.checkNotNull(str2);
                String str3 = serialize.getString(4);
                Intrinsics.checkNotNull(str3);
                String str4 = serialize.getString(5);
                Intrinsics.checkNotNull(str4);
                StoreHolder dispatcher = this.owner.dispatcher;
                DatabaseHandle kind = dispatcher.status;
                String str5 = serialize.getString(6);
                Intrinsics.checkNotNull(str5);
                Object price = kind.decode(str5);
                String str6 = serialize.getString(7);
                Intrinsics.checkNotNull(str6);
                // currencyCode holds column 8; a NULL there leaves timestamp null rather than
                // throwing.
                String currencyCode = serialize.getString(8);
                DateTime timestamp = null;
                if (currencyCode != null) {
                    // The value decoded by kind must be a DateTime or the cast throws
                    // ClassCastException.
                    double price_ = ((DateTime) dispatcher.kind.decode(currencyCode)).getUnixMillis();
                    timestamp = dates.Date2.box(price_);
                }
                return serialize_.invoke(l, duration, str, str2, str3, str4, price, str6, timestamp);
            }
            default: {
                Function9 serialize_ = this.factory;
                SqlCursor serialize = (SqlCursor) object;
                Intrinsics.checkNotNullParameter(serialize, "cursor");
                Long l = serialize.getLong(0);
                Intrinsics.checkNotNull(l);
                Object duration = Converters.readColumn(serialize, 1, this.owner.dispatcher.handle);
                String str = serialize.getString(2);
                Intrinsics.checkNotNull(str);
                String str2 = serialize.getString(3);
                Intrinsics.checkNotNull(str2);
                String str3 = serialize.getString(4);
                Intrinsics.checkNotNull(str3);
                String str4 = serialize.getString(5);
                Intrinsics.checkNotNull(str4);
                StoreHolder dispatcher = this.owner.dispatcher;
                DatabaseHandle kind = dispatcher.status;
                String str5 = serialize.getString(6);
                Intrinsics.checkNotNull(str5);
                Object price = kind.decode(str5);
                // Unlike variant 0, column 7 is not null-checked, so the factory may receive null
                // here.
                String str6 = serialize.getString(7);
                String currencyCode = serialize.getString(8);
                DateTime timestamp = null;
                if (currencyCode != null) {
                    double price_ = ((DateTime) dispatcher.kind.decode(currencyCode)).getUnixMillis();
                    timestamp = dates.Date2.box(price_);
                }
                return serialize_.invoke(l, duration, str, str2, str3, str4, price, str6, timestamp);
            }
        }
    }
}
