/*
 * Captures a total and a label width and forwards them, with the composer and flags, to one of two
 * chart composables: the bar-chart summary for index 0 and the book play-time data for any other
 * index.
 */
package com.dorvevia.ui.screens.account;

public final class UserStatComposable implements fn.n_2 {
    public final double $total;
    public final int $index;
    public final int $labelWidth;

    public UserStatComposable(double total, int labelWidth, int index) {
        this.$index = index;
        this.$total = total;
        this.$labelWidth = labelWidth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        n0.n_2 composer = (n0.n_2) p1;
        // Unboxing p2 here throws NullPointerException on null before either branch runs.
        int changed = (Integer) p2;
        switch (this.$index) {
            case 0:
                return UserStatViewKt.composeBarChartPlayTimeSummary$lambda5(this.$total, this.$labelWidth, composer, changed);
            default:
                return UserStatViewKt.composeBookPlayTimeData$lambda7(this.$total, this.$labelWidth, composer, changed);
        }
    }
}
