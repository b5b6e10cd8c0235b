/*
 * Holds the application's configuration as eleven immutable sections and builds it either from
 * decoded input or from five supplied sections. The decoding constructor takes a bitmask of the
 * elements the input contained. It rejects input that lacks any of the four sections with no
 * default, and gives every other absent section a newly built default. The second constructor
 * takes those four required sections plus database and uses defaults for the rest. equals compares
 * all eleven sections, hashCode folds them together with a multiplier of 31, and toString lists
 * them in declaration order.
 */
package app.configuration;

import java.util.Objects;

import kotlin.time.Duration;
import time.DurationCalls;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Configuration {
    public static final SerializerHolder Companion = new SerializerHolder();
    public final RateApp rateApp;
    public final BookDownloading bookDownloading;
    public final Bookmarks bookmarks;
    public final UserBook userBook;
    public final User user;
    public final Tracks tracks;
    public final System system;
    public final Rest rest;
    public final Database database;
    public final LoggingConfiguration logging;
    public final FeatureFlags featureFlags;

    // seen is the bitmask of elements present in the decoded input; absent optional elements get their defaults.
    public Configuration(int seen, RateApp rateApp, BookDownloading bookDownloading, Bookmarks bookmarks,
            UserBook userBook, User user, Tracks tracks, System system, Rest rest, Database database,
            LoggingConfiguration logging, FeatureFlags featureFlags) {
        // Element index i maps to bit 1 << i, so 0x292 (658) is bits 1, 4, 7 and 9:
        // bookDownloading, user, rest and logging, the four sections stored below with no
        // fallback. If any of these bits is clear, the library's missing-field exception is thrown
        // with ConfigurationSerializer's descriptor. For example, seen = 0x290 lacks bit 2
        // (bookDownloading) and fails.
        if (658 != (seen & 0x292)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 658, ConfigurationSerializer.INSTANCE.getDescriptor());
        }
        // A clear bit selects the no-argument default and ignores the passed value: rateApp is bit
        // 1, bookmarks 4, userBook 8, tracks 0x20, system 0x40, database 0x100 and featureFlags
        // 0x400.
        this.rateApp = (seen & 1) == 0 ? new RateApp() : rateApp;
        // Required sections are stored as passed, because the check above already enforced that
        // their bits are set.
        this.bookDownloading = bookDownloading;
        if ((seen & 4) == 0) {
            this.bookmarks = new Bookmarks();
        } else {
            this.bookmarks = bookmarks;
        }
        if ((seen & 8) == 0) {
            this.userBook = new UserBook();
        } else {
            this.userBook = userBook;
        }
        this.user = user;
        if ((seen & 0x20) == 0) {
            this.tracks = new Tracks();
        } else {
            this.tracks = tracks;
        }
        if ((seen & 0x40) == 0) {
            this.system = new System();
        } else {
            this.system = system;
        }
        this.rest = rest;
        if ((seen & 0x100) == 0) {
            // Unlike the other optional sections, the database default is built with arguments: a
            // zero duration boxed through DurationCalls, and 7.
            this.database = new Database(DurationCalls.box(0L), 7);
        } else {
            this.database = database;
        }
        this.logging = logging;
        if ((seen & 0x400) == 0) {
            this.featureFlags = new FeatureFlags();
        } else {
            this.featureFlags = featureFlags;
        }
    }

    /**
     * Compares the eleven sections pairwise with Objects.equals and returns false at the first
     * difference.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Configuration)) {
            return false;
        }
        Configuration other = (Configuration) o;
        if (!Objects.equals(rateApp, other.rateApp)) {
            return false;
        }
        if (!Objects.equals(bookDownloading, other.bookDownloading)) {
            return false;
        }
        if (!Objects.equals(bookmarks, other.bookmarks)) {
            return false;
        }
        if (!Objects.equals(userBook, other.userBook)) {
            return false;
        }
        if (!Objects.equals(user, other.user)) {
            return false;
        }
        if (!Objects.equals(tracks, other.tracks)) {
            return false;
        }
        if (!Objects.equals(system, other.system)) {
            return false;
        }
        if (!Objects.equals(rest, other.rest)) {
            return false;
        }
        if (!Objects.equals(database, other.database)) {
            return false;
        }
        if (!Objects.equals(logging, other.logging)) {
            return false;
        }
        if (!Objects.equals(featureFlags, other.featureFlags)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the sections in declaration order as result = (h + result) * 31, with no multiply
     * after featureFlags. rateApp, bookmarks, userBook and system contribute only the
     * DurationCalls.hash of one duration field each, and the other sections contribute their own
     * hashCode. Every section is dereferenced, so each must be non-null when this runs.
     */
    @Override
    public final int hashCode() {
        int result = DurationCalls.hash(rateApp.showDialogAfter) * 31;
        result = (bookDownloading.hashCode() + result) * 31;
        result = (DurationCalls.hash(bookmarks.fetchDebounceDuration) + result) * 31;
        result = (DurationCalls.hash(userBook.fetchDebounceDuration) + result) * 31;
        result = (user.hashCode() + result) * 31;
        result = (tracks.hashCode() + result) * 31;
        result = (DurationCalls.hash(system.eventExpiration) + result) * 31;
        result = (rest.hashCode() + result) * 31;
        result = (database.hashCode() + result) * 31;
        result = (logging.hashCode() + result) * 31;
        return featureFlags.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Configuration(rateApp=" + rateApp + ", bookDownloading=" + bookDownloading + ", bookmarks=" + bookmarks
                + ", userBook=" + userBook + ", user=" + user + ", tracks=" + tracks + ", system=" + system
                + ", rest=" + rest + ", database=" + database + ", logging=" + logging + ", featureFlags="
                + featureFlags + ")";
    }

    /**
     * Builds a configuration from the four sections the decoding constructor requires, plus
     * database. Every other section gets its no-argument default, and database is taken as given
     * rather than defaulted.
     */
    public Configuration(BookDownloading bookDownloading, User user, Rest rest, Database database, LoggingConfiguration logging) {
        RateApp defaultRateApp = new RateApp();
        Bookmarks defaultBookmarks = new Bookmarks();
        UserBook defaultUserBook = new UserBook();
        Tracks defaultTracks = new Tracks();
        System defaultSystem = new System();
        FeatureFlags defaultFeatureFlags = new FeatureFlags();
        rateApp = defaultRateApp;
        this.bookDownloading = bookDownloading;
        bookmarks = defaultBookmarks;
        userBook = defaultUserBook;
        this.user = user;
        tracks = defaultTracks;
        system = defaultSystem;
        this.rest = rest;
        this.database = database;
        this.logging = logging;
        featureFlags = defaultFeatureFlags;
    }
}
