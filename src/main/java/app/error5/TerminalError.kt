package app.error5

/** A failure that retrying cannot fix (download limit, unreleased book ...). */
interface TerminalError {
    fun isTerminal(): Boolean
}
