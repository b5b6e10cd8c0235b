/*
 * An immutable snapshot that groups ten state slices behind the store.State interface. The
 * constructor passes each slice to h_2.w with its name before assigning any field. equals and
 * hashCode work over those fields, so two snapshots built from equal parts compare equal. A
 * changed state is therefore a new AppState, not an edited one.
 */
package app.state2;

import app.library.state.ActiveBookState;
import app.library.state.ActivePersonState;
import app.library.state.BrowseState;
import app.library.state.SearchBookState;
import app.library.state.StoreCategoryState;
import app.library.state.UserLibraryState;
import app.library.state.WishlistState;
import java.util.List;
import mm.h_2;
import store.State;
import userstate.UserState;
import hashing.HashUtils;

public final class AppState implements State {
    public final ActiveBookState activeBooks;
    public final UserState userState;
    public final WishlistState wishlist;
    public final UserLibraryState userLibrary;
    public final SearchBookState searchResults;
    public final ActivePersonState activePerson;
    public final StoreCategoryState storeCategories;
    public final BrowseState browseState;
    /**
     * This is a raw List stored by reference. Its elements take part in equals, through h_2.d, and
     * in hashCode, through HashUtils.combineListHash.
     */
    public final List activeJobs;
    public final PlatformState platformState;

    /**
     * All ten parameters, activeJobs included, go through h_2.w in declaration order before the
     * first field is set.
     */
    public AppState(ActiveBookState activeBooks, UserState userState, WishlistState wishlist, UserLibraryState userLibrary, SearchBookState searchResults, ActivePersonState activePerson, StoreCategoryState storeCategories, BrowseState browseState, List activeJobs, PlatformState platformState) {
        h_2.w(activeBooks, "activeBooks");
        h_2.w(userState, "userState");
        h_2.w(wishlist, "wishlist");
        h_2.w(userLibrary, "userLibrary");
        h_2.w(searchResults, "searchResults");
        h_2.w(activePerson, "activePerson");
        h_2.w(storeCategories, "storeCategories");
        h_2.w(browseState, "browseState");
        h_2.w(activeJobs, "activeJobs");
        h_2.w(platformState, "platformState");
        this.activeBooks = activeBooks;
        this.userState = userState;
        this.wishlist = wishlist;
        this.userLibrary = userLibrary;
        this.searchResults = searchResults;
        this.activePerson = activePerson;
        this.storeCategories = storeCategories;
        this.browseState = browseState;
        this.activeJobs = activeJobs;
        this.platformState = platformState;
    }

    @Override
    public final boolean equals(Object object) {
        // The identity check skips the field-by-field comparison when both references are the
        // same.
        if (this == object) return true;
        if (!(object instanceof AppState)) return false;
        AppState appState = (AppState) object;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!h_2.d(this.activeBooks, appState.activeBooks)) return false;
        if (!h_2.d(this.userState, appState.userState)) return false;
        if (!h_2.d(this.wishlist, appState.wishlist)) return false;
        if (!h_2.d(this.userLibrary, appState.userLibrary)) return false;
        if (!h_2.d(this.searchResults, appState.searchResults)) return false;
        if (!h_2.d(this.activePerson, appState.activePerson)) return false;
        if (!h_2.d(this.storeCategories, appState.storeCategories)) return false;
        if (!h_2.d(this.browseState, appState.browseState)) return false;
        if (!h_2.d(this.activeJobs, appState.activeJobs)) return false;
        if (!h_2.d(this.platformState, appState.platformState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is taken from activeBooks.playingBook rather than from activeBooks itself.
        int hashCode = this.activeBooks.playingBook.hashCode();
        // Starting from the seed, each step multiplies the running value by 31 and adds the next
        // hash: userState, wishlist, userLibrary, searchResults, activePerson, storeCategories,
        // browseState. The total times 31 is then passed with activeJobs and multiplier 31 to
        // HashUtils.combineListHash, and platformState's hash is added last with no further
        // multiply. Overflow simply wraps.
        return this.platformState.hashCode() + HashUtils.combineListHash(this.activeJobs, (this.browseState.hashCode() + ((this.storeCategories.hashCode() + ((this.activePerson.hashCode() + ((this.searchResults.hashCode() + ((this.userLibrary.hashCode() + ((this.wishlist.hashCode() + ((this.userState.hashCode() + (hashCode * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Each field is rendered through its own toString, in declaration order.
        return "AppState(activeBooks=" + this.activeBooks + ", userState=" + this.userState + ", wishlist=" + this.wishlist + ", userLibrary=" + this.userLibrary + ", searchResults=" + this.searchResults + ", activePerson=" + this.activePerson + ", storeCategories=" + this.storeCategories + ", browseState=" + this.browseState + ", activeJobs=" + this.activeJobs + ", platformState=" + this.platformState + ")";
    }
}
