/*
 * Domain event entry for a UserBookId that also exposes its book product as a BookProductHolder.
 * Equality and hashing depend on the UserBookId alone.
 */
package app.book;

import runtime.KotlinArrays;

public final class UserBookWalEntry implements BookProductHolder {
  public final app.book.UserBookId userBookId;
  public final app.book.BookProductId bookProductId;

  public UserBookWalEntry(UserBookId userBookId) {
    KotlinArrays.checkNotNullParameter(userBookId, "userBookId");
    this.userBookId = userBookId;
    // bookProductId is copied out of userBookId at construction, so it always agrees with it, and
    // leaving it out of equals and hashCode loses nothing.
    this.bookProductId = userBookId.bookProductId;
  }

  @Override
  public final BookProductId getBookProductId() {
    return this.bookProductId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.UserBookWalEntry)) {
      return false;
    } else {
      app.book.UserBookWalEntry other = (app.book.UserBookWalEntry)obj;
      if (!KotlinArrays.areEqual(this.userBookId, other.userBookId)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    return this.userBookId.hashCode();
  }

  @Override
  public final String toString() {
    return "UserBookWALEntryCreated(userBookId=" + this.userBookId + ")";
  }
}
