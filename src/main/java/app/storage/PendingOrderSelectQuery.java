/*
 * Reads PendingOrder rows by a single key. Variant 0 treats key as a userId and returns all of
 * that user's orders, while any other variant treats it as an orderId. Both statements select the
 * same nine columns in the same order and take one parameter. Listeners are added to and removed
 * from the PendingOrder table alone, so writes there reach listeners of either variant. toString
 * gives the statement label for the variant.
 */
package app.storage;

import app.core.SwitchFunction;
import app.data.db.Database;
import app.data.db.ExecResult;
import app.data.listener.QueryListener;
import app.data.query.CursorMapper;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the pending orders of a user, or one pending order by its order id.
 */
public final class PendingOrderSelectQuery extends Query {
    public final UserDataDao owner;
    public final String key;
    public final int variant;

    /**
     * The null-check message names orderId only when variant is 1; every other value, including 0,
     * reports userId. A null key throws either way.
     */
    public PendingOrderSelectQuery(UserDataDao owner, String key, ReviewRowMapper factory, int variant) {
        super(factory);
        this.variant = variant;
        if (variant != 1) {
            Intrinsics.checkNotNullParameter(key, "userId");
        } else {
            Intrinsics.checkNotNullParameter(key, "orderId");
        }
        this.owner = owner;
        this.key = key;
    }

    @Override
    public ExecResult createQuery(CursorMapper mapper) {
        if (variant == 0) {
            Database database = this.owner.database;
            // SwitchFunction selector 26 serves the userId lookup; the orderId lookup below uses
            // 27.
            int queryId = -1066756201;
            String sql = "SELECT PendingOrder.`id`, PendingOrder.`userId`, PendingOrder.`bookSku`, PendingOrder.`orderId`, PendingOrder.`bookTitle`, PendingOrder.`price`, PendingOrder.`purchaseToken`, PendingOrder.`purchaseTime`, PendingOrder.`iapSku` FROM PendingOrder WHERE userId = ?";
            int paramCount = 1;
            return ((SqlDriver) database).query(queryId, sql, mapper, paramCount, new SwitchFunction(26, this));
        }
        // Reached for every variant other than 0, so this statement filters on orderId.
        Database database = this.owner.database;
        int queryId = -220327510;
        String sql = "SELECT PendingOrder.`id`, PendingOrder.`userId`, PendingOrder.`bookSku`, PendingOrder.`orderId`, PendingOrder.`bookTitle`, PendingOrder.`price`, PendingOrder.`purchaseToken`, PendingOrder.`purchaseTime`, PendingOrder.`iapSku` FROM PendingOrder WHERE orderId = ?";
        int paramCount = 1;
        return ((SqlDriver) database).query(queryId, sql, mapper, paramCount, new SwitchFunction(27, this));
    }

    @Override
    public void addListener(QueryListener listener) {
        if (variant == 0) {
            Database database = this.owner.database;
            String[] tables = {"PendingOrder"};
            ((SqlDriver) database).addListener(tables, listener);
        } else {
            Database database = this.owner.database;
            String[] tables = {"PendingOrder"};
            ((SqlDriver) database).addListener(tables, listener);
        }
    }

    @Override
    public void removeListener(QueryListener listener) {
        if (variant == 0) {
            // Only removal null-checks the listener before reaching the driver.
            Intrinsics.checkNotNullParameter(listener, "listener");
            Database database = this.owner.database;
            String[] tables = {"PendingOrder"};
            ((SqlDriver) database).removeListener(tables, listener);
        } else {
            Intrinsics.checkNotNullParameter(listener, "listener");
            Database database = this.owner.database;
            String[] tables = {"PendingOrder"};
            ((SqlDriver) database).removeListener(tables, listener);
        }
    }

    @Override
    public String toString() {
        // selectAll for variant 0, select for any other variant.
        if (variant == 0)
            return "PendingOrder.sq:selectAll";
        return "PendingOrder.sq:select";
    }
}
