package session

/** UserDataSource's trigger: a user signed in (or the session was restored), so the user's bookmarks are synced. */
typealias SessionChanged = app.user.UserLoggedInEvent
