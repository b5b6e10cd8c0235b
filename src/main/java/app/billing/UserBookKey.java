package app.billing;

import app.auth.SessionState;
import app.book.BookProductId;
import app.book.UserBookId;
import app.user.User;

public final class UserBookKey implements SessionState {
    public final SessionState session;
    public final UserBookId userBookId;

    /**
     * @param session       the session this key delegates to
     * @param bookProductId the product that, with the session's user id, forms the user book id
     */
    public UserBookKey(SessionState session, BookProductId bookProductId) {
        this.session = session;
        // The user id is read once, at construction. A later change of the session's user does not
        // change userBookId, and a null token throws here.
        this.userBookId = new UserBookId(bookProductId, session.getToken().id);
    }

    @Override
    public final boolean isValid() {
        return session.isValid();
    }

    @Override
    public final User getToken() {
        return session.getToken();
    }
}
