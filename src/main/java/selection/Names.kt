package selection

/**
 * The library selection bar's Delete: RemoveFromLibrary(books, force) with an empty set, so the
 * selected books are taken and the user is asked to confirm.
 */
typealias UpdateSelection = billing.RemoveFromLibrary
