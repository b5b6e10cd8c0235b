/*
 * Limits spanning zero to Float.MAX_VALUE, the default for ShapeBase.sizeLimits.
 */
package ui.shape;

import j5.h0_2;

public final class SizeLimits extends h0_2 {
    public final float maxValue;
    public final float minValue;

    public SizeLimits() {
        this.minValue = 0.0F;
        this.maxValue = Float.MAX_VALUE;
    }
}
