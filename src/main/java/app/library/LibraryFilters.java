/*
 * An immutable bundle of library filter and sort choices with value equality over all eight
 * fields. One constructor takes every value. A second fills defaults from a bit mask, and copy
 * builds a changed instance, taking masked fields from a source.
 */
package app.library;

import filter.LibrarySort;

import filter.ProgressFilter;

import filter.RuntimeFilter;

import filter.StorageFilter;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryFilters {
   /**
    * This is part of equality, so otherwise identical filters differ when only this flag differs.
    */
   public final boolean isUserRefresh;
   /**
    * May be null; it hashes as 0 when null.
    */
   public final RuntimeFilter runtimeFilter;
   public final StorageFilter storageFilter;
   public final ProgressFilter progressFilter;
   /**
    * Nullable and never checked; the mask constructor always sets it to null.
    */
   public final String seriesFilter;
   public final String searchValue;
   public final boolean isAsc;
   public final LibrarySort librarySort;

   /**
    * Only storageFilter, progressFilter and librarySort are checked for null. The other references
    * may be null.
    */
   public LibraryFilters(boolean isUserRefresh, RuntimeFilter runtimeFilter, StorageFilter storageFilter, ProgressFilter progressFilter, String seriesFilter, String searchValue, boolean isAsc, LibrarySort librarySort) {
      super();
      Intrinsics.checkNotNullParameter(storageFilter, "storageFilter");
      Intrinsics.checkNotNullParameter(progressFilter, "progressFilter");
      Intrinsics.checkNotNullParameter(librarySort, "librarySort");
      this.isUserRefresh = isUserRefresh;
      this.runtimeFilter = runtimeFilter;
      this.storageFilter = storageFilter;
      this.progressFilter = progressFilter;
      this.seriesFilter = seriesFilter;
      this.searchValue = searchValue;
      this.isAsc = isAsc;
      this.librarySort = librarySort;
   }

   // each set bit of the mask replaces the matching argument with its default; series filter and search value start empty
   public LibraryFilters(boolean isUserRefresh, RuntimeFilter runtimeFilter, StorageFilter storageFilter, ProgressFilter progressFilter, boolean isAsc, LibrarySort librarySort, int mask) {
      // For example, a mask of 140 (4 + 8 + 128) gives storage ALL, progress ALL and sort RECENT,
      // and keeps the other arguments. Bits 16 and 32 do nothing here because series and search
      // are always null.
      this((mask & 1) != 0 ? false : isUserRefresh,
            (mask & 2) != 0 ? null : runtimeFilter,
            (mask & 4) != 0 ? StorageFilter.ALL : storageFilter,
            (mask & 8) != 0 ? ProgressFilter.ALL : progressFilter,
            null,
            null,
            (mask & 64) != 0 ? false : isAsc,
            (mask & 128) != 0 ? LibrarySort.RECENT : librarySort);
   }

   // each set bit of the mask takes the matching value from the source instead of the argument
   public static LibraryFilters copy(LibraryFilters source, boolean isUserRefresh, RuntimeFilter runtimeFilter, StorageFilter storageFilter, ProgressFilter progressFilter, String seriesFilter, String searchValue, boolean isAsc, LibrarySort librarySort, int mask) {
      // The bits are 1 refresh, 2 runtime, 4 storage, 8 progress, 16 series, 32 search, 64 order
      // and 128 sort. For example, a mask of 223 (255 - 32) copies everything from source except
      // searchValue, which comes from the argument.
      if ((mask & 1) != 0) {
         isUserRefresh = source.isUserRefresh;
      }

      if ((mask & 2) != 0) {
         runtimeFilter = source.runtimeFilter;
      }

      if ((mask & 4) != 0) {
         storageFilter = source.storageFilter;
      }

      if ((mask & 8) != 0) {
         progressFilter = source.progressFilter;
      }

      if ((mask & 16) != 0) {
         seriesFilter = source.seriesFilter;
      }

      if ((mask & 32) != 0) {
         searchValue = source.searchValue;
      }

      if ((mask & 64) != 0) {
         isAsc = source.isAsc;
      }

      if ((mask & 128) != 0) {
         librarySort = source.librarySort;
      }

      // The checks run after the merge, so a null argument is allowed when its bit pulls the value
      // from source. A null argument with its bit clear throws.
      Intrinsics.checkNotNullParameter(storageFilter, "storageFilter");
      Intrinsics.checkNotNullParameter(progressFilter, "progressFilter");
      Intrinsics.checkNotNullParameter(librarySort, "librarySort");
      return new LibraryFilters(isUserRefresh, runtimeFilter, storageFilter, progressFilter, seriesFilter, searchValue, isAsc, librarySort);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LibraryFilters)) {
         return false;
      } else {
         LibraryFilters that = (LibraryFilters)other;
         if (this.isUserRefresh != that.isUserRefresh) {
            return false;
         } else if (!Intrinsics.areEqual(this.runtimeFilter, that.runtimeFilter)) {
            return false;
         } else if (this.storageFilter != that.storageFilter) {
            return false;
         } else if (this.progressFilter != that.progressFilter) {
            return false;
         } else if (!Intrinsics.areEqual(this.seriesFilter, that.seriesFilter)) {
            return false;
         } else if (!Intrinsics.areEqual(this.searchValue, that.searchValue)) {
            return false;
         } else if (this.isAsc != that.isAsc) {
            return false;
         } else {
            return this.librarySort == that.librarySort;
         }
      }
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the standard Boolean hash codes for true and false. For example, a
      // refresh flag of true starts the hash at 1231 * 31 = 38161.
      int result = (this.isUserRefresh ? 1231 : 1237) * 31;
      RuntimeFilter runtimeFilter = this.runtimeFilter;
      result = (result + (runtimeFilter == null ? 0 : runtimeFilter.hashCode())) * 31;
      result = (this.storageFilter.hashCode() + result) * 31;
      result = (this.progressFilter.hashCode() + result) * 31;
      String seriesFilter = this.seriesFilter;
      result = (result + (seriesFilter == null ? 0 : seriesFilter.hashCode())) * 31;
      String searchValue = this.searchValue;
      // The isAsc flag is folded in here with the same 1231 or 1237 values, and the sum is
      // multiplied once more before the sort's hash is added.
      result = ((result + (searchValue == null ? 0 : searchValue.hashCode())) * 31 + (this.isAsc ? 1231 : 1237)) * 31;
      return this.librarySort.hashCode() + result;
   }

   @Override
   public String toString() {
      return "LibraryFilters(isUserRefresh=" + this.isUserRefresh + ", runtimeFilter=" + this.runtimeFilter + ", storageFilter=" + this.storageFilter + ", progressFilter=" + this.progressFilter + ", seriesFilter=" + this.seriesFilter + ", searchValue=" + this.searchValue + ", isAsc=" + this.isAsc + ", librarySort=" + this.librarySort + ")";
   }
}
