/*
 * Builds a User from twenty loosely typed values, acting as a Function20 row factory. invoke casts
 * each argument by position to the type the User constructor takes, passes six of the object-typed
 * values to mm.h_2.w with a label, and returns the new User. The three branches selected by
 * timeCreated do the same work and differ only in two of those labels, so the choice does not
 * change the result. The parameter names don't describe the values; only argument position counts.
 */
package app.storage;

import app.database.User;
import app.settings.LockScreenControl;
import filter.LibrarySort;
import filter.ProgressFilter;
import filter.RuntimeFilter;
import filter.StorageFilter;

public final class SettingsFactory implements kotlin.jvm.functions.Function20 {
    // selects which of the row factories this instance is
    public final int timeCreated;

    /**
     * Any int is accepted. 0 and 1 have their own branches, and every other value, such as 2 or
     * -5, takes the default.
     */
    public SettingsFactory(int timeCreated) {
        this.timeCreated = timeCreated;
    }

    /**
     * The twenty arguments arrive in User constructor order: id, user name, a Boolean, a Long, an
     * Integer, a Float, three Booleans, the lock screen control, a boxed Long, the library sort,
     * two Booleans, the runtime filter, the progress and storage filters and three final Booleans.
     */
    @Override
    public final Object invoke(Object settingsId, Object userId, Object userName, Object isLoggedIn, Object autoBookmark, Object hasAutoDelete, Object toggleHidden, Object toggleShowSeries, Object seedShuffled, Object lockScreen, Object addBook, Object fixedShiftUsed, Object ignoredPIs, Object ebookIgnoredPIs, Object ignoredUAs, Object ignoredVendors, Object ignoredAds, Object showPAngle, Object kysForLateralMovement, Object deepPixelVersion) {
        switch (this.timeCreated) {
            case 0:
                String myId = (String) settingsId;
                String name = (String) userId;
                // A null Boolean, Long, Integer or Float throws NullPointerException when unboxed
                // here, and a wrongly typed argument throws ClassCastException.
                boolean isActive = (Boolean) userName;
                long list = (Long) isLoggedIn;
                int gson = (Integer) autoBookmark;
                float channel = (Float) hasAutoDelete;
                boolean j = (Boolean) toggleHidden;
                boolean i = (Boolean) toggleShowSeries;
                boolean pin = (Boolean) seedShuffled;
                LockScreenControl host = (LockScreenControl) lockScreen;
                // Kept boxed and not passed to mm.h_2.w, so a null here reaches the User
                // constructor unchanged.
                Long isLastPixel = (Long) addBook;
                LibrarySort id = (LibrarySort) fixedShiftUsed;
                boolean handler = (Boolean) ignoredPIs;
                boolean handler2 = (Boolean) ebookIgnoredPIs;
                // Like the boxed Long above, the runtime filter is not given to mm.h_2.w.
                RuntimeFilter track = (RuntimeFilter) ignoredUAs;
                ProgressFilter size = (ProgressFilter) ignoredVendors;
                StorageFilter list2 = (StorageFilter) ignoredAds;
                boolean level = (Boolean) showPAngle;
                boolean isOverlay = (Boolean) kysForLateralMovement;
                boolean isKeyFromSmartEspsince = (Boolean) deepPixelVersion;
                // Only the two strings, the lock screen control, the library sort and the progress
                // and storage filters go through mm.h_2.w, each with its own label.
                mm.h_2.w(myId, "id");
                mm.h_2.w(name, "userName");
                mm.h_2.w(host, "lockScreenControl");
                mm.h_2.w(id, "lastLibrarySort");
                mm.h_2.w(size, "progressFilter");
                mm.h_2.w(list2, "storageFilter");
                // The argument order must stay in step with the User constructor, because
                // reordering the neighbouring Booleans would swap them silently.
                Object obj = new User(myId, name, isActive, list, gson, channel, j, i, pin, host, isLastPixel, id, handler, handler2, track, size, list2, level, isOverlay, isKeyFromSmartEspsince);
                return obj;
            case 1:
                String id3 = (String) settingsId;
                String appSig = (String) userId;
                boolean hasClientSeed = (Boolean) userName;
                long isLastPixel2 = (Long) isLoggedIn;
                int pixel72 = (Integer) autoBookmark;
                float hirtVersion = (Float) hasAutoDelete;
                boolean service = (Boolean) toggleHidden;
                boolean appId = (Boolean) toggleShowSeries;
                boolean uuid = (Boolean) seedShuffled;
                LockScreenControl list3 = (LockScreenControl) lockScreen;
                Long hasClientSeed2 = (Long) addBook;
                LibrarySort shift1 = (LibrarySort) fixedShiftUsed;
                boolean handler3 = (Boolean) ignoredPIs;
                boolean isOverlay2 = (Boolean) ebookIgnoredPIs;
                RuntimeFilter f2 = (RuntimeFilter) ignoredUAs;
                ProgressFilter track3 = (ProgressFilter) ignoredVendors;
                StorageFilter size3 = (StorageFilter) ignoredAds;
                boolean sharedPixel = (Boolean) showPAngle;
                boolean isLoaded = (Boolean) kysForLateralMovement;
                boolean isPixel72 = (Boolean) deepPixelVersion;
                // Same steps as branch 0; only this "id_" label differs.
                mm.h_2.w(id3, "id_");
                mm.h_2.w(appSig, "userName");
                mm.h_2.w(list3, "lockScreenControl");
                mm.h_2.w(shift1, "lastLibrarySort");
                mm.h_2.w(track3, "progressFilter");
                mm.h_2.w(size3, "storageFilter");
                Object obj2 = new User(id3, appSig, hasClientSeed, isLastPixel2, pixel72, hirtVersion, service, appId, uuid, list3, hasClientSeed2, shift1, handler3, isOverlay2, f2, track3, size3, sharedPixel, isLoaded, isPixel72);
                return obj2;
            default:
                String id2 = (String) settingsId;
                String appVersion = (String) userId;
                boolean addMd5Call = (Boolean) userName;
                long num = (Long) isLoggedIn;
                int smartEspsince = (Integer) autoBookmark;
                float timeOfRequest = (Float) hasAutoDelete;
                boolean isClaimed = (Boolean) toggleHidden;
                boolean uuid2 = (Boolean) toggleShowSeries;
                boolean deviceId = (Boolean) seedShuffled;
                LockScreenControl index4 = (LockScreenControl) lockScreen;
                Long isEnterPixel = (Long) addBook;
                LibrarySort librarySort = (LibrarySort) fixedShiftUsed;
                boolean hirt = (Boolean) ignoredPIs;
                boolean deepPixelVersion2 = (Boolean) ebookIgnoredPIs;
                RuntimeFilter count = (RuntimeFilter) ignoredUAs;
                ProgressFilter pixel72b = (ProgressFilter) ignoredVendors;
                StorageFilter ignored78s = (StorageFilter) ignoredAds;
                boolean smartEspsince2 = (Boolean) showPAngle;
                boolean isAdminTools98 = (Boolean) kysForLateralMovement;
                boolean isKeyFromSmartEspsince2 = (Boolean) deepPixelVersion;
                mm.h_2.w(id2, "id");
                // The default branch differs from branch 0 only in this "userName_" label.
                mm.h_2.w(appVersion, "userName_");
                mm.h_2.w(index4, "lockScreenControl");
                mm.h_2.w(librarySort, "lastLibrarySort");
                mm.h_2.w(pixel72b, "progressFilter");
                mm.h_2.w(ignored78s, "storageFilter");
                Object obj3 = new User(id2, appVersion, addMd5Call, num, smartEspsince, timeOfRequest, isClaimed, uuid2, deviceId, index4, isEnterPixel, librarySort, hirt, deepPixelVersion2, count, pixel72b, ignored78s, smartEspsince2, isAdminTools98, isKeyFromSmartEspsince2);
                return obj3;
        }
    }
}
