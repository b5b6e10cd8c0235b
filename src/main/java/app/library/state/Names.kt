/*
 * Lets code in this package call the library tabs (FilterEvent) LibrarySection.
 */
package app.library.state

typealias LibrarySection = FilterEvent
