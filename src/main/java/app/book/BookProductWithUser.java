/*
 * Pairs a book product id with a user id as a BookProductHolder event. With no equals override,
 * two instances are equal only when they are the same object.
 */
package app.book;

import app.user.UserId;

public final class BookProductWithUser implements BookProductHolder {  
  public final app.book.BookProductId bookProductId;
  public final app.user.UserId userId;

  public BookProductWithUser(BookProductId bookProductId, UserId userId) {
    this.bookProductId = bookProductId;
    this.userId = userId;
  }

  @Override
  public final BookProductId getBookProductId() {
    return this.bookProductId;
  }
}
