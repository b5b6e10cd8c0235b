package store

import app.action.Action
import app.audiobook.StoreCategoryDao
import actions.SelectAboutTypeAction
import app.library.AboutBookType
import app.library.AuthorSuccess
import app.library.BookAboutSuccess
import app.library.CategoriesSuccess
import app.library.CategoryBooksSuccess
import app.library.SuccessBook
import app.library.SuccessLongestBook
import app.library.SuccessOwnedBooks
import app.library.SuccessResults
import app.library.SuccessSearchHits
import app.library.SuccessSeriesNames
import app.library.SuccessWishlist
import app.library.state.ActiveBook
import app.library.state.ActiveBookState
import app.library.state.ActivePersonState
import app.library.state.BrowseState
import app.library.state.LoadStatus
import app.library.state.SearchBookState
import app.library.state.StoreCategoryState
import app.library.state.UserLibraryState
import app.library.state.WishlistState
import app.model.Tabs
import app.result.AvailableLibrarySuccess
import app.result.CreditsSuccess
import app.result.PlayTimeStatsSuccess
import app.result.UserDataSuccess
import app.result.UserSettingsSuccess
import app.state2.AppState
import userstate.CurrentUserState
import userstate.UserState
import libraryselection.LibrarySelection
import libraryselection.reduceLibrarySelection

/**
 * The store's root reducer: the state an action leaves behind. Thunks (Middleware,
 * ExtendedMiddleware) and actions no case names leave the state as it is.
 */
fun appReducer(action: Action, state: AppState): AppState = when (action) {
    // The loaded wishlist replaces the books; the selection and paging stay.
    is SuccessWishlist -> state.with(
        wishlist = state.wishlist.let {
            WishlistState(it.bookInfo, action.wishlistBookResponse, it.page, it.numberPerPage,
                it.multiSelectionOpen, it.multiSelectionCount, LoadStatus.FINISHED)
        },
    )
    // The store's category list (SuspendCaseLambda variant 2) replaces the old one.
    is CategoriesSuccess -> state.with(
        storeCategories = StoreCategoryState(state.storeCategories.bookInfo, action.categories, LoadStatus.FINISHED),
    )
    // A page of one category's books (CategoryPageLoader): a later page is added to the books
    // already shown; a page at or before the current one (the first load, a reload) replaces them.
    is CategoryBooksSuccess -> state.with(
        storeCategories = state.storeCategories.let { categories ->
            val known = categories.categories.any { (it as StoreCategoryDao).categoryId == action.categoryId }
            // A category opened before the category list arrived is added with no label.
            val all = if (known) categories.categories
            else categories.categories + StoreCategoryDao(action.categoryId, "", null, ActiveBook(), 1, 0, emptyList<Any>(), LoadStatus.LOADING)
            StoreCategoryState(categories.bookInfo, all.map { category ->
                category as StoreCategoryDao
                if (category.categoryId != action.categoryId) category
                else StoreCategoryDao(
                    category.categoryId, category.label, category.book, category.bookAbout, action.totalPages,
                    action.page,
                    if (action.page > category.page) category.books + action.categoryBookData else action.categoryBookData,
                    LoadStatus.FINISHED,
                )
            }, categories.loadingState)
        },
    )
    // A page of store search hits (SearchPager): a later page of the same search is added to
    // the hits shown, a new search or its first page replaces them.
    is SuccessSearchHits -> state.with(
        searchResults = state.searchResults.let {
            val more = action.searchQuery == it.searchQuery && action.page > it.page
            SearchBookState(
                it.bookInfo, action.searchQuery, if (more) it.books + action.hits else action.hits, action.page,
                action.nbPages, action.hitsPerPage, LoadStatus.FINISHED,
            )
        },
    )
    // The store's browse tabs (ShelfLoader).
    is SuccessResults -> state.with(
        browseState = BrowseState(state.browseState.bookInfo, Tabs(action.res.filterIsInstance<app.model.Tab>()), LoadStatus.FINISHED),
    )
    // A book's about page (BookAboutFetcher): the book goes where its page reads it.
    is BookAboutSuccess -> state.withAboutBook(action.aboutBookType, ActiveBook(action.bookData, LoadStatus.FINISHED))
    is SelectAboutTypeAction -> state.withAboutBook(action.aboutBookType, ActiveBook())
    // An author's page (BookLoader).
    is AuthorSuccess -> state.with(
        activePerson = ActivePersonState(action.author.name, action.author.bio, action.author.books, LoadStatus.FINISHED),
    )
    // The book the user opened for playing.
    is SuccessBook -> state.with(
        activeBooks = ActiveBookState(ActiveBook(action.bookData, LoadStatus.FINISHED)),
    )
    // The user's library (LibraryLoader): the filtered audiobooks and ebooks, all owned books and
    // the filters that produced them. A load that asks the server marks the library refreshed with
    // its first (stored) books; one that skipped the server leaves the mark, so a load begun for
    // the previous user does not mark the next user's library.
    is SuccessOwnedBooks -> state.with(
        userLibrary = state.userLibrary.let {
            UserLibraryState(
                it.bookInfo, it.isRefreshed || !action.isFinishedLoading, if (action.isFinishedLoading) LoadStatus.FINISHED else LoadStatus.LOADING,
                it.activeSection, action.libraryFilters, it.multiSelectionOpen, it.multiSelectionCount,
                it.maxLibraryRuntime, it.seriesNames, action.allUserBooks, action.ownedUserBooks, action.ownedUserEbooks,
            )
        },
    )
    // The library's multi-selection (a long press on a book, the selection bar).
    is LibrarySelection -> state.with(userLibrary = reduceLibrarySelection(action, state.userLibrary))
    is SuccessSeriesNames -> state.with(
        userLibrary = state.userLibrary.let {
            UserLibraryState(
                it.bookInfo, it.isRefreshed, it.loadingState, it.activeSection, it.lastFilterConfig,
                it.multiSelectionOpen, it.multiSelectionCount, it.maxLibraryRuntime, action.seriesNames,
                it.allUserBooks, it.audioBooks, it.ebooks,
            )
        },
    )
    is SuccessLongestBook -> state.with(
        userLibrary = state.userLibrary.let {
            UserLibraryState(
                it.bookInfo, it.isRefreshed, it.loadingState, it.activeSection, it.lastFilterConfig,
                it.multiSelectionOpen, it.multiSelectionCount, action.longestBookLength, it.seriesNames,
                it.allUserBooks, it.audioBooks, it.ebooks,
            )
        },
    )
    // The signed-in user (SessionSetupJob, after a login or a restored session); another user's
    // library is not refreshed yet, so its next load asks the server.
    is UserDataSuccess -> state.with(
        userState = state.userState.let { UserState(action.userData, it.userPlayTimeStats, it.allLibraries, LoadStatus.FINISHED) },
        userLibrary = if (action.userData.userId == state.userState.currentUser?.userId) state.userLibrary
        else UserLibraryState.copy(state.userLibrary, null, false, null, null, null, false, 0, null, null, null, null, null, 4095 and 2.inv()),
    )
    // Saved settings are copied onto the signed-in user.
    is UserSettingsSuccess -> state.withUser { user ->
        action.userSettings.let {
            user.clone(
                it.defaultAudioSkipTime, it.defaultPlaybackSpeed, it.askToSync, it.doubleTapPauseToBookmark,
                it.cellDownloadsAllowed, it.lockScreenControl, it.autoCompleteBook, it.autoDeleteBook,
                it.isBookmarkCreatedAtSortAsc, it.automaticallyStartDownload,
            ) as CurrentUserState
        }
    }
    // The account's credit balance (SuspendCaseLambda variant 5); every other field is kept.
    is CreditsSuccess -> state.withUser { user ->
        CurrentUserState.copy(
            user, null, action.credits, null, 0f, false, false, false, false, null, false, false, false, false,
            null, null, null, null, 0, 0, ALL_USER_FIELDS and CREDITS_FIELD.inv(),
        )
    }
    is PlayTimeStatsSuccess -> state.with(
        userState = state.userState.let { UserState(it.currentUser, action.userPlayTimeStats, it.allLibraries, it.status) },
    )
    // The libraries an account can be created for (sign-up's picker, SuspendCaseLambda variant 3).
    is AvailableLibrarySuccess -> state.with(
        userState = state.userState.let { UserState(it.currentUser, it.userPlayTimeStats, action.availableLibrary, it.status) },
    )
    else -> state
}

/** The copy mask of CurrentUserState: one bit a field (23 fields); bit 8 is the credits. */
private const val ALL_USER_FIELDS = (1 shl 23) - 1
private const val CREDITS_FIELD = 8

/** The AppState with [book] in the part that the about page of [type] reads. */
private fun AppState.withAboutBook(type: AboutBookType, book: ActiveBook): AppState = when (type) {
    AboutBookType.BROWSE -> with(browseState = BrowseState(book, browseState.tabs, browseState.loadingState))
    // A category's single embedded book: the category holding it keeps its about text.
    AboutBookType.BROWSE_EMBEDDED -> with(
        storeCategories = StoreCategoryState(storeCategories.bookInfo, storeCategories.categories.map { category ->
            category as StoreCategoryDao
            if (book.book == null || category.book?.bookId != book.book.bookId) category
            else StoreCategoryDao(
                category.categoryId, category.label, category.book, book, category.totalPages, category.page,
                category.books, category.loadingState,
            )
        }, storeCategories.loadingState),
    )
    AboutBookType.LIBRARY -> with(
        userLibrary = userLibrary.let {
            UserLibraryState(
                book, it.isRefreshed, it.loadingState, it.activeSection, it.lastFilterConfig, it.multiSelectionOpen,
                it.multiSelectionCount, it.maxLibraryRuntime, it.seriesNames, it.allUserBooks, it.audioBooks, it.ebooks,
            )
        },
    )
    AboutBookType.SEARCH -> with(
        searchResults = searchResults.let {
            SearchBookState(book, it.searchQuery, it.books, it.page, it.nbPages, it.numberPerPage, it.loadingState)
        },
    )
    AboutBookType.PLAYING -> with(activeBooks = ActiveBookState(book))
    AboutBookType.WISHLIST -> with(
        wishlist = wishlist.let {
            WishlistState(book, it.books, it.page, it.numberPerPage, it.multiSelectionOpen, it.multiSelectionCount, it.loadingState)
        },
    )
}

/** A signed-in user's change; with no user signed in the state stays as it is. */
private inline fun AppState.withUser(change: (CurrentUserState) -> CurrentUserState): AppState {
    val user = userState.currentUser ?: return this
    return with(userState = UserState(change(user), userState.userPlayTimeStats, userState.allLibraries, userState.status))
}

private fun AppState.with(
    activeBooks: ActiveBookState = this.activeBooks,
    userState: UserState = this.userState,
    wishlist: WishlistState = this.wishlist,
    userLibrary: UserLibraryState = this.userLibrary,
    searchResults: SearchBookState = this.searchResults,
    activePerson: ActivePersonState = this.activePerson,
    storeCategories: StoreCategoryState = this.storeCategories,
    browseState: BrowseState = this.browseState,
) = AppState(
    activeBooks, userState, wishlist, userLibrary, searchResults, activePerson, storeCategories,
    browseState, activeJobs, platformState,
)
