/*
 * Common type for bookmark commands, each reporting the BookmarkId of the bookmark it acts on.
 */
package app.bookmark2;

public interface BookmarkCommand {
    BookmarkId getId();
}
