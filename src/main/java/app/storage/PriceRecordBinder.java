/*
 * Binds eight parameters at positions 0 through 7. rate and speed are encoded through adapters on
 * owner.dispatcher. The four texts go in between them unchanged, and lastText goes at the end.
 */
package app.storage;

import app.cash.sqldelight.db.SqlPreparedStatement;
import com.soywiz.klock.DateTime;
import time.TimeSpanCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Binds the parameters of an insert whose id is left null. */
public final class PriceRecordBinder implements Function1 {

    /**
     * Set to null in the constructor and final, so position 0 always binds NULL.
     */
    public final Long encoded;
    public final PlaybackDao owner;
    public final double rate;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final double speed;
    public final String lastText;

    public PriceRecordBinder(PlaybackDao owner, double rate, String firstText,
                             String secondText, String thirdText, String fourthText, double speed, String lastText) {
        this.owner = owner;
        this.rate = rate;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.speed = speed;
        this.lastText = lastText;
        this.encoded = null;
    }

    @Override
    public Object invoke(Object object) {
        SqlPreparedStatement execute = (SqlPreparedStatement) object;
        Unit execute2 = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(execute, "$this$execute");
        execute.bindLong(0, this.encoded);
        // rate is boxed by TimeSpanCalls.box and encoded by dispatcher.handle; the result must be
        // a Long, as the cast requires.
        Object timeObj = TimeSpanCalls.box(this.rate);
        Object durationValue = this.owner.dispatcher.handle.encode(timeObj);
        execute.bindLong(1, (Long) durationValue);
        execute.bindString(2, this.firstText);
        execute.bindString(3, this.secondText);
        execute.bindString(4, this.thirdText);
        execute.bindString(5, this.fourthText);
        // speed is boxed by Date2.box and encoded by dispatcher.status into the String at position
        // 6. RowMapper decodes column 6 with this same status adapter and column 1 with handle.
        Object timeObj2 = dates.Date2.box(this.speed);
        Object dateValue = this.owner.dispatcher.status.encode(timeObj2);
        execute.bindString(6, (String) dateValue);
        execute.bindString(7, this.lastText);
        return execute2;
    }
}
