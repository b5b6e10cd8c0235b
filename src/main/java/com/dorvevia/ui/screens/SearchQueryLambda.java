/*
 * Binds a query string and a no-argument callback to one of two two-argument calls. Id 0 calls
 * BrowsViewKt.invokeFeaturedRowHeader, and any other value calls
 * SearchViewKt.showEmptySearchResults.
 */
package com.dorvevia.ui.screens;

public final class SearchQueryLambda implements fn.n_2 {
    public final int $classId;
    public final int $changed;
    public final fn.a_2 $onSearch;
    public final String $query;

    /**
     * The last int becomes $classId and the one before it becomes $changed.
     */
    public SearchQueryLambda(String str, fn.a_2 nullaryFunction, int i, int i2) {
        this.$classId = i2;
        this.$query = str;
        this.$onSearch = nullaryFunction;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                // The second argument is unboxed here, so a null throws NullPointerException
                // before either target runs.
                return BrowsViewKt.invokeFeaturedRowHeader(this.$query, this.$onSearch, this.$changed, (n0.n_2) obj, ((Integer) obj2).intValue());
            default:
                return SearchViewKt.showEmptySearchResults(this.$query, this.$onSearch, this.$changed, (n0.n_2) obj, ((Integer) obj2).intValue());
        }
    }
}
