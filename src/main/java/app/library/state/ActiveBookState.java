/*
 * Wraps a single ActiveBook as the playing book and hands equality, hashing and text form to it;
 * the no-argument constructor starts from an empty, loading ActiveBook.
 */
package app.library.state;

import runtime.KotlinArrays;

public final class ActiveBookState {
    public final ActiveBook playingBook;

    public ActiveBookState(ActiveBook activeBook) {
        KotlinArrays.checkNotNullParameter(activeBook, "playingBook");
        playingBook = activeBook;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveBookState)) {
            return false;
        }
        return KotlinArrays.areEqual(playingBook, ((ActiveBookState) obj).playingBook);
    }

    @Override
    public final int hashCode() {
        // Equal to the wrapped book's hash, so two states with equal books hash alike.
        return playingBook.hashCode();
    }

    @Override
    public final String toString() {
        return "ActiveBookState(playingBook=" + playingBook + ')';
    }

    public ActiveBookState() {
        this(new ActiveBook());
    }
}
