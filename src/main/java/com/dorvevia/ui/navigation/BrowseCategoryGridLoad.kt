/*
 * Starts loading a category grid by dispatching a CategoryPageLoader with the fixed arguments 0
 * and 6.
 */
package com.dorvevia.ui.navigation

import app.library.CategoryPageLoader
import store.AppStore

fun AppStore.loadBrowseCategoryGrid(category : String) {
  dispatch(
    CategoryPageLoader(0, 6, category))
}
