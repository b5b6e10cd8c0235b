package app.storage;

import app.settings.LockScreenControl;
import filter.LibrarySort;
import filter.ProgressFilter;
import filter.RuntimeFilter;
import filter.StorageFilter;

/**
 * Binds twenty settings values to statement positions 0 to 19 in a fixed order that must match the
 * statement's placeholders. Several field names do not match the value stored in them.
 */
public final class SettingsStatementBinder implements kotlin.jvm.functions.Function1 {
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
    public final Object invoke(Object execute) {
        a6.j_2 param = (a6.j_2) execute;
        mm.h_2.w(param, "$this$execute");
        param.b(0, this.userId);
        param.b(1, this.hostName);
        param.h(2, this.isResend);
        param.f(3, this.size);
        // Stored types differ from field types: the int becomes a Long through
        // fontSizeIndexAdapter, the float becomes a Double through playbackSpeedAdapter, and
        // enum-like values become Longs.
        Object obj0 = ((w5.a_2) this.adapters.database.fontSizeIndexAdapter).d(this.signature);
        param.f(4, ((Long) obj0));
        Object obj1 = ((w5.a_2) this.adapters.database.playbackSpeedAdapter).d(this.params);
        param.d(5, ((Double) obj1));
        param.h(6, this.host);
        param.h(7, this.hasOwnFee);
        param.h(8, this.lastSyncSuccessful);
        param.h(9, this.path);
        Object obj2 = ((w5.a_2) this.adapters.database.lockScreenControlAdapter).d(this.lockScreenControl);
        param.f(10, ((Long) obj2));
        // This nullable Long is bound directly, so a null lastLibraryId reaches position 11 as
        // null.
        param.f(11, this.lastLibraryId);
        Object obj3 = ((w5.a_2) this.adapters.database.lastLibrarySortAdapter).d(this.lastLibrarySort);
        param.f(12, ((Long) obj3));
        param.h(13, this.showHidden);
        param.h(14, this.showCovers);

        // Only timeFilter is null-guarded. A null filter binds null at position 15 and never
        // reaches seriesFilterAdapter, which turns a non-null filter into a String.
        RuntimeFilter track = this.timeFilter;
        Object obj;
        if (track != null) {
            obj = ((w5.a_2) this.adapters.database.seriesFilterAdapter).d(track);
        } else {
            obj = null;
        }

        param.b(15, ((String) obj));
        // storageFilter and progressFilter go to their adapters without a null guard.
        Object obj6 = ((w5.a_2) this.adapters.database.storageFilterAdapter).d(this.storageFilter);
        param.f(16, ((Long) obj6));
        Object obj7 = ((w5.a_2) this.adapters.database.progressFilterAdapter).d(this.progressFilter);
        param.f(17, ((Long) obj7));
        param.h(18, this.autoBookmark);
        param.h(19, this.darkTheme);
        return kotlin.Unit.INSTANCE;
    }
}
