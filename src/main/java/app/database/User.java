/*
 * Holds twenty immutable per-user values, set once through the constructor and read directly from
 * public fields. copy derives a new instance from an existing one, keeping only the fields picked
 * by a bit mask; the bit positions follow the constructor's parameter order. equals and hashCode
 * cover the same twenty fields, so equal instances hash alike. hashCode dereferences several
 * reference fields directly, so any instance that is hashed needs those fields set.
 */
package app.database;

import java.util.Objects;
import filter.LibrarySort;
import filter.ProgressFilter;
import filter.RuntimeFilter;
import filter.StorageFilter;
import app.settings.LockScreenControl;

public final class User {

    public final String id;

    public final String userName;

    public final boolean isLoggedIn;

    public final long skipAmount;

    public final int credits;

    public final float playSpeed;

    public final boolean cellDownloadsAllowed;

    public final boolean askToSync;

    public final boolean doubleTapPauseToBookmark;

    /**
     * Must be non-null before hashCode is called, which dereferences it directly; lastLibrarySort,
     * progressFilter and storageFilter carry the same requirement.
     */
    public final LockScreenControl lockScreenControl;

    /**
     * May be null: equals uses Objects.equals and hashCode maps null to 0; runtimeFilter is
     * handled the same way.
     */
    public final Long activeBookId;

    public final LibrarySort lastLibrarySort;

    public final boolean isLibrarySortAsc;

    public final boolean isBookmarkCreatedAtSortAsc;

    public final RuntimeFilter runtimeFilter;

    public final ProgressFilter progressFilter;

    public final StorageFilter storageFilter;

    public final boolean autoCompleteBook;

    public final boolean autoDeleteBook;

    public final boolean automaticallyStartDownload;

    /**
     * Stores each argument as given, with no validation or null checks. The parameter order here
     * fixes the bit order copy uses: bit 0 for id up to bit 19 for automaticallyStartDownload.
     * Reordering parameters therefore changes which mask bit selects which field.
     */
    public User(
        String id,
        String userName,
        boolean isLoggedIn,
        long skipAmount,
        int credits,
        float playSpeed,
        boolean cellDownloadsAllowed,
        boolean askToSync,
        boolean doubleTapPauseToBookmark,
        LockScreenControl lockScreenControl,
        Long activeBookId,
        LibrarySort lastLibrarySort,
        boolean isLibrarySortAsc,
        boolean isBookmarkCreatedAtSortAsc,
        RuntimeFilter runtimeFilter,
        ProgressFilter progressFilter,
        StorageFilter storageFilter,
        boolean autoCompleteBook,
        boolean autoDeleteBook,
        boolean automaticallyStartDownload
    ) {
        this.id = id;
        this.userName = userName;
        this.isLoggedIn = isLoggedIn;
        this.skipAmount = skipAmount;
        this.credits = credits;
        this.playSpeed = playSpeed;
        this.cellDownloadsAllowed = cellDownloadsAllowed;
        this.askToSync = askToSync;
        this.doubleTapPauseToBookmark = doubleTapPauseToBookmark;
        this.lockScreenControl = lockScreenControl;
        this.activeBookId = activeBookId;
        this.lastLibrarySort = lastLibrarySort;
        this.isLibrarySortAsc = isLibrarySortAsc;
        this.isBookmarkCreatedAtSortAsc = isBookmarkCreatedAtSortAsc;
        this.runtimeFilter = runtimeFilter;
        this.progressFilter = progressFilter;
        this.storageFilter = storageFilter;
        this.autoCompleteBook = autoCompleteBook;
        this.autoDeleteBook = autoDeleteBook;
        this.automaticallyStartDownload = automaticallyStartDownload;
    }

    // Copies the fields whose bit is set in mask; the others get null, 0 or false,
    // except isLoggedIn, which takes the given value when its bit is clear.
    public static User copy(User user, boolean isLoggedIn, int mask) {
        // Each ternary reads user only when its bit is set, so mask 0 never touches user and
        // returns all defaults plus the given isLoggedIn. Example: mask 1027 (1 + 2 + 1024) keeps
        // id, userName and activeBookId, takes isLoggedIn from the argument and zeroes everything
        // else. Mask 1048575 sets all twenty bits and duplicates user, ignoring the argument. Bits
        // above 524288 match no field and have no effect. If a result leaves any field that
        // hashCode dereferences as null, hashCode on it throws NullPointerException.
        return new User(
            (mask & 1) != 0 ? user.id : null,
            (mask & 2) != 0 ? user.userName : null,
            (mask & 4) != 0 ? user.isLoggedIn : isLoggedIn,
            (mask & 8) != 0 ? user.skipAmount : 0L,
            (mask & 16) != 0 ? user.credits : 0,
            (mask & 32) != 0 ? user.playSpeed : 0.0F,
            (mask & 64) != 0 ? user.cellDownloadsAllowed : false,
            (mask & 128) != 0 ? user.askToSync : false,
            (mask & 256) != 0 ? user.doubleTapPauseToBookmark : false,
            (mask & 512) != 0 ? user.lockScreenControl : null,
            (mask & 1024) != 0 ? user.activeBookId : null,
            (mask & 2048) != 0 ? user.lastLibrarySort : null,
            (mask & 4096) != 0 ? user.isLibrarySortAsc : false,
            (mask & 8192) != 0 ? user.isBookmarkCreatedAtSortAsc : false,
            (mask & 16384) != 0 ? user.runtimeFilter : null,
            (mask & 32768) != 0 ? user.progressFilter : null,
            (mask & 65536) != 0 ? user.storageFilter : null,
            (mask & 131072) != 0 ? user.autoCompleteBook : false,
            (mask & 262144) != 0 ? user.autoDeleteBook : false,
            (mask & 524288) != 0 ? user.automaticallyStartDownload : false
        );
    }

    @Override
    public String toString() {
        // Lists all twenty fields in declaration order; null references print as the text null
        // through string concatenation.
        return "User(id=" + this.id + ", userName=" + this.userName + ", isLoggedIn=" + this.isLoggedIn
                + ", skipAmount=" + this.skipAmount + ", credits=" + this.credits
                + ", playSpeed=" + this.playSpeed
                + ", cellDownloadsAllowed=" + this.cellDownloadsAllowed + ", askToSync=" + this.askToSync
                + ", doubleTapPauseToBookmark=" + this.doubleTapPauseToBookmark
                + ", lockScreenControl=" + this.lockScreenControl + ", activeBookId=" + this.activeBookId
                + ", lastLibrarySort=" + this.lastLibrarySort + ", isLibrarySortAsc=" + this.isLibrarySortAsc
                + ", isBookmarkCreatedAtSortAsc=" + this.isBookmarkCreatedAtSortAsc
                + ", runtimeFilter=" + this.runtimeFilter + ", progressFilter=" + this.progressFilter
                + ", storageFilter=" + this.storageFilter + ", autoCompleteBook=" + this.autoCompleteBook
                + ", autoDeleteBook=" + this.autoDeleteBook
                + ", automaticallyStartDownload=" + this.automaticallyStartDownload
                + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain in declaration order. id, userName,
        // lockScreenControl, lastLibrarySort, progressFilter and storageFilter are dereferenced
        // directly, so each must be non-null.
        int result = this.id.hashCode();
        result = (result * 31) + this.userName.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false; every boolean
        // field below uses them.
        result = (result * 31) + (this.isLoggedIn ? 1231 : 1237);
        // Folds the high 32 bits into the low ones, as Long.hashCode does: 5000000000 has high
        // word 1 and low word 705032704, giving 705032705.
        result = (result * 31) + (int) (this.skipAmount ^ (this.skipAmount >>> 32));
        result = (result * 31) + this.credits;
        result = (result * 31) + Float.hashCode(this.playSpeed);
        result = (result * 31) + (this.cellDownloadsAllowed ? 1231 : 1237);
        result = (result * 31) + (this.askToSync ? 1231 : 1237);
        result = (result * 31) + (this.doubleTapPauseToBookmark ? 1231 : 1237);
        result = (result * 31) + this.lockScreenControl.hashCode();
        result = (result * 31) + (this.activeBookId == null ? 0 : this.activeBookId.hashCode());
        result = (result * 31) + this.lastLibrarySort.hashCode();
        result = (result * 31) + (this.isLibrarySortAsc ? 1231 : 1237);
        result = (result * 31) + (this.isBookmarkCreatedAtSortAsc ? 1231 : 1237);
        result = (result * 31) + (this.runtimeFilter == null ? 0 : this.runtimeFilter.hashCode());
        result = (result * 31) + this.progressFilter.hashCode();
        result = (result * 31) + this.storageFilter.hashCode();
        result = (result * 31) + (this.autoCompleteBook ? 1231 : 1237);
        result = (result * 31) + (this.autoDeleteBook ? 1231 : 1237);
        result = (result * 31) + (this.automaticallyStartDownload ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal without reading any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, and after this check every
        // cast to User succeeds. Fields are then compared in declaration order, and the first
        // mismatch returns false.
        if (!(other instanceof User) || !(Objects.equals(this.id, ((User) other).id))) {
            return false;
        }
        if (!(Objects.equals(this.userName, ((User) other).userName))) {
            return false;
        }
        if (this.isLoggedIn != ((User) other).isLoggedIn) {
            return false;
        }
        if (this.skipAmount != ((User) other).skipAmount) {
            return false;
        }
        if (this.credits != ((User) other).credits) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which keeps
        // equals consistent with the Float.hashCode used in hashCode.
        if (Float.compare(this.playSpeed, ((User) other).playSpeed) != 0) {
            return false;
        }
        if (this.cellDownloadsAllowed != ((User) other).cellDownloadsAllowed) {
            return false;
        }
        if (this.askToSync != ((User) other).askToSync) {
            return false;
        }
        if (this.doubleTapPauseToBookmark != ((User) other).doubleTapPauseToBookmark) {
            return false;
        }
        // This is a reference comparison, not equals, so two distinct objects with equal values
        // here make the users unequal. lastLibrarySort, progressFilter and storageFilter are
        // compared the same way.
        if (this.lockScreenControl != ((User) other).lockScreenControl) {
            return false;
        }
        if (!(Objects.equals(this.activeBookId, ((User) other).activeBookId))) {
            return false;
        }
        if (this.lastLibrarySort != ((User) other).lastLibrarySort) {
            return false;
        }
        if (this.isLibrarySortAsc != ((User) other).isLibrarySortAsc) {
            return false;
        }
        if (this.isBookmarkCreatedAtSortAsc != ((User) other).isBookmarkCreatedAtSortAsc) {
            return false;
        }
        if (!(Objects.equals(this.runtimeFilter, ((User) other).runtimeFilter))) {
            return false;
        }
        if (this.progressFilter != ((User) other).progressFilter) {
            return false;
        }
        if (this.storageFilter != ((User) other).storageFilter) {
            return false;
        }
        if (this.autoCompleteBook != ((User) other).autoCompleteBook) {
            return false;
        }
        if (this.autoDeleteBook != ((User) other).autoDeleteBook) {
            return false;
        }
        // Reaching here means all nineteen earlier fields matched.
        return this.automaticallyStartDownload == ((User) other).automaticallyStartDownload;
    }
}
