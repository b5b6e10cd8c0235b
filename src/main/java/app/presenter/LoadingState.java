/*
 * Singleton ReviewsUiState for reviews still loading. Every LoadingState equals every other, and
 * its text is Loading.
 */
package app.presenter;

public final class LoadingState implements ReviewsUiState {

    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;

        LoadingState that = (LoadingState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps all equal instances hashing alike.
        return 1407106275;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
