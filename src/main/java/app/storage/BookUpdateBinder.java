/*
 * Fills the eight parameters of a Book update at positions 0 through 7. Only two values pass
 * through adapters: dateAdapter goes through runtimeAdapter into a Long, and the nullable
 * newResumeDate goes through releaseDateAdapter into a String. The text fields and flag are bound
 * as given.
 */
package app.storage;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.playback2.PlayTime;
import com.soywiz.klock.DateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Binds the parameters of a Book update statement. */
public final class BookUpdateBinder implements Function1<SqlPreparedStatement, Unit> {

    public final BookDao adapters;
    public final PlayTime dateAdapter;
    public final String firstText;
    public final String secondText;
    public final boolean flag;
    public final DateTime newResumeDate;
    public final String thirdText;
    public final String fourthText;
    public final String lastText;

    public BookUpdateBinder(BookDao adapters, PlayTime dateAdapter, String firstText, String secondText,
                            boolean flag, DateTime newResumeDate, String thirdText, String fourthText, String lastText) {
        this.adapters = adapters;
        this.dateAdapter = dateAdapter;
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
        this.newResumeDate = newResumeDate;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.lastText = lastText;
    }

    @Override
    public Unit invoke(SqlPreparedStatement object) {
        SqlPreparedStatement execute = (SqlPreparedStatement) object;
        Unit execute2 = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(execute, "$this$execute");
        // runtimeAdapter must return a Long, otherwise the cast throws ClassCastException.
        Object timeValue = ((ColumnAdapter) this.adapters.database.runtimeAdapter).encode(this.dateAdapter);
        execute.bindLong(0, (Long) timeValue);
        // The text fields fill positions 1, 2, 5, 6 and 7 in declaration order.
        execute.bindString(1, this.firstText);
        execute.bindString(2, this.secondText);
        execute.bindBoolean(3, this.flag);
        // The DateTime goes to the adapter unchanged, unlike BookInsertBinder, which first passes
        // releaseDate's Unix milliseconds through Date2.box.
        DateTime timeObj = this.newResumeDate;
        if (timeObj != null) {
            Object dateObj = timeObj;
            Object dateValue = ((ColumnAdapter) this.adapters.database.releaseDateAdapter).encode(dateObj);
            execute.bindString(4, (String) dateValue);
        } else {
            // A null date still binds position 4, leaving that parameter NULL.
            execute.bindString(4, null);
        }
        execute.bindString(5, this.thirdText);
        execute.bindString(6, this.fourthText);
        execute.bindString(7, this.lastText);
        return execute2;
    }
}
