/*
 * Turns a stored callback into a no-argument action whose target is fixed by kind. Kind 0 calls
 * onBrowseSelected, 1 calls onLibrarySelected, 2 calls onSearchSelected and 3 calls
 * onAccountSelected in the bottom bar handlers. Any other value calls the library search bar
 * onClick, and every branch receives the same callback.
 */
package com.dorvevia.ui.components.core;

import app.functional.k_2;

public final class BottomNavItemProvider implements fn.a_2 {
    public final int kind;
    public final k_2 callback;

    public BottomNavItemProvider(k_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        k_2 callback = this.callback;
        switch (kind) {
            case 0:
                return BottomBarKt$BSABottomNavBar$1.onBrowseSelected(callback);
            case 1:
                return BottomBarKt$BSABottomNavBar$1.onLibrarySelected(callback);
            case 2:
                return BottomBarKt$BSABottomNavBar$1.onSearchSelected(callback);
            case 3:
                return BottomBarKt$BSABottomNavBar$1.onAccountSelected(callback);
            default:
                return TopAppToolbarKt$LibrarySearchBar$2$1$1.onClick(callback);
        }
    }
}
