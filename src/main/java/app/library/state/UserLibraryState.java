/*
 * Immutable value for the user's library screen: selected book, refresh and load flags, the active
 * section, the last filter settings, multi-selection state, a runtime bound and four lists.
 * Changes go through copy, which takes a 12-bit mask choosing per field between the source and an
 * argument. The mask-taking constructor builds a starting state from defaults. All nine reference
 * fields are checked non-null in the main constructor, and equals and hashCode cover all twelve
 * fields in declaration order.
 */
package app.library.state;

import java.util.List;

import kotlin.collections.EmptyList;
import app.configuration.Plan;
import hashing.HashUtils;
import app.library.LibraryFilters;
import app.playback2.PlayTime;
import runtime.KotlinArrays;

public final class UserLibraryState {

    public final ActiveBook bookInfo;
    public final boolean isRefreshed;
    public final LoadStatus loadingState;
    public final FilterEvent activeSection;
    public final LibraryFilters lastFilterConfig;
    public final boolean multiSelectionOpen;
    public final int multiSelectionCount;
    public final PlayTime maxLibraryRuntime;

    public final List seriesNames;
    public final List allUserBooks;
    public final List audioBooks;
    public final List ebooks;

    /**
     * All nine reference arguments must be non-null; the two booleans and the count are taken as
     * given.
     */
    public UserLibraryState(
        ActiveBook activeBook,
        boolean refreshed,
        LoadStatus loadStatus,
        FilterEvent filterEvent,
        LibraryFilters libraryFilters,
        boolean selectionOpen,
        int selectionCount,
        PlayTime playTime,
        List names,
        List allUserBooks,
        List audioBooks,
        List ebooks
    ) {
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        KotlinArrays.checkNotNullParameter(filterEvent, "activeSection");
        KotlinArrays.checkNotNullParameter(libraryFilters, "lastFilterConfig");
        KotlinArrays.checkNotNullParameter(playTime, "maxLibraryRuntime");
        KotlinArrays.checkNotNullParameter(names, "seriesNames");
        KotlinArrays.checkNotNullParameter(allUserBooks, "allUserBooks");
        KotlinArrays.checkNotNullParameter(audioBooks, "audioBooks");
        KotlinArrays.checkNotNullParameter(ebooks, "ebooks");

        bookInfo = activeBook;
        isRefreshed = refreshed;
        loadingState = loadStatus;
        activeSection = filterEvent;
        lastFilterConfig = libraryFilters;
        multiSelectionOpen = selectionOpen;
        multiSelectionCount = selectionCount;
        maxLibraryRuntime = playTime;
        seriesNames = names;
        this.allUserBooks = allUserBooks;
        this.audioBooks = audioBooks;
        this.ebooks = ebooks;
    }

    /**
     * Bits 1 to 2048 map, in declaration order, to bookInfo, isRefreshed, loadingState,
     * activeSection, lastFilterConfig, multiSelectionOpen, multiSelectionCount, maxLibraryRuntime,
     * seriesNames, allUserBooks, audioBooks and ebooks; a set bit keeps the source field. For
     * example, mask 4091 (every bit but 4) changes only the load status, and mask 0 takes every
     * argument.
     */
    public static UserLibraryState copy(UserLibraryState userLibraryState, ActiveBook activeBook, boolean refreshed, LoadStatus loadStatus, FilterEvent filterEvent, LibraryFilters libraryFilters, boolean selectionOpen, int selectionCount, PlayTime playTime, List names, List allBooks, List audioBookList, List ebookList, int mask) {
        if ((mask & 1) != 0)
            activeBook = userLibraryState.bookInfo;
        if ((mask & 2) != 0)
            refreshed = userLibraryState.isRefreshed;
        if ((mask & 4) != 0)
            loadStatus = userLibraryState.loadingState;
        if ((mask & 8) != 0)
            filterEvent = userLibraryState.activeSection;
        if ((mask & 16) != 0)
            libraryFilters = userLibraryState.lastFilterConfig;
        if ((mask & 32) != 0)
            selectionOpen = userLibraryState.multiSelectionOpen;
        if ((mask & 64) != 0)
            selectionCount = userLibraryState.multiSelectionCount;
        if ((mask & 128) != 0)
            playTime = userLibraryState.maxLibraryRuntime;
        if ((mask & 256) != 0)
            names = userLibraryState.seriesNames;
        if ((mask & 512) != 0)
            allBooks = userLibraryState.allUserBooks;
        if ((mask & 1024) != 0)
            audioBookList = userLibraryState.audioBooks;
        if ((mask & 2048) != 0)
            ebookList = userLibraryState.ebooks;
        // Dereferences the source, so a null source fails even with mask 0, when no field is read
        // from it.
        userLibraryState.getClass();
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        KotlinArrays.checkNotNullParameter(filterEvent, "activeSection");
        KotlinArrays.checkNotNullParameter(libraryFilters, "lastFilterConfig");
        KotlinArrays.checkNotNullParameter(playTime, "maxLibraryRuntime");
        KotlinArrays.checkNotNullParameter(names, "seriesNames");
        KotlinArrays.checkNotNullParameter(allBooks, "allUserBooks");
        KotlinArrays.checkNotNullParameter(audioBookList, "audioBooks");
        KotlinArrays.checkNotNullParameter(ebookList, "ebooks");
        return new UserLibraryState(activeBook, refreshed, loadStatus, filterEvent, libraryFilters, selectionOpen, selectionCount, playTime, names, allBooks, audioBookList, ebookList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLibraryState)) {
            return false;
        }
        UserLibraryState other = (UserLibraryState) obj;
        // loadingState and activeSection are compared by identity; the book, filter config,
        // runtime and lists go through KotlinArrays.areEqual.
        return KotlinArrays.areEqual(bookInfo, other.bookInfo)
            && isRefreshed == other.isRefreshed
            && loadingState == other.loadingState
            && activeSection == other.activeSection
            && KotlinArrays.areEqual(lastFilterConfig, other.lastFilterConfig)
            && multiSelectionOpen == other.multiSelectionOpen
            && multiSelectionCount == other.multiSelectionCount
            && KotlinArrays.areEqual(maxLibraryRuntime, other.maxLibraryRuntime)
            && KotlinArrays.areEqual(seriesNames, other.seriesNames)
            && KotlinArrays.areEqual(allUserBooks, other.allUserBooks)
            && KotlinArrays.areEqual(audioBooks, other.audioBooks)
            && KotlinArrays.areEqual(ebooks, other.ebooks);
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1231 for true and 1237 for false, as Boolean.hashCode does.
        int hash = (bookInfo.hashCode() * 31 + (isRefreshed ? 1231 : 1237)) * 31;
        hash = (loadingState.hashCode() + hash) * 31;
        hash = (activeSection.hashCode() + hash) * 31;
        // Folds in lastFilterConfig, the selection flag and the selection count in one step, each
        // followed by a multiply by 31.
        hash = (((lastFilterConfig.hashCode() + hash) * 31 + (multiSelectionOpen ? 1231 : 1237)) * 31 + multiSelectionCount) * 31;
        hash = (maxLibraryRuntime.hashCode() + hash) * 31;
        // The three lists before ebooks go through HashUtils with the running hash, and ebooks is
        // added last without a further multiply.
        hash = HashUtils.hashList(seriesNames, hash, 31);
        hash = HashUtils.hashList(allUserBooks, hash, 31);
        hash = HashUtils.hashList(audioBooks, hash, 31);
        return ebooks.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "UserLibraryState(bookInfo=" + bookInfo + ", isRefreshed=" + isRefreshed + ", loadingState=" + loadingState + ", activeSection=" + activeSection + ", lastFilterConfig=" + lastFilterConfig + ", multiSelectionOpen=" + multiSelectionOpen + ", multiSelectionCount=" + multiSelectionCount + ", maxLibraryRuntime=" + maxLibraryRuntime + ", seriesNames=" + seriesNames + ", allUserBooks=" + allUserBooks + ", audioBooks=" + audioBooks + ", ebooks=" + ebooks + ')';
    }

    // Each set bit in mask replaces the matching argument with its default value
    public UserLibraryState(boolean refreshed, LoadStatus loadStatus, List audioBookList, int mask) {
        // Defaults per set bit: 1 gives a new empty ActiveBook, 2 not refreshed, 4 LOADING, 8 ALL
        // when KotlinArrays.getPlan() returns Plan.Unlimited at this moment and AUDIOBOOKS
        // otherwise, 16 a default LibraryFilters, 128 a PlayTime of 1000000000L, and 256 to 2048
        // empty lists. Bits 32 and 64 have no effect, because the selection is always closed with
        // count 0. For example, mask 4095 ignores every argument, while mask 3071 keeps the given
        // audioBookList.
        this(
            (mask & 1) != 0 ? new ActiveBook() : null,
            (mask & 2) != 0 ? false : refreshed,
            (mask & 4) != 0 ? LoadStatus.LOADING : loadStatus,
            (mask & 8) != 0 ? KotlinArrays.getPlan() == Plan.Unlimited ? FilterEvent.ALL : FilterEvent.AUDIOBOOKS : null,
            (mask & 16) != 0 ? new LibraryFilters(false, null, null, null, false, null, 255) : null,
            false,
            0,
            (mask & 128) != 0 ? new PlayTime(1000000000L) : null,
            (mask & 256) != 0 ? EmptyList.INSTANCE : null,
            (mask & 512) != 0 ? EmptyList.INSTANCE : null,
            (mask & 1024) != 0 ? EmptyList.INSTANCE : audioBookList,
            (mask & 2048) != 0 ? EmptyList.INSTANCE : null
        );
    }
}
