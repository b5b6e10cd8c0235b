package com.dorvevia.ui

import app.library.LibraryLoader
import org.koin.core.context.GlobalContext
import store.AppStore

/**
 * The platform preferences handed to Koin at start (app.di.startKoin registers the instance as a
 * single).
 */
class ConfigurationProvider {
    /**
     * Called on the main thread once a transaction that changed a book's finished flag has ended
     * (app.download.sync.DownloadRepository): the library is loaded again with its last filters,
     * so the book moves between the finished and unfinished lists.
     */
    fun refresh() {
        val store = GlobalContext.get().get<AppStore>()
        store.dispatch(LibraryLoader(store.state.userLibrary.lastFilterConfig))
    }
}

typealias Preferences = ConfigurationProvider
