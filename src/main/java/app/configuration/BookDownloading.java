/*
 * An immutable value of two download settings, a nullable limit and a boolean, with equality,
 * hashing and text form over both fields. BookDownloadingSerializer.deserialize calls the
 * seen-mask constructor, which rejects input lacking either element.
 */
package app.configuration;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BookDownloading {
  /**
   * May be null; a null limit hashes to 0 and is encoded as an explicit null.
   */
  public final Integer numberOfDownloadedBooksLimit;
  public final boolean defaultAutomaticallyStartBookDownloadingSetting;
  public static final BookDownloadingCompanion Companion = new BookDownloadingCompanion();

  public BookDownloading(Integer numberOfDownloadedBooksLimit, boolean defaultAutomaticallyStartBookDownloadingSetting) {
    this.numberOfDownloadedBooksLimit = numberOfDownloadedBooksLimit;
    this.defaultAutomaticallyStartBookDownloadingSetting = defaultAutomaticallyStartBookDownloadingSetting;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BookDownloading)) {
      return false;
    } else {
      BookDownloading that = (BookDownloading)other;
      // The two possibly-null limits go through mm.h_2.d first, and the boolean is compared only
      // if that check passes.
      if (!mm.h_2.d(this.numberOfDownloadedBooksLimit, that.numberOfDownloadedBooksLimit)) {
        return false;
      } else {
        return this.defaultAutomaticallyStartBookDownloadingSetting == that.defaultAutomaticallyStartBookDownloadingSetting;
      }
    }
  }

  public int hashCode() {
    int result = this.numberOfDownloadedBooksLimit == null ? 0 : this.numberOfDownloadedBooksLimit.hashCode();
    // Booleans hash as 1231 or 1237, so a limit of 5 with true gives 5 * 31 + 1231 = 1386.
    return result * 31 + (this.defaultAutomaticallyStartBookDownloadingSetting ? 1231 : 1237);
  }

  public String toString() {
    return "BookDownloading(numberOfDownloadedBooksLimit=" + this.numberOfDownloadedBooksLimit + ", defaultAutomaticallyStartBookDownloadingSetting=" + this.defaultAutomaticallyStartBookDownloadingSetting + ")";
  }

  /**
   * seen has one bit per decoded element; seen 1 (only the limit) gives 1 & 3 = 1, so the
   * exception names the second element as missing.
   */
  public BookDownloading(int seen, Integer numberOfDownloadedBooksLimit, boolean defaultAutomaticallyStartBookDownloadingSetting) {
    // Both elements are required.
    if ((seen & 3) != 3) {
      PluginExceptionsKt.throwMissingFieldException(seen, 3, BookDownloadingSerializer.INSTANCE.getDescriptor());
    }

    this.numberOfDownloadedBooksLimit = numberOfDownloadedBooksLimit;
    this.defaultAutomaticallyStartBookDownloadingSetting = defaultAutomaticallyStartBookDownloadingSetting;
  }
}
