/*
 * Runtime exception that carries the BookProduct it concerns and always reports itself as terminal
 * through TerminalError.
 */
package app.error;

import app.book.BookProduct;

import app.error5.TerminalError;

public final class ResponseException extends RuntimeException implements TerminalError {
    public final BookProduct product;
    public ResponseException(BookProduct product) {
        this.product = product;
    }
    @Override public final boolean isTerminal() {
        return true;
    }
}
