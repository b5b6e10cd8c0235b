package app.storage;

import app.exec.j_2;
import app.settings.LockScreenControl;
import kotlin.jvm.functions.Function1;
import mm.h_2;
import kotlin.Unit;
import app.data.query.a_2;

/**
 * Passes eleven values to one statement at positions 0 to 10. Two values go through database
 * adapters first.
 */
public final class UserSettingsBinder implements Function1 {
    public final long userId;
    public final UserDao repository;
    public final float playbackSpeed;
    public final boolean isDownloadedOnly;
    public final boolean hasBookmarks;
    public final boolean isRecent;
    public final LockScreenControl control;
    public final boolean isAscending;
    public final boolean isDownloadedOnly2;
    public final boolean hasBookmarks2;
    public final boolean isRecent2;
    public final String libraryId;

    public UserSettingsBinder(long userId, UserDao repository, float playbackSpeed, boolean isDownloadedOnly, boolean hasBookmarks, boolean isRecent, LockScreenControl control, boolean isAscending, boolean isDownloadedOnly2, boolean hasBookmarks2, boolean isRecent2, String libraryId) {
        this.userId = userId;
        this.repository = repository;
        this.playbackSpeed = playbackSpeed;
        this.isDownloadedOnly = isDownloadedOnly;
        this.hasBookmarks = hasBookmarks;
        this.isRecent = isRecent;
        this.control = control;
        this.isAscending = isAscending;
        this.isDownloadedOnly2 = isDownloadedOnly2;
        this.hasBookmarks2 = hasBookmarks2;
        this.isRecent2 = isRecent2;
        this.libraryId = libraryId;
    }

    @Override
    public final Object invoke(Object obj) {
        j_2 binder = (j_2) obj;
        h_2.w(binder, "$this$execute");
        binder.f(0, this.userId);
        UserDao userDao = this.repository;
        // The speed is converted by playbackSpeedAdapter and must come back as a Double. Any other
        // type throws ClassCastException.
        binder.d(1, (Double) ((a_2) userDao.database.playbackSpeedAdapter).d(this.playbackSpeed));
        // Positions 2 to 4 and 7 to 9 take separate flag fields. Swapping isDownloadedOnly with
        // isDownloadedOnly2 would still compile but bind the wrong values.
        binder.h(2, this.isDownloadedOnly);
        binder.h(3, this.hasBookmarks);
        binder.h(4, this.isRecent);
        // The control goes through lockScreenControlAdapter, and its result is cast to Long for
        // position 5.
        binder.f(5, (Long) ((a_2) userDao.database.lockScreenControlAdapter).d(this.control));
        binder.h(6, this.isAscending);
        binder.h(7, this.isDownloadedOnly2);
        binder.h(8, this.hasBookmarks2);
        binder.h(9, this.isRecent2);
        // libraryId is always the last position, 10.
        binder.b(10, this.libraryId);
        return kotlin.Unit.INSTANCE;
    }
}
