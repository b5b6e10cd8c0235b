/*
 * Binds one review's nine values in a fixed order into a prepared statement when invoked: the ids
 * and nickname as strings, createdAt as text from the date adapter on dao, then title and detail,
 * then the three scores as doubles.
 */
package app.storage;

import kotlinx.datetime.Instant;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewStatementBinder implements Function1 {
   public final String userId;
   public final String bookId;
   public final String userNickname;
   public final UserDataDao dao;
   public final Instant createdAt;
   public final String title;
   public final String detail;
   public final double overall;
   public final double narration;
   public final double story;

   public ReviewStatementBinder(String userId, String bookId, String userNickname, UserDataDao dao, Instant createdAt, String title, String detail, double overall, double narration, double story) {
      this.userId = userId;
      this.bookId = bookId;
      this.userNickname = userNickname;
      this.dao = dao;
      this.createdAt = createdAt;
      this.title = title;
      this.detail = detail;
      this.overall = overall;
      this.narration = narration;
      this.story = story;
   }

   @Override
   public final Object invoke(Object target) {
      SqlPreparedStatement statement = (SqlPreparedStatement)target;
      // Throws if the statement passed in is null, before any value is bound.
      Intrinsics.checkNotNullParameter(statement, "$this$execute");
      statement.bindString(0, this.userId);
      statement.bindString(1, this.bookId);
      statement.bindString(2, this.userNickname);
      // The adapter output is cast to String, so the date adapter must encode an Instant as text.
      statement.bindString(3, (String)this.dao.adapters.dateAdapter.encode(this.createdAt));
      statement.bindString(4, this.title);
      statement.bindString(5, this.detail);
      // Indices 6 to 8 hold overall, narration and story, bound unchanged as doubles.
      statement.bindDouble(6, this.overall);
      statement.bindDouble(7, this.narration);
      statement.bindDouble(8, this.story);
      return Unit.INSTANCE;
   }
}
