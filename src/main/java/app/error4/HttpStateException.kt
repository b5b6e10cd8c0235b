/*
 * An IllegalStateException whose constructors build the message from a type code, plain text, or
 * outgoing body content.
 */
package app.error4

import io.ktor.http.content.OutgoingContent

class HttpStateException : IllegalStateException {
    constructor() : super()

    constructor(type: Int, message: String, cause: Throwable?) : super(
        when (type) {
            // Only type 3 adds this prefix; any other type keeps the message as given.
            3 -> "Fail to parse url: $message"
            else -> message
        },
        cause
    )

    constructor(message: String, code: Int) : super(message)

    @JvmOverloads
    constructor(content: OutgoingContent) : super("Failed to write body: ${content::class}")

    companion object {
        const val DEFAULT_CODE = 0
    }
}
