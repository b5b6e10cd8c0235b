/*
 * Composite key for a user's copy of a book, made of a UserId and a BookProductId. Two keys are
 * equal only when both parts are equal.
 */
package app.book;

import app.user.UserId;
import runtime.KotlinArrays;

public final class UserBookId {
  public final app.user.UserId userId;
  public final app.book.BookProductId bookProductId;

  /**
   * Parameters come product first and user second, while the fields and null checks go user first,
   * so callers must follow the constructor's order.
   */
  public UserBookId(BookProductId bookProductId, UserId userId) {
    KotlinArrays.checkNotNullParameter(userId, "userId");
    KotlinArrays.checkNotNullParameter(bookProductId, "bookProductId");
    this.userId = userId;
    this.bookProductId = bookProductId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.UserBookId)) {
      return false;
    } else {
      app.book.UserBookId other = (app.book.UserBookId)obj;
      if (!KotlinArrays.areEqual(this.userId, other.userId)) {
        return false;
      } else if (!KotlinArrays.areEqual(this.bookProductId, other.bookProductId)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The hash is userId.value's hash times 31 plus the sku's hash, so keys that differ in either
    // part usually spread apart.
    int hash = this.userId.value.hashCode() * 31;
    return this.bookProductId.sku.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "Id(userId=" + this.userId + ", bookProductId=" + this.bookProductId + ")";
  }
}
