/*
 * Observable SQL query on the UserBook table, with kind choosing the statement. Kind 0 counts the
 * rows flagged downloadForOffline for a user id, and any other kind asks whether such a row exists
 * for a SKU. execute runs the chosen SQL through the SqlDriver held by the DAO, with a
 * LambdaDispatch callback binding the stored key. The listener methods register observers on the
 * UserBook table so they can be notified when it changes.
 */
package app.storage;

import app.data.core.ExecResult;
import app.data.listener.QueryListener;
import app.cash.sqldelight.TransacterImpl;
import app.data.query.CursorMapper;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlDriver;
import runtime.KotlinArrays;

public final class UserBookQuery extends Query {

  public final int kind;
  public final UserBookWalDao database;
  /**
   * Holds a user id or a SKU, depending on kind. The constructor stores it the same way in both
   * cases.
   */
  public final String userId;

  public UserBookQuery(UserBookWalDao dao, String key, QueryState state, int kind) {
    super(state);
    this.kind = kind;
    // Both paths store the same fields. Kind 1 only changes the parameter name reported if the key
    // is null.
    if (kind != 1) {
      KotlinArrays.checkNotNullParameter(key, "userId");
      database = dao;
      userId = key;
      return;
    }
    KotlinArrays.checkNotNullParameter(key, "sku");
    database = dao;
    userId = key;
  }

  @Override
  public final ExecResult execute(CursorMapper mapper) {
    TransacterImpl dao;
    switch (kind) {
      case 0:
        dao = (TransacterImpl) database;
        // The first argument is the driver's statement identifier, and 1 is the number of bound
        // parameters. LambdaDispatch(3, this) receives this query to bind the key.
        return ((SqlDriver) dao.database).executeQuery(1206836131, "SELECT COUNT(*) FROM UserBook WHERE downloadForOffline = 1 AND userId = ?", mapper, 1, new LambdaDispatch(3, this));
      default:
        dao = (TransacterImpl) database;
        // EXISTS returns exactly one row holding 1 or 0, so the mapper reads one value however
        // many rows match.
        return ((SqlDriver) dao.database).executeQuery(-1523985536, "SELECT EXISTS(SELECT 1 FROM UserBook WHERE downloadForOffline = 1 AND sku = ?)", mapper, 1, new LambdaDispatch(5, this));
    }
  }

  @Override
  public final void addListener(QueryListener listener) {
    TransacterImpl dao;
    switch (kind) {
      case 0:
        dao = (TransacterImpl) database;
        ((SqlDriver) dao.database).addListener(new String[] {"UserBook"}, listener);
        return;
      default:
        dao = (TransacterImpl) database;
        ((SqlDriver) dao.database).addListener(new String[] {"UserBook"}, listener);
    }
  }

  @Override
  public final void removeListener(QueryListener queryListener) {
    TransacterImpl dao;
    switch (kind) {
      case 0:
        KotlinArrays.checkNotNullParameter(queryListener, "listener");

        dao = (TransacterImpl) database;
        ((SqlDriver) dao.database).removeListener(new String[] {"UserBook"}, queryListener);
        return;
      default:
        KotlinArrays.checkNotNullParameter(queryListener, "listener");

        dao = (TransacterImpl) database;
        ((SqlDriver) dao.database).removeListener(new String[] {"UserBook"}, queryListener);
    }
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 0:
        return "UserBook.sq:countDownloadForOfflineByUserId";
      default:
        return "UserBook.sq:findDownloadForOfflineBySku";
    }
  }
}
