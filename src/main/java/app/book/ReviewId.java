/*
 * Wraps a review's identifier string as a value type. Equality and hash come straight from the
 * string, so equal text means equal ids.
 */
package app.book;

import runtime.KotlinArrays;

public final class ReviewId {
  public final String value;

  public ReviewId(String value) {
    // Null values are refused because hashCode calls value.hashCode() directly.
    KotlinArrays.checkNotNullParameter(value, "value");
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.ReviewId)) {
      return false;
    } else {
      app.book.ReviewId other = (app.book.ReviewId)obj;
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
    return android.support.v4.media.d_2.n(new StringBuilder("Id(value="), this.value, ")");
  }
}
