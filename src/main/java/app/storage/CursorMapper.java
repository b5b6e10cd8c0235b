/*
 * Adapts a row-building Function3 into a one-argument function over an a_2 cursor. invoke casts
 * its argument to a_2, reads columns 0, 1 and 2 by the layout that index selects, passes each
 * value to h_2.t, and returns what the wrapped function gives for the three values.
 */
package app.storage;

import app.exec.a_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import mm.h_2;

public final class CursorMapper implements Function1 {
    /**
     * The row factory that receives the three column values. Its result is returned unchanged.
     */
    public final Function3 function;
    /**
     * Fixed at construction, this value picks the column layout on every call to invoke.
     */
    public final int index;

    public CursorMapper(RowFactory rowFactory, int index) {
        this.index = index;
        this.function = rowFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        // index 0 and 1 read (Long, String, Long) rows, any other index (String, String, Boolean) rows
        switch (this.index) {
            // Cases 0 and 1 run identical code, so either index reads the same layout.
            case 0: {
                a_2 cursor = (a_2) obj;
                h_2.w(cursor, "cursor");
                // The columns are read in the order 0, 1, 2, which matches the order of the
                // factory's arguments.
                Long first = cursor.c(0);
                h_2.t(first);
                String second = cursor.d(1);
                h_2.t(second);
                Long third = cursor.c(2);
                h_2.t(third);
                return this.function.invoke(first, second, third);
            }
            case 1: {
                a_2 cursor = (a_2) obj;
                h_2.w(cursor, "cursor");
                Long first = cursor.c(0);
                h_2.t(first);
                String second = cursor.d(1);
                h_2.t(second);
                Long third = cursor.c(2);
                h_2.t(third);
                return this.function.invoke(first, second, third);
            }
            // Every index other than 0 and 1, including negative ones, ends up in this branch.
            default: {
                a_2 cursor = (a_2) obj;
                h_2.w(cursor, "cursor");
                String first = cursor.d(0);
                h_2.t(first);
                String second = cursor.d(1);
                h_2.t(second);
                // This is the only layout whose third column is read as a Boolean.
                Boolean third = cursor.a(2);
                h_2.t(third);
                return this.function.invoke(first, second, third);
            }
        }
    }
}
