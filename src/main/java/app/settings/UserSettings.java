/*
 * An immutable set of one user's preferences: bookmark sort order, the network type allowed for
 * downloads, and whether to delete finished downloads and start downloads automatically. Equality
 * compares all five fields. The hash code chains the id's wrapped value and each field with
 * multiplier 31, in the order they are declared.
 */
package app.settings;

import app.user.UserId;

import app.network.NetworkType;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettings {
    /**
     * The constructor does no null check on any reference.
     */
    public final UserId id;
    public final boolean isBookmarkCreatedAtSortAsc;
    public final NetworkType allowedNetworkTypeForDownloading;
    public final boolean deleteDownloadedBookAfterItIsFinished;
    public final boolean automaticallyStartBookDownloading;

    public UserSettings(UserId id, boolean isBookmarkCreatedAtSortAsc, NetworkType allowedNetworkTypeForDownloading, boolean deleteDownloadedBookAfterItIsFinished, boolean automaticallyStartBookDownloading) {
        super();
        this.id = id;
        this.isBookmarkCreatedAtSortAsc = isBookmarkCreatedAtSortAsc;
        this.allowedNetworkTypeForDownloading = allowedNetworkTypeForDownloading;
        this.deleteDownloadedBookAfterItIsFinished = deleteDownloadedBookAfterItIsFinished;
        this.automaticallyStartBookDownloading = automaticallyStartBookDownloading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserSettings)) return false;

        UserSettings other = (UserSettings) o;
        // The ids are compared with UserId equality, while the hash below reads id.value directly.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (this.isBookmarkCreatedAtSortAsc != other.isBookmarkCreatedAtSortAsc) return false;
        // The network types are compared by reference, so they match only when they are the same
        // instance.
        if (this.allowedNetworkTypeForDownloading != other.allowedNetworkTypeForDownloading) return false;
        if (this.deleteDownloadedBookAfterItIsFinished != other.deleteDownloadedBookAfterItIsFinished) return false;

        return this.automaticallyStartBookDownloading == other.automaticallyStartBookDownloading;
    }

    @Override
    public int hashCode() {
        // the id contributes the hash of its wrapped value
        int result = this.id.value.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, with an id value
        // hashing to 0 and a true sort flag, this step gives 0 * 31 + 1231 = 1231.
        result = result * 31 + java.lang.Boolean.hashCode(this.isBookmarkCreatedAtSortAsc);
        result = result * 31 + this.allowedNetworkTypeForDownloading.hashCode();
        result = result * 31 + java.lang.Boolean.hashCode(this.deleteDownloadedBookAfterItIsFinished);
        // The last flag is added without a further multiplication, so it changes only the lowest
        // term of the hash.
        result = result * 31 + java.lang.Boolean.hashCode(this.automaticallyStartBookDownloading);
        return result;
    }

    @Override
    public String toString() {
        return "UserSettings(id=" + this.id + ", isBookmarkCreatedAtSortAsc=" + this.isBookmarkCreatedAtSortAsc + ", allowedNetworkTypeForDownloading=" + this.allowedNetworkTypeForDownloading + ", deleteDownloadedBookAfterItIsFinished=" + this.deleteDownloadedBookAfterItIsFinished + ", automaticallyStartBookDownloading=" + this.automaticallyStartBookDownloading + ")";
    }
}
