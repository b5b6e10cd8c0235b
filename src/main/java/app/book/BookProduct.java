/*
 * Describes a sellable book by id, name and optional release date, with value equality over all
 * three. isUpcoming compares the release date against the current UTC clock, so its answer changes
 * over time while equals and hashCode do not.
 */
package app.book;


import hashing.HashUtils;
import java.time.Clock;
import java.time.Instant;
import runtime.KotlinArrays;

public final class BookProduct {
  public final app.book.BookProductId id;
  public final app.book.BookName name;
  public final kotlinx.datetime.Instant releaseDate;

  public BookProduct(BookProductId id, BookName name, kotlinx.datetime.Instant releaseDate) {
    this.id = id;
    this.name = name;
    this.releaseDate = releaseDate;
  }

  // True when there is no release date or it still lies in the future.
  public final boolean isUpcoming() {
    kotlinx.datetime.Instant releaseDate = this.releaseDate;
    if (releaseDate != null) {
      // Reads the system UTC clock on each call. A release date equal to now already counts as
      // released, since compareTo returning 0 falls into the false branch.
      Instant instant = Clock.systemUTC().instant();
      KotlinArrays.checkNotNullExpressionValue(instant, "instant(...)");
      kotlinx.datetime.Instant now = new kotlinx.datetime.Instant(instant);
      if (now.compareTo(releaseDate) >= 0) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.BookProduct)) {
      return false;
    } else {
      app.book.BookProduct other = (app.book.BookProduct)obj;
      if (!KotlinArrays.areEqual(this.id, other.id)) {
        return false;
      } else if (!KotlinArrays.areEqual(this.name, other.name)) {
        return false;
      } else {
        return KotlinArrays.areEqual(this.releaseDate, other.releaseDate);
      }
    }
  }

  @Override
  public final int hashCode() {
    int hash = this.id.sku.hashCode() * 31;
    hash = HashUtils.combine(this.name.value, hash, 31);
    kotlinx.datetime.Instant releaseDate = this.releaseDate;
    // A null release date adds 0, so products without a date hash by id and name only.
    return hash + (releaseDate == null ? 0 : releaseDate.hashCode());
  }

  @Override
  public final String toString() {
    return "BookProduct(id=" + this.id + ", name=" + this.name + ", releaseDate=" + this.releaseDate + ")";
  }
}
