/*
 * Holds a rating value that is checked at construction to lie in the range 0.0 to 5.0.
 */
package app.book;

public final class Rating {
  public final float value;

  public Rating(float value) {
    this.value = value;
    // Both bounds are inclusive and NaN fails the comparisons, so 5.0 is accepted while 5.1 or NaN
    // throws IllegalArgumentException.
    if (!(0.0F <= value) || !(value <= 5.0F)) {
      String message = "Rating must be between 0.0 and 5.0. Was: :" + this.value;
      throw new IllegalArgumentException(message.toString());
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.Rating)) {
      return false;
    } else {
      app.book.Rating other = (app.book.Rating)obj;
      // Float.compare tells -0.0 from 0.0, even though both pass the range check.
      return Float.compare(this.value, other.value) == 0;
    }
  }

  @Override
  public final int hashCode() {
    return Float.floatToIntBits(this.value);
  }

  @Override
  public final String toString() {
    return "Rating(value=" + this.value + ")";
  }
}
