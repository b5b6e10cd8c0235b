/*
 * Identifies a book product by its sku string, with equality and hashing taken directly from the
 * sku.
 */
package app.book;

import runtime.KotlinArrays;

public final class BookProductId {
  public final String sku;

  public BookProductId(String sku) {
    // Null skus are refused because hashCode here, and in other classes of this package, calls
    // sku.hashCode() directly.
    KotlinArrays.checkNotNullParameter(sku, "sku");
    this.sku = sku;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.BookProductId)) {
      return false;
    } else {
      app.book.BookProductId other = (app.book.BookProductId)obj;
      if (!KotlinArrays.areEqual(this.sku, other.sku)) {
        return false;
      } else {
        return true;
      }
    }
  }

  /** The sku; Kotlin callers read it as value (BookApiService builds its paths from it). */
  public final String getValue() {
    return this.sku;
  }

  @Override
  public final int hashCode() {
    // The result matches the product part that BookDownloadConfigChangedEvent and UserBookId hash
    // from the sku.
    return this.sku.hashCode();
  }

  @Override
  public final String toString() {
    return android.support.v4.media.d_2.n(new StringBuilder("Id(sku="), this.sku, ")");
  }
}
