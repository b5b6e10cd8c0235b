package app.review

/** Koin serves the review list source (app.review2.ReviewStore) under this name too (di2 ModuleDefinition group 2). */
typealias ReviewListViewModel = app.review2.ReviewStore
