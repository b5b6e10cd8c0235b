/*
 * Session step that asks the API whether the session's user owns the product, then builds a
 * UserBookKey from the session and product and returns whatever the continuation returns.
 */
package app.billing

import app.auth.SessionState
import app.book.BookProductId
import app.error3.ConfigException

class OwnershipCheckFlow(
    private val repository: BookRepository,
    private val bookProductId: BookProductId,
    private val continuation: suspend (UserBookKey) -> Any?
) : suspend (SessionState) -> Any? {

    override suspend operator fun invoke(session: SessionState): Any? {
        val userId = session.token.id
        // A product the user does not own throws ConfigException naming both user and product, so
        // the continuation never runs.
        if (!repository.api.hasBookForUser(bookProductId, userId)) {
            throw ConfigException("User '$userId' does not own the book '$bookProductId'.")
        }

        val key = UserBookKey(session, bookProductId)

        return continuation(key)
    }
}
