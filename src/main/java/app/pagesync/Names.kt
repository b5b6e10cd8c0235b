package app.pagesync

/** The sync sessions name the start jobs they run (ActionSource bindings) PageSource. */
typealias PageSource = ActionSource
