/*
 * Contract for one product of a book, as Ebook implements it: release date, ownership and purchase
 * flags, ISBNs, imprint, provider and SKU.
 */
package app.audiobook;

import com.soywiz.klock.DateTime;

public interface BookProduct {
    DateTime getReleaseDate();

    boolean isInUserLibrary();

    String getIsbn13();

    String getProvider();

    String getImprint();

    String getAndroidProductId();

    boolean isBeingPurchased();

    String getSku();

    boolean isUnreleased();

    String getIsbn10();
}
