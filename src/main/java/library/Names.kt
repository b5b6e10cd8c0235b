package library

/** Loads the libraries an account can be created for (SuspendCaseLambda variant 3; sign-up dispatches FetchLibraries(3)). */
typealias FetchLibraries = app.library.SuspendCaseLambda

/** The library's tabs. */
typealias LibrarySection = app.library.state.FilterEvent
