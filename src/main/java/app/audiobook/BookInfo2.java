/*
 * Read-only view of a book: author, id, image, library flag, SKU and title.
 */
package app.audiobook;

import image.ImageUrl;

public interface BookInfo2 {
    String getAuthor();

    String getBookId();

    ImageUrl getImageUrl();

    boolean getInUserLibrary();

    String getSku();

    String getTitle();
}
