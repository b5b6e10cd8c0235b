/*
 * Wraps a book's name string as a value. Equality and hashing come straight from the string, so
 * two BookName objects with the same text are interchangeable as map keys.
 */
package app.book;

import runtime.KotlinArrays;

public final class BookName {
  public final String value;

  public BookName(String value) {
    // Null names are refused here because hashCode calls value.hashCode() directly.
    KotlinArrays.checkNotNullParameter(value, "value");
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.BookName)) {
      return false;
    } else {
      app.book.BookName other = (app.book.BookName)obj;
      if (!KotlinArrays.areEqual(this.value, other.value)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public final String toString() {
    return android.support.v4.media.d_2.n(new StringBuilder("Name(value="), this.value, ")");
  }
}
