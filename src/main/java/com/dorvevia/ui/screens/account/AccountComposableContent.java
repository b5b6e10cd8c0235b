/*
 * Holds four captured values and forwards each two-argument call, a composer and an Integer of
 * flags, to one of three content builders chosen by index. The Object and rm.d_2 fields are cast
 * differently in each branch, so every index needs its own matching captured types.
 */
package com.dorvevia.ui.screens.account;

import com.dorvevia.ui.screens.book.AuthorAboutViewKt;

import java.util.List;

public final class AccountComposableContent implements fn.n_2 {
    public final Object $books;
    public final boolean $hasMore;
    public final rm.d_2 $loadMore;
    public final int $$changed;
    public final int index;

    // This constructor always selects the author tab view.
    public AccountComposableContent(String tab, boolean hasMore, fn.a_2 loadMore, int changed) {
        // Index 2 is not a listed case, so it reaches the default branch, where the tab string
        // kept in $books is cast back to String.
        this.index = 2;
        this.$books = tab;
        this.$hasMore = hasMore;
        this.$loadMore = loadMore;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // With index 0, $books must be a List and $loadMore an fn.s_2; with index 1, they must be
        // an fn.n_2 and an fn.a_2. Any other pairing throws ClassCastException here.
        switch (this.index) {
            case 0:
                return CreateAccountViewKt.createAccountViewRestart$lambda1(this.$hasMore, (List) this.$books, (fn.s_2) this.$loadMore, this.$$changed, (n0.n_2) p1, (Integer) p2);
            case 1:
                return SignInViewKt.effectiveSignInView$lambda8(this.$hasMore, (fn.n_2) this.$books, (fn.a_2) this.$loadMore, this.$$changed, (n0.n_2) p1, (Integer) p2);
            default:
                return AuthorAboutViewKt.TabView$lambda2((String) this.$books, this.$hasMore, (fn.a_2) this.$loadMore, this.$$changed, (n0.n_2) p1, (Integer) p2);
        }
    }

    /**
     * Lets the caller pick the index directly. The other constructor stores an fn.a_2 in the
     * rm.d_2 field and compiles, so fn.a_2 is assignable to rm.d_2.
     */
    public AccountComposableContent(boolean hasMore, Object books, rm.d_2 loadMore, int changed, int index) {
        this.index = index;
        this.$hasMore = hasMore;
        this.$books = books;
        this.$loadMore = loadMore;
        this.$$changed = changed;
    }
}
