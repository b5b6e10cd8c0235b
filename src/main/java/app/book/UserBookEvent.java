/*
 * Domain event naming a user's book by its UserBookId; it keeps Object's identity-based equality.
 */
package app.book;

import app.booksource.DomainEvent;
import runtime.KotlinArrays;

public final class UserBookEvent implements DomainEvent {
  public final app.book.UserBookId userBookId;

  public UserBookEvent(UserBookId userBookId) {
    KotlinArrays.checkNotNullParameter(userBookId, "userBookId");
    this.userBookId = userBookId;
  }
}
