package person

/** The author page's state (AppState.activePerson): name, bio, books and load status. */
typealias PersonInfo = app.library.state.ActivePersonState

/** Whether the author page is still loading. */
typealias LoadState = app.library.state.LoadStatus
