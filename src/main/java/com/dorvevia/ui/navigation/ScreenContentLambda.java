/*
 * Backs two content calls with one set of fields: the first constructor sets kind 0 for
 * MessageHandlerKt.messageDialogContent, and the second sets kind 1 for
 * BookAboutViewKt.bookAboutContent. invoke casts the shared Object fields back to what the chosen
 * constructor stored and appends its two arguments as n0.n_2 and Integer.
 */
package com.dorvevia.ui.navigation;

import app.audiobook.BookDao;
import app.book.DownloadState;

import com.dorvevia.ui.MessageHandlerImp;
import com.dorvevia.ui.screens.book.BookAboutViewKt;

public final class ScreenContentLambda implements fn.n_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    /**
     * The Object fields are reused under kind 1. There messageHandler holds the BookDao,
     * primaryText the fn.k_2 selection callback, secondaryText the third fn.a_2, extraText the
     * DownloadState, content the fn.n_2 update callback, and label the fn.k_2 label callback.
     */
    public final Object messageHandler;
    public final Object primaryText;
    public final Object secondaryText;
    public final Object extraText;
    public final Object content;
    public final fn.a_2 onFirst;
    public final fn.a_2 onSecond;
    /**
     * enabled, count, flags, onFirst and onSecond keep the same meaning under both kinds and are
     * passed without casts.
     */
    public final boolean enabled;
    public final Object label;
    public final int count;
    public final int flags;

    public ScreenContentLambda(MessageHandlerImp messageHandler, String primaryText, String secondaryText, String extraText, String content, fn.a_2 onFirst, fn.a_2 onSecond, boolean enabled, String label, int count, int flags) {
        this.kind = 0;
        this.messageHandler = messageHandler;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extraText = extraText;
        this.content = content;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.enabled = enabled;
        this.label = label;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Parameters come in the same order that bookAboutContent receives them, so each value comes
     * back out in the position it went in.
     */
    public ScreenContentLambda(BookDao book, fn.k_2 onSelect, fn.a_2 onFirst, fn.a_2 onSecond, fn.a_2 onThird, DownloadState downloadState, int count, fn.n_2 onUpdate, boolean enabled, fn.k_2 onLabelClick, int flags) {
        this.kind = 1;
        this.messageHandler = book;
        this.primaryText = onSelect;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.secondaryText = onThird;
        this.extraText = downloadState;
        this.count = count;
        this.content = onUpdate;
        this.enabled = enabled;
        this.label = onLabelClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        Object label = this.label;
        Object content = this.content;
        Object extraText = this.extraText;
        Object secondaryText = this.secondaryText;
        Object primaryText = this.primaryText;
        Object messageHandler = this.messageHandler;
        // Only the constructors set kind, so any value other than 0 here is 1, and the casts in
        // each branch match what was stored.
        switch (kind) {
            case 0:
                return MessageHandlerKt.messageDialogContent((MessageHandlerImp) messageHandler, (String) primaryText, (String) secondaryText, (String) extraText, (String) content, this.onFirst, this.onSecond, this.enabled, (String) label, this.count, this.flags, (n0.n_2) param1, (Integer) param2);
            default:
                return BookAboutViewKt.bookAboutContent((BookDao) messageHandler, (fn.k_2) primaryText, this.onFirst, this.onSecond, (fn.a_2) secondaryText, (DownloadState) extraText, this.count, (fn.n_2) content, this.enabled, (fn.k_2) label, this.flags, (n0.n_2) param1, (Integer) param2);
        }
    }
}
