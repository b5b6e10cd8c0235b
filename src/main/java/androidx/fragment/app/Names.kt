// R8 merged several of the app's exception classes into this name; the Kotlin callers that use it
// with a kind (3, 5, 6) throw the database layer's transaction errors.
package androidx.fragment.app

