/*
 * Abstract shape state that subclasses attach to a parent, detach and lay out. It keeps one
 * bounding RectF, a list of occupied rectangles, three optional edges and sizing values. The
 * resolve methods turn an edge's stored value, or 0 when the edge or its value is missing, into a
 * float through density.e. isAreaFree checks a candidate rectangle against the occupied list, and
 * setRects replaces that list.
 */
package ui.shape;

import android.graphics.RectF;

import j5.h0_2;

import java.util.ArrayList;

import sm.q_2;

public abstract class ShapeBase implements bk.a_2 {
    /**
     * Defines the bounding rectangle of the shape.
     */
    public final RectF bounds;
    /**
     * Areas that isAreaFree rejects; setRects replaces them all at once.
     */
    public final ArrayList<RectF> rects = new ArrayList<>();
    public nk.d_2 cornerSize;

    public CharSequence label;
    public jk.c_2 endEdge;
    public jk.c_2 bottomEdge;
    public jk.c_2 startEdge;
    public float edgeSize;
    public float startSize;
    public nk.d_2 startShape;
    /**
     * Defaults to limits running from 0 to Float.MAX_VALUE.
     */
    public h0_2 sizeLimits = new SizeLimits();
    public uj.a_2 insetsHolder = new io.sentry.hints.i_2();

    public ShapeBase() {
        new ArrayList<>();
        // bounds is created once here, and getBounds always returns this same RectF.
        this.bounds = new RectF();
    }

    /**
     * Only whether endEdge is set matters here, while the amount comes from edgeSize. With endEdge
     * null the result is 0 even when edgeSize is positive.
     */
    public final float resolveOffset(ok.d_2 density) {
        if (this.endEdge == null) {
            return 0.0F;
        }

        return density.e(this.edgeSize);
    }

    @Override
    public void a(ok.e_2 context, float size, bk.b_2 outInsets) {
        mm.h_2.w(outInsets, "outInsets");
    }

    public final float resolveStartEdge(ok.d_2 density) {
        jk.c_2 edge = this.startEdge;
        Float edgeValue;
        if (edge != null) {
            edgeValue = edge.j;
        } else {
            edgeValue = null;
        }

        // A missing edge and an edge whose value j is null both give density.e(0).
        return density.e(edgeValue != null ? edgeValue.floatValue() : 0.0F);
    }

    public final float resolveEndEdge(ok.d_2 density) {
        jk.c_2 edge = this.endEdge;
        Float edgeValue;
        if (edge != null) {
            edgeValue = edge.j;
        } else {
            edgeValue = null;
        }

        return density.e(edgeValue != null ? edgeValue.floatValue() : 0.0F);
    }

    public final float resolveBottomEdge(ok.d_2 density) {
        jk.c_2 edge = this.bottomEdge;
        Float edgeValue;
        if (edge != null) {
            edgeValue = edge.j;
        } else {
            edgeValue = null;
        }

        return density.e(edgeValue != null ? edgeValue.floatValue() : 0.0F);
    }

    /**
     * Android's RectF.intersects uses strict comparisons, so an area that only touches an edge
     * counts as free. With [0,0,10,10] stored, (10,0,20,10) is free but (5,5,15,15) is not. An
     * empty list frees everything.
     */
    public final boolean isAreaFree(float left, float top, float right, float bottom) {
        for (RectF rect : this.rects) {
            if (rect.contains(left, top, right, bottom) || rect.intersects(left, top, right, bottom)) {
                return false;
            }
        }

        return true;
    }

    public final void setBounds(Float left, Float top, Float right, Float bottom) {
        mm.h_2.w(left, "left");
        mm.h_2.w(top, "top");
        mm.h_2.w(right, "right");
        mm.h_2.w(bottom, "bottom");
        mg.e_2.T(this.getBounds(), left, top, right, bottom);
    }

    public final RectF getBounds() {
        return this.bounds;
    }

    public final void setRects(RectF... values) {
        ArrayList list = q_2.G1(values);
        // Clearing first makes this a replacement, not an append. Calling it with no arguments
        // empties the list.
        this.rects.clear();
        this.rects.addAll(list);
    }

    public abstract void attachTo(ak.a_2 parent);

    public abstract void detachFrom(ak.a_2 parent);

    public abstract void layout(ok.e_2 context, zj.c_2 layoutParams);
}
