/*
 * Binds eleven parameters for a user-settings statement. It puts userId at 0 and playbackSpeed at
 * 1 (encoded by UserDao's playSpeed adapter), three booleans at 2 to 4, and control at 5 (encoded
 * by the lockScreenControl adapter). Four more booleans fill 6 to 9, and libraryId fills 10.
 */
package app.storage;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.settings.LockScreenControl;
import kotlin.jvm.functions.Function1;
import mm.h_2;
import kotlin.Unit;

public final class UserSettingsBinder implements Function1<SqlPreparedStatement, Unit> {
    public final long userId;
    /**
     * This field supplies the database column adapters used at positions 1 and 5.
     */
    public final UserDao repository;
    /**
     * A float that is never bound directly. It first passes through playSpeedAdapter, whose output
     * is bound as a double.
     */
    public final float playbackSpeed;
    public final boolean isDownloadedOnly;
    public final boolean hasBookmarks;
    public final boolean isRecent;
    public final LockScreenControl control;
    public final boolean isAscending;
    /**
     * This field and the two after it form a second set of flags, bound after control at positions
     * 7 to 9.
     */
    public final boolean isDownloadedOnly2;
    public final boolean hasBookmarks2;
    public final boolean isRecent2;
    public final String libraryId;

    /**
     * Apart from repository, the constructor's argument order is the same as the bind order.
     */
    public UserSettingsBinder(long userId, UserDao repository, float playbackSpeed, boolean isDownloadedOnly, boolean hasBookmarks, boolean isRecent, LockScreenControl control, boolean isAscending, boolean isDownloadedOnly2, boolean hasBookmarks2, boolean isRecent2, String libraryId) {
        this.userId = userId;
        this.repository = repository;
        this.playbackSpeed = playbackSpeed;
        this.isDownloadedOnly = isDownloadedOnly;
        this.hasBookmarks = hasBookmarks;
        this.isRecent = isRecent;
        this.control = control;
        this.isAscending = isAscending;
        this.isDownloadedOnly2 = isDownloadedOnly2;
        this.hasBookmarks2 = hasBookmarks2;
        this.isRecent2 = isRecent2;
        this.libraryId = libraryId;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement obj) {
        SqlPreparedStatement binder = obj;
        h_2.w(binder, "$this$execute");
        binder.bindLong(0, this.userId);
        UserDao userDao = this.repository;
        // The float is boxed and sent to the adapter's encode, and the result is cast to Double,
        // so that adapter must return a Double or this throws ClassCastException.
        binder.bindDouble(1, (Double) ((ColumnAdapter) userDao.database.playSpeedAdapter).encode(this.playbackSpeed));
        binder.bindBoolean(2, this.isDownloadedOnly);
        binder.bindBoolean(3, this.hasBookmarks);
        binder.bindBoolean(4, this.isRecent);
        // control is encoded to a Long by lockScreenControlAdapter before it is bound, and a
        // non-Long result fails on the cast.
        binder.bindLong(5, (Long) ((ColumnAdapter) userDao.database.lockScreenControlAdapter).encode(this.control));
        binder.bindBoolean(6, this.isAscending);
        binder.bindBoolean(7, this.isDownloadedOnly2);
        binder.bindBoolean(8, this.hasBookmarks2);
        binder.bindBoolean(9, this.isRecent2);
        // libraryId is bound last, at position 10, so the statement needs eleven placeholders.
        binder.bindString(10, this.libraryId);
        return kotlin.Unit.INSTANCE;
    }
}
