/*
 * Immutable value for browse pages holding the selected ActiveBook, the Tabs and a load status,
 * all required non-null. copy builds a new instance where each mask bit chooses whether a field
 * comes from the source state or from the argument. equals, hashCode and toString cover all three
 * fields.
 */
package app.library.state;

import app.model.Tabs;
import runtime.KotlinArrays;

/**
 * Stores the state of browse pages
 */
public final class BrowseState {

    public final ActiveBook bookInfo;
    public final LoadStatus loadingState;

    public final Tabs tabs;

    public BrowseState(
        ActiveBook activeBook,
        Tabs tabs,
        LoadStatus loadStatus
    ) {
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(tabs, "tabs");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        bookInfo = activeBook;
        this.tabs = tabs;
        loadingState = loadStatus;
    }

    /**
     * A set bit keeps the source field and ignores the argument: bit 1 the book, bit 2 the tabs,
     * bit 4 the load status. For example, mask 6 returns the given book with the source's tabs and
     * load status, and mask 0 uses only the arguments.
     */
    public static BrowseState copy(BrowseState browseState, ActiveBook activeBook, Tabs tabs, LoadStatus loadStatus, int mask) {
        if ((mask & 1) != 0)
            activeBook = browseState.bookInfo;
        if ((mask & 2) != 0)
            tabs = browseState.tabs;
        if ((mask & 4) != 0)
            loadStatus = browseState.loadingState;
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(tabs, "tabs");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        return new BrowseState(activeBook, tabs, loadStatus);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseState)) {
            return false;
        }
        BrowseState other = (BrowseState) obj;
        return KotlinArrays.areEqual(bookInfo, other.bookInfo)
            && KotlinArrays.areEqual(tabs, other.tabs)
            && loadingState == other.loadingState;
    }

    @Override
    public final int hashCode() {
        int hashCode = bookInfo.hashCode() * 31;
        return loadingState.hashCode() + ((tabs.hashCode() + hashCode) * 31);
    }

    @Override
    public final String toString() {
        return "BrowseState(bookInfo=" + bookInfo + ", tabs=" + tabs + ", loadingState=" + loadingState + ')';
    }
}
