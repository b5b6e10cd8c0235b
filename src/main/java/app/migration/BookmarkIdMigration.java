package app.migration;

import app.exec.i_2;
import app.coroutine.Migration;
import app.storage.ModuleConfigLambda;
import app.storage.StatementBinder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import z5.f_2;

public final class BookmarkIdMigration implements Migration {
    @Override
    public final long getVersion() {
        return 22L;
    }

    @Override
    public final void migrate(f_2 driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        // All bookmark ids are read into a list before any update runs, so rows rewritten by the
        // loop are not read again.
        for (String str : (List<String>) c7.b_2.h(0, new String[0], driver, "", "", "SELECT id FROM Bookmark",
                new ModuleConfigLambda(7)).b()) {
            StatementBinder binder = new StatementBinder(str, 5);
            ((i_2) driver).g(null, "UPDATE Bookmark SET id = ? WHERE id = ?", binder);
        }
    }
}
