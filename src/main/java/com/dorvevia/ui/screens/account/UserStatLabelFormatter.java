/*
 * Implements the uj.a_2 formatter by turning a float value and a chart scope into a CharSequence
 * through one of two summary helpers. Index 0 picks the first helper and any other index picks the
 * second.
 */
package com.dorvevia.ui.screens.account;

public final class UserStatLabelFormatter implements uj.a_2 {
    public final int index;

    public UserStatLabelFormatter(int index) {
        this.index = index;
    }

    @Override
    public final CharSequence a(float value, fk.a_2 chartScope) {
        switch (this.index) {
            case 0:
                return UserStatViewKt.composeBarChartPlayTimeSummary$lambda5$lambda3(value, chartScope);
            default:
                return UserStatViewKt.composeBarChartPlayTimeSummary$lambda5$lambda4(value, chartScope);
        }
    }
}
