/*
 * An Action value carrying one PersonResponse. Equality and the hash code depend only on that
 * author, so two instances with equal authors count as the same action.
 */
package app.library;

import app.model.PersonResponse;

import app.action.Action;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorSuccess implements Action {
    public final PersonResponse author;

    public AuthorSuccess(PersonResponse author) {
        super();
        // Throws with the parameter name if a null author is passed, so later calls to
        // author.hashCode() cannot hit null.
        Intrinsics.checkNotNullParameter(author, "author");

        this.author = author;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthorSuccess)) return false;

        AuthorSuccess other = (AuthorSuccess) o;
        if (!Intrinsics.areEqual(this.author, other.author)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.author.hashCode();
    }

    @Override
    public String toString() {
        // The text starts with Success, not the class name.
        return "Success(author=" + this.author + ")";
    }
}
