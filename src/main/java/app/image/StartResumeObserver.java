/*
 * Lifecycle observer that resumes the held pending call with Unit when the owner reaches onStart.
 */
package app.image;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.concurrent.PendingCall;
import app.concurrent.PendingCallImpl;
import kotlin.Unit;

public final class StartResumeObserver implements DefaultLifecycleObserver {
    public final PendingCall continuation;

    public StartResumeObserver(PendingCallImpl pendingCall) {
        this.continuation = pendingCall;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // This and the other four callbacks besides onStart defer to DefaultLifecycleObserver's
        // defaults, which are empty.
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Runs on every onStart delivered while the observer is registered, passing Unit as the
        // resumed value.
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
