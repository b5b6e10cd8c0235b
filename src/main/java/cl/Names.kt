package cl

/** The preferences store, under the names the session code uses for it. */
typealias a_2 = app.preferences.PreferenceStore
typealias Scope = app.preferences.PreferenceStore
