/*
 * Migration to schema version 16 that turns automatic download off for every User row, but only in
 * builds whose flavor is Plan.Unlimited; in other flavors it runs nothing.
 */
package app.migration;

import app.configuration.Build;
import app.configuration.Plan;
import app.coroutine.Migration;
import kotlin.jvm.internal.Intrinsics;
import app.cash.sqldelight.db.SqlDriver;

public final class AutoDownloadMigration implements Migration {
    public final Build config;
    public final long version = 16;

    public AutoDownloadMigration(Build config) {
        this.config = config;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }

    @Override
    public final void migrate(SqlDriver driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        // The SQL has no WHERE clause, so one statement updates all users.
        if (this.config.getAppFlavor() == Plan.Unlimited) {
            com.bumptech.glide.e_2.c0(driver, null, "UPDATE User SET automaticallyStartDownload = 0");
        }
    }
}
