/*
 * Computes the offset of one indicator in the weights row by passing a captured offset, index and
 * spacing, together with the argument cast to b_2, to offsetForIndicator.
 */
package com.dorvevia.ui.components.widgets;

import app.functional.k_2;

import o2.b_2;

public final /* synthetic */ class WeightIndicatorsFunction1 implements k_2 {
    public final /* synthetic */ float offset;
    public final /* synthetic */ int index;
    public final /* synthetic */ float spacing;

    /**
     * The constructor order is offset, spacing, index, while the helper takes offset, index,
     * spacing. Swapping the two at a call site changes the computed position.
     */
    public /* synthetic */ WeightIndicatorsFunction1(float offset, float spacing, int index) {
        this.offset = offset;
        this.spacing = spacing;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        return PlaySpeedWidgetKt$WeightIndicatorsRow$1.offsetForIndicator(this.offset, this.index, this.spacing, (b_2) obj);
    }
}
