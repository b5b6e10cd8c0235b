/*
 * Pairs a BookProduct with a UserBook that may be null, giving the pair value semantics: equals,
 * hashCode and toString cover both fields, and only bookProduct is passed to mm.h_2.w in the
 * constructor.
 */
package app.bookinfo;

import app.book.BookProduct;
import app.book.UserBook;

public final class BookWithUserBook {
   public final BookProduct bookProduct;
   public final UserBook userBook;

   public BookWithUserBook(BookProduct bookProduct, UserBook userBook) {
      mm.h_2.w(bookProduct, "bookProduct");
      this.bookProduct = bookProduct;
      this.userBook = userBook;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BookWithUserBook)) {
         return false;
      } else {
         BookWithUserBook that = (BookWithUserBook)other;
         // bookProduct is compared first, and only when it matches does the result depend on
         // userBook.
         if (!mm.h_2.d(this.bookProduct, that.bookProduct)) {
            return false;
         } else {
            return mm.h_2.d(this.userBook, that.userBook);
         }
      }
   }

   /**
    * Example: a product hashing to 2 with a null userBook gives 0 + 2 * 31 = 62, and a userBook
    * hashing to 5 gives 67.
    */
   @Override
   public final int hashCode() {
      // A null userBook is accepted by the constructor and contributes 0 to the hash.
      return (this.userBook == null ? 0 : this.userBook.hashCode()) + this.bookProduct.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BookWithUserBook(bookProduct=");
      builder.append(this.bookProduct);
      builder.append(", userBook=");
      builder.append(this.userBook);
      builder.append(')');
      return builder.toString();
   }
}
