/*
 * Joins BookSummary and BookInfo2 into one type without adding members.
 */
package app.audiobook;

public interface LibraryBook extends BookSummary, BookInfo2 {
}
