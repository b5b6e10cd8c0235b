/*
 * Stores the full argument list of a scaffold call, from modifier and bars through shape,
 * elevation, colours and content. Each invoke hands that list unchanged to
 * AppScaffoldKt.invokeAppScaffold with the new composer and flags. There is no kind switch, so the
 * class has one constructor and one target.
 */
package com.dorvevia.ui.components.core;

import app.graphics.p0_2;

import app.transform2.n5_2;

public final class AppScaffoldComposable implements fn.n_2 {
    public final z0.o_2 modifier;
    public final n5_2 state;
    public final fn.n_2 topBar;
    public final fn.n_2 bottomBar;
    public final fn.o_2 snackbarHost;
    public final fn.n_2 floatingButton;
    public final int floatingButtonPosition;
    public final boolean floatingButtonDocked;
    public final fn.o_2 drawerContent;
    public final p0_2 shape;
    public final float elevation;
    /**
     * Colours are kept as raw long values and passed on with no conversion in this class.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final fn.o_2 content;
    /**
     * changed and changed1 are two separate int values. Together with defaults, they reach the
     * target in the order they were given to the constructor.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AppScaffoldComposable(z0.o_2 modifier, n5_2 state, fn.n_2 topBar, fn.n_2 bottomBar, fn.o_2 snackbarHost,
            fn.n_2 floatingButton, int floatingButtonPosition, boolean floatingButtonDocked, fn.o_2 drawerContent,
            p0_2 shape, float elevation, long backgroundColor, long contentColor, fn.o_2 content, int changed,
            int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.floatingButton = floatingButton;
        this.floatingButtonPosition = floatingButtonPosition;
        this.floatingButtonDocked = floatingButtonDocked;
        this.drawerContent = drawerContent;
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // flags must be an Integer. The cast unboxes it, so null or another type throws before the
        // scaffold call runs.
        return AppScaffoldKt.invokeAppScaffold(modifier, state, topBar, bottomBar, snackbarHost, floatingButton, floatingButtonPosition, floatingButtonDocked, drawerContent, shape, elevation, backgroundColor, contentColor, content, changed, changed1, defaults, (n0.n_2) composer, (Integer) flags);
    }
}
