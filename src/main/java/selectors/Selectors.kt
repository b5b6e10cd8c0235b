package selectors

import app.audiobook.StoreCategoryDao
import app.library.state.ActiveBook
import app.library.state.LoadStatus

/**
 * The category with this id among the store's categories; before its first page has arrived
 * (the category list not loaded yet) an empty one that is still loading.
 */
fun List<*>.findCategory(categoryId: String): StoreCategoryDao =
    filterIsInstance<StoreCategoryDao>().firstOrNull { it.categoryId == categoryId }
        ?: StoreCategoryDao(categoryId, "", null, ActiveBook(), 1, 0, emptyList<Any>(), LoadStatus.LOADING)
