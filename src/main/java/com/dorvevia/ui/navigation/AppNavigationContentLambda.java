/*
 * Captures eighteen values for AppNavigationKt.createBookAbout and supplies them when invoked with
 * two more arguments. There is a single call path: invoke reads every field unchanged and appends
 * the two invoke arguments last. The constructor parameter order is therefore the order in which
 * the target receives the values.
 */
package com.dorvevia.ui.navigation;

import app.library.AboutBookType;
import app.library.state.ActiveBook;
import store.AppStore;

public final class AppNavigationContentLambda implements fn.n_2 {

    public final String accountId;
    public final ActiveBook sourceAccount;
    public final AppStore library;
    public final String name;
    public final String description;
    public final n4.r_2 settings;
    public final boolean enabled;
    public final AboutBookType source;
    public final fn.a_2 action;
    public final fn.n_2 onClick;
    public final boolean active;
    public final fn.k_2 onDismiss;
    public final int flags;
    public final fn.k_2 onSave;
    public final fn.k_2 onCancel;
    /**
     * width, height and depth are passed on as ints right after onCancel, in that order.
     */
    public final int width;
    public final int height;
    public final int depth;

    /**
     * Stores each argument as given with no checks, so null values go straight through to
     * createBookAbout.
     */
    public AppNavigationContentLambda(String accountId, ActiveBook sourceAccount, AppStore library, String name, String description, n4.r_2 settings, boolean enabled, AboutBookType source, fn.a_2 action, fn.n_2 onClick, boolean active, fn.k_2 onDismiss, int flags, fn.k_2 onSave, fn.k_2 onCancel, int width, int height, int depth) {
        this.accountId = accountId;
        this.sourceAccount = sourceAccount;
        this.library = library;
        this.name = name;
        this.description = description;
        this.settings = settings;
        this.enabled = enabled;
        this.source = source;
        this.action = action;
        this.onClick = onClick;
        this.active = active;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        return AppNavigationKt.createBookAbout(this.accountId, this.sourceAccount, this.library, this.name, this.description, this.settings, this.enabled, this.source, this.action, this.onClick, this.active, this.onDismiss, this.flags, this.onSave, this.onCancel, this.width, this.height, this.depth, (n0.n_2) composer, (Integer) i);
    }
}
