/*
 * Holds a user's review of a book: author nickname, creation instant, title, text and three
 * Ratings, with value equality over all seven fields. The no-argument constructor gives empty
 * text, zero ratings and the current UTC instant. copy builds a changed review by taking each
 * field from either the source review or an argument, according to a bit mask.
 */
package app.book;


import hashing.HashUtils;
import java.time.Clock;
import java.time.Instant;
import hashing.HashUtils;
import runtime.KotlinArrays;

public final class Review {
  public final String userNickname;
  public final kotlinx.datetime.Instant createdAt;
  public final String title;
  public final String detail;
  public final Rating overall;
  public final Rating narration;
  public final Rating story;

  public Review(String userNickname, kotlinx.datetime.Instant createdAt, String title, String detail, Rating overall, Rating narration, Rating story) {
    // Each argument passes the null check before assignment, because hashCode later calls methods
    // on every field.
    KotlinArrays.checkNotNullParameter(userNickname, "userNickname");
    KotlinArrays.checkNotNullParameter(createdAt, "createdAt");
    KotlinArrays.checkNotNullParameter(title, "title");
    KotlinArrays.checkNotNullParameter(detail, "detail");
    KotlinArrays.checkNotNullParameter(overall, "overall");
    KotlinArrays.checkNotNullParameter(narration, "narration");
    KotlinArrays.checkNotNullParameter(story, "story");
    this.userNickname = userNickname;
    this.createdAt = createdAt;
    this.title = title;
    this.detail = detail;
    this.overall = overall;
    this.narration = narration;
    this.story = story;
  }

  public Review() {
    // Each Rating(0.0F) sits on the lower bound of the allowed range, and the timestamp is taken
    // when the default review is built.
    this("", new kotlinx.datetime.Instant(Clock.systemUTC().instant()), "", "", new Rating(0.0F), new Rating(0.0F), new Rating(0.0F));
  }

  // A set bit in mask keeps the value of review; createdAt is only taken from review and is null otherwise.
  public static Review copy(Review review, String userNickname, String title, String detail, Rating overall, Rating narration, Rating story, int mask) {
    // Bits: 1 nickname, 2 createdAt, 4 title, 8 detail, 0x10 overall, 0x20 narration, 0x40 story.
    // With mask 0x0B (1|2|8), the nickname, createdAt and detail come from review, while title,
    // overall, narration and story come from the arguments; 0x7F keeps every field.
    String newUserNickname = (mask & 1) != 0 ? review.userNickname : userNickname;
    kotlinx.datetime.Instant newCreatedAt = (mask & 2) != 0 ? review.createdAt : null;
    String newTitle = (mask & 4) != 0 ? review.title : title;
    String newDetail = (mask & 8) != 0 ? review.detail : detail;
    Rating newOverall = (mask & 0x10) != 0 ? review.overall : overall;
    Rating newNarration = (mask & 0x20) != 0 ? review.narration : narration;
    Rating newStory = (mask & 0x40) != 0 ? review.story : story;
    // The checks run on the merged values, so a null argument only matters when its bit is
    // cleared.
    KotlinArrays.checkNotNullParameter(newUserNickname, "userNickname");
    KotlinArrays.checkNotNullParameter(newCreatedAt, "createdAt");
    KotlinArrays.checkNotNullParameter(newTitle, "title");
    KotlinArrays.checkNotNullParameter(newDetail, "detail");
    KotlinArrays.checkNotNullParameter(newOverall, "overall");
    KotlinArrays.checkNotNullParameter(newNarration, "narration");
    KotlinArrays.checkNotNullParameter(newStory, "story");
    return new Review(newUserNickname, newCreatedAt, newTitle, newDetail, newOverall, newNarration, newStory);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof app.book.Review)) {
      return false;
    } else {
      app.book.Review other = (app.book.Review)obj;
      if (!KotlinArrays.areEqual(this.userNickname, other.userNickname)) {
        return false;
      } else if (!KotlinArrays.areEqual(this.createdAt, other.createdAt)) {
        return false;
      } else if (!KotlinArrays.areEqual(this.title, other.title)) {
        return false;
      } else if (!KotlinArrays.areEqual(this.detail, other.detail)) {
        return false;
      } else if (!KotlinArrays.areEqual(this.overall, other.overall)) {
        return false;
      } else if (!KotlinArrays.areEqual(this.narration, other.narration)) {
        return false;
      } else {
        return KotlinArrays.areEqual(this.story, other.story);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with a factor of 31. The ratings enter through their
    // float values rather than Rating.hashCode, and story's float bits are added last without
    // another multiply.
    int hash = this.userNickname.hashCode() * 31;
    hash = (this.createdAt.hashCode() + hash) * 31;
    hash = HashUtils.combine(this.title, hash, 31);
    hash = HashUtils.combine(this.detail, hash, 31);
    hash = HashUtils.combine(this.overall.value, hash, 31);
    hash = HashUtils.combine(this.narration.value, hash, 31);
    return Float.floatToIntBits(this.story.value) + hash;
  }

  @Override
  public final String toString() {
    return "Review(userNickname=" + this.userNickname + ", createdAt=" + this.createdAt + ", title=" + this.title + ", detail=" + this.detail + ", overall=" + this.overall + ", narration=" + this.narration + ", story=" + this.story + ")";
  }
}
