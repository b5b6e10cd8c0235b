/*
 * Binds twenty user settings values to a prepared statement in one fixed order. The constructor
 * copies its arguments into fields. invoke, run against a SqlPreparedStatement, then writes
 * indices 0 to 19. Along the way it turns the int, the float and the lock screen, sort and filter
 * values into Long, Double or String through column adapters on the UserDao's database.
 */
package app.storage;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.settings.LockScreenControl;
import filter.LibrarySort;
import filter.ProgressFilter;
import filter.RuntimeFilter;
import filter.StorageFilter;

public final class SettingsStatementBinder implements kotlin.jvm.functions.Function1<SqlPreparedStatement, kotlin.Unit> {
    public final boolean autoBookmark;
    public final boolean darkTheme;
    public final LockScreenControl lockScreenControl;
    public final LibrarySort lastLibrarySort;
    public final Long lastLibraryId;
    public final boolean showHidden;
    public final boolean showCovers;
    public final RuntimeFilter timeFilter;
    public final StorageFilter storageFilter;
    public final ProgressFilter progressFilter;
    public final boolean lastSyncSuccessful;
    public final boolean hasOwnFee;
    public final UserDao adapters;
    public final int signature;
    public final String hostName;
    public final boolean isResend;
    public final float params;
    public final boolean host;
    public final boolean path;
    public final String userId;
    public final long size;

    /**
     * Parameter names don't match the fields they fill. asAdUnit becomes userId at index 0,
     * userIdValue becomes hostName at 1 and userId becomes size at 3. deepPixelVersion and adUnit
     * become autoBookmark and darkTheme at 18 and 19.
     */
    public SettingsStatementBinder(String asAdUnit, String userIdValue, boolean userName, long userId, UserDao isLoggedIn, int autoBookmark, float hasAutoDelete, boolean toggleHidden, boolean seedShuffled, boolean syncSuccessful, boolean addBook, LockScreenControl fixedShiftUsed, Long ignoredPIs, LibrarySort ebookIgnoredPIs, boolean ignoredUAs, boolean ignoredVendors, RuntimeFilter ignoredAds, StorageFilter showPAngle, ProgressFilter kysForLateralMovement, boolean deepPixelVersion, boolean adUnit) {
        this.userId = asAdUnit;
        this.hostName = userIdValue;
        this.isResend = userName;
        this.size = userId;
        this.adapters = isLoggedIn;
        this.signature = autoBookmark;
        this.params = hasAutoDelete;
        this.host = toggleHidden;
        this.hasOwnFee = seedShuffled;
        this.lastSyncSuccessful = syncSuccessful;
        this.path = addBook;
        this.lockScreenControl = fixedShiftUsed;
        this.lastLibraryId = ignoredPIs;
        this.lastLibrarySort = ebookIgnoredPIs;
        this.showHidden = ignoredUAs;
        this.showCovers = ignoredVendors;
        this.timeFilter = ignoredAds;
        this.storageFilter = showPAngle;
        this.progressFilter = kysForLateralMovement;
        this.autoBookmark = deepPixelVersion;
        this.darkTheme = adUnit;
    }

    @Override
    public final kotlin.Unit invoke(SqlPreparedStatement execute) {
        SqlPreparedStatement param = execute;
        mm.h_2.w(param, "$this$execute");
        param.bindString(0, this.userId);
        param.bindString(1, this.hostName);
        param.bindBoolean(2, this.isResend);
        param.bindLong(3, this.size);
        // Each adapter's encoded value is cast to Long or Double before binding, so an adapter
        // that encodes to another type throws ClassCastException here.
        Object obj0 = ((ColumnAdapter) this.adapters.database.creditsAdapter).encode(this.signature);
        param.bindLong(4, ((Long) obj0));
        Object obj1 = ((ColumnAdapter) this.adapters.database.playSpeedAdapter).encode(this.params);
        param.bindDouble(5, ((Double) obj1));
        param.bindBoolean(6, this.host);
        param.bindBoolean(7, this.hasOwnFee);
        param.bindBoolean(8, this.lastSyncSuccessful);
        param.bindBoolean(9, this.path);
        Object obj2 = ((ColumnAdapter) this.adapters.database.lockScreenControlAdapter).encode(this.lockScreenControl);
        param.bindLong(10, ((Long) obj2));
        // Bound straight from the boxed field, so a null last library id is passed to bindLong
        // unchanged.
        param.bindLong(11, this.lastLibraryId);
        Object obj3 = ((ColumnAdapter) this.adapters.database.lastLibrarySortAdapter).encode(this.lastLibrarySort);
        param.bindLong(12, ((Long) obj3));
        param.bindBoolean(13, this.showHidden);
        param.bindBoolean(14, this.showCovers);

        // The runtime filter is the only adapted value checked for null: a null filter skips the
        // encoder and binds null at index 15. Unlike the other filters, it is encoded to a String.
        RuntimeFilter track = this.timeFilter;
        Object obj;
        if (track != null) {
            obj = ((ColumnAdapter) this.adapters.database.runtimeFilterAdapter).encode(track);
        } else {
            obj = null;
        }

        param.bindString(15, ((String) obj));
        // The storage and progress filters are encoded without a null check.
        Object obj6 = ((ColumnAdapter) this.adapters.database.storageFilterAdapter).encode(this.storageFilter);
        param.bindLong(16, ((Long) obj6));
        Object obj7 = ((ColumnAdapter) this.adapters.database.progressFilterAdapter).encode(this.progressFilter);
        param.bindLong(17, ((Long) obj7));
        param.bindBoolean(18, this.autoBookmark);
        param.bindBoolean(19, this.darkTheme);
        return kotlin.Unit.INSTANCE;
    }
}
