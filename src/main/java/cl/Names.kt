/*
 * Gives app.preferences.PreferenceStore the name Scope within package cl.
 */
package cl

typealias Scope = app.preferences.PreferenceStore
