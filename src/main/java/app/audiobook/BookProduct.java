package app.audiobook;

import qm.e_2;

/**
 * Implemented by Ebook. Its isUnreleased treats a null release date as unreleased.
 */
public interface BookProduct {
    e_2 getReleaseDate();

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
