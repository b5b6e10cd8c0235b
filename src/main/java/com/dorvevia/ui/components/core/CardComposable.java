/*
 * Records the arguments of a surface or card call and replays them with a composer and flags. Both
 * kinds fill the same fields, so only the tag differs. Kind 0 calls CardKt.invokeBSASurface and
 * kind 1 calls CardKt.invokeBSACard, both with identical argument order.
 */
package com.dorvevia.ui.components.core;

import app.graphics.p0_2;

import u.x_2;

public final class CardComposable implements fn.n_2 {
    public final int kind;
    public final z0.o_2 modifier;
    public final float elevation;
    public final p0_2 shape;
    /**
     * Colours are packed long values passed on untouched.
     */
    public final long color;
    public final x_2 border;
    public final long contentColor;
    public final z0.d_2 alignment;
    public final fn.n_2 content;
    public final int changed;
    public final int defaults;

    /**
     * This is the kind-1 constructor, with elevation as the second parameter.
     */
    public CardComposable(z0.o_2 modifier, float elevation, p0_2 shape, long color, x_2 border, long contentColor,
            z0.d_2 alignment, fn.n_2 content, int changed, int defaults) {
        kind = 1;
        this.modifier = modifier;
        this.elevation = elevation;
        this.shape = shape;
        this.color = color;
        this.border = border;
        this.contentColor = contentColor;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        z0.o_2 modifier = this.modifier;
        switch (kind) {
            case 0:
                {
                    // Copies the fields into locals before the call. The values passed are the
                    // same ones the card branch reads directly from the fields.
                    p0_2 shape = this.shape;
                    long color = this.color;
                    long contentColor = this.contentColor;
                    z0.d_2 alignment = this.alignment;
                    x_2 border = this.border;
                    return CardKt.invokeBSASurface(modifier, elevation, shape, color, border, contentColor, alignment, content, changed, defaults, (n0.n_2) composer, (Integer) flags);
                }
            default:
                return CardKt.invokeBSACard(modifier, elevation, shape, color, border, contentColor, alignment, content, changed, defaults, (n0.n_2) composer, (Integer) flags);
        }
    }

    /**
     * This is the kind-0 constructor. Its parameters come in a different order, with border sixth
     * and elevation seventh, which is what separates the two overloads. Arguments must therefore
     * follow this order and not the card one.
     */
    public CardComposable(z0.o_2 modifier, p0_2 shape, long color, long contentColor, z0.d_2 alignment, x_2 border,
            float elevation, fn.n_2 content, int changed, int defaults) {
        kind = 0;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.alignment = alignment;
        this.border = border;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
