package app.analytics.sync

import auth.SignOut

/** An unauthorized answer ends the session: the store signs the user out (see SignOut). */
fun logout(dispatch: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") getState: Function2<*, *, *>) {
    dispatch(SignOut())
}
