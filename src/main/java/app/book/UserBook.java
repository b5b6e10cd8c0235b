/*
 * Records one user's relationship to one book, keyed by a UserBookId: whether it was opened or
 * finished, its download configuration and its download state. Instances are immutable. copy
 * produces a modified one by taking each field from either the source or an argument according to
 * a bit mask.
 */
package app.book;

import runtime.KotlinArrays;

public final class UserBook {
  public final app.book.UserBookId id;
  public final boolean wasOpened;
  public final boolean isFinished;
  public final app.book.DownloadPolicy downloadConfiguration;
  public final app.book.DownloadState downloadState;

  public UserBook(UserBookId id, boolean wasOpened, boolean isFinished, DownloadPolicy downloadConfiguration, DownloadState downloadState) {
    super();
    // Only the id is checked here. copy also checks downloadConfiguration and downloadState, and
    // hashCode dereferences all three.
    KotlinArrays.checkNotNullParameter(id, "id");
    this.id = id;
    this.wasOpened = wasOpened;
    this.isFinished = isFinished;
    this.downloadConfiguration = downloadConfiguration;
    this.downloadState = downloadState;
  }

  // A set bit in mask keeps the value of userBook; id is only taken from userBook and is null otherwise.
  public static app.book.UserBook copy(app.book.UserBook userBook, boolean wasOpened, boolean isFinished, app.book.DownloadPolicy downloadConfiguration, DownloadState downloadState, int mask) {
    app.book.UserBookId id = null;
    // Bits: 1 id, 2 wasOpened, 4 isFinished, 8 downloadConfiguration, 16 downloadState. Mask 0x1D
    // (1|4|8|16) keeps everything from userBook except wasOpened, which comes from the argument,
    // for example to mark the book opened.
    if ((mask & 1) != 0) {
      id = userBook.id;
    }

    if ((mask & 2) != 0) {
      wasOpened = userBook.wasOpened;
    }

    if ((mask & 4) != 0) {
      isFinished = userBook.isFinished;
    }

    if ((mask & 8) != 0) {
      downloadConfiguration = userBook.downloadConfiguration;
    }

    if ((mask & 16) != 0) {
      downloadState = userBook.downloadState;
    }

    KotlinArrays.checkNotNullParameter(id, "id");
    KotlinArrays.checkNotNullParameter(downloadConfiguration, "downloadConfiguration");
    KotlinArrays.checkNotNullParameter(downloadState, "downloadState");
    return new UserBook(id, wasOpened, isFinished, downloadConfiguration, downloadState);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.UserBook)) {
      return false;
    } else {
      app.book.UserBook other = (app.book.UserBook)obj;
      if (!KotlinArrays.areEqual(this.id, other.id)) {
        return false;
      } else if (this.wasOpened != other.wasOpened) {
        return false;
      } else if (this.isFinished != other.isFinished) {
        return false;
      } else if (this.downloadConfiguration != other.downloadConfiguration) {
        return false;
      } else {
        return KotlinArrays.areEqual(this.downloadState, other.downloadState);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses. Each
    // step is multiplied by 31 before the next field is added.
    int hash = ((this.id.hashCode() * 31 + (this.wasOpened ? 1231 : 1237)) * 31 + (this.isFinished ? 1231 : 1237)) * 31;
    hash = (this.downloadConfiguration.hashCode() + hash) * 31;
    return this.downloadState.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "UserBook(id=" + this.id + ", wasOpened=" + this.wasOpened + ", isFinished=" + this.isFinished + ", downloadConfiguration=" + this.downloadConfiguration + ", downloadState=" + this.downloadState + ")";
  }
}
