/*
 * Supplies the database schema through one shared instance: create and migrate reject null
 * arguments, then return a QueryResultValue wrapping the object that does the work, a
 * SchemaCreator for a new database or a PlayDurationSplitter given both versions and the
 * callbacks.
 */
package app.data.db;

import kotlin.jvm.internal.Intrinsics;

import sql.Database;
import sql.QueryResult;
import sql.QueryResultValue;
import sql.Schema;
import sql.TrackMark;

public final class SqlSchema implements Schema {

	public static final SqlSchema INSTANCE = new SqlSchema();

	@Override
	public QueryResult create(Database driver) {
		Intrinsics.checkNotNullParameter(driver, "driver");
		return new QueryResultValue(new SchemaCreator(driver, null));
	}

	@Override
	public QueryResult migrate(Database driver, long oldVersion, long newVersion, TrackMark[] callbacks) {
		Intrinsics.checkNotNullParameter(driver, "driver");
		Intrinsics.checkNotNullParameter(callbacks, "callbacks");
		return new QueryResultValue(new PlayDurationSplitter(oldVersion, newVersion, driver, null, callbacks));
	}
}
