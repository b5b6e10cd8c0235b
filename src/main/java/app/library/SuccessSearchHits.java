/*
 * Action value for one page of search hits with its query and the page, hitsPerPage and nbPages
 * counts; every field takes part in equals, hashCode and toString.
 */
package app.library;

import java.util.List;
import app.action.Action;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import java.lang.StringBuilder;

public final class SuccessSearchHits implements Action {
    public final List hits;
    public final String searchQuery;
    public final int page;
    public final int hitsPerPage;
    public final int nbPages;

    /**
     * Parameters come as counts, query, hits, unlike the field order; only searchQuery is
     * null-checked.
     */
    public SuccessSearchHits(int page, int hitsPerPage, int nbPages, String searchQuery, List hits) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.hits = hits;
        this.searchQuery = searchQuery;
        this.page = page;
        this.hitsPerPage = hitsPerPage;
        this.nbPages = nbPages;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessSearchHits)) return false;
        SuccessSearchHits that = (SuccessSearchHits) other;
        return Intrinsics.areEqual(this.hits, that.hits)
                && Intrinsics.areEqual(this.searchQuery, that.searchQuery)
                && this.page == that.page
                && this.hitsPerPage == that.hitsPerPage
                && this.nbPages == that.nbPages;
    }

    public int hashCode() {
        int result = this.hits.hashCode() * 31;
        // Hits and query go through the 31-multiplier chain, then each int is added and multiplied
        // in turn: a mixed value of 0 with page 1, hitsPerPage 20, nbPages 5 gives (1 * 31 + 20) *
        // 31 + 5 = 1586.
        return ((HashUtils.mixStringHash(this.searchQuery, result, 31) + this.page) * 31 + this.hitsPerPage) * 31 + this.nbPages;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Success(hits=");
        sb.append(this.hits).append(", searchQuery=");
        sb.append(this.searchQuery).append(", page=").append(this.page);
        sb.append(", hitsPerPage=").append(this.hitsPerPage).append(", nbPages=");
        return sb.append(this.nbPages).append(")").toString();
    }
}
