package audiobook

/** A book of an author's page (GET person/author/{id}): AuthorAbout lists these. */
typealias Audiobook = app.model.PersonBook
