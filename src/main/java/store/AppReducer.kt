package store

import app.action.Action
import app.library.CategoriesSuccess
import app.library.SuccessWishlist
import app.library.state.LoadStatus
import app.library.state.StoreCategoryState
import app.library.state.WishlistState
import app.state2.AppState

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
    else -> state
}

private fun AppState.with(
    wishlist: WishlistState = this.wishlist,
    storeCategories: StoreCategoryState = this.storeCategories,
) = AppState(
    activeBooks, userState, wishlist, userLibrary, searchResults, activePerson, storeCategories,
    browseState, activeJobs, platformState,
)
