/*
 * Snapshot of every argument for NowPlayingViewKt.nowPlayingView. The meta, player state,
 * progress, speed index, the callbacks, the sleep timer state, a content lambda and three int flag
 * words are captured at construction. They are replayed in the same order, followed by the two
 * invoke arguments, each time invoke runs.
 */
package com.dorvevia.ui.screens.book;

import com.dorvevia.ui.viewmodel.NowPlayingMeta;
import com.dorvevia.ui.viewmodel.SleepTimerState;

/**
 * Composable lambda taking (composer, changed) that restarts the now-playing view with all captured arguments.
 */
public final class NowPlayingLayoutThunk implements fn.n_2 {
	public final NowPlayingMeta meta;
	public final sb.a_2 playerState;
	/**
	 * progress and speedIndex are primitives copied at construction, so later changes in the
	 * caller do not reach a thunk that is already built.
	 */
	public final float progress;
	public final int speedIndex;
	public final fn.a_2 playCallback;
	public final fn.a_2 pauseCallback;
	public final fn.a_2 skipCallback;
	public final fn.a_2 rewindCallback;
	public final fn.a_2 forwardCallback;
	public final fn.a_2 speedCallback;
	public final fn.a_2 sleepCallback;
	public final fn.a_2 bookmarkCallback;
	public final fn.a_2 chapterCallback;
	public final SleepTimerState sleepState;
	public final fn.a_2 menuCallback;
	public final fn.n_2 contentLambda;
	public final fn.k_2 volumeCallback;
	public final fn.k_2 seekCallback;
	public final fn.a_2 closeCallback;
	/**
	 * The three flag words are never read here, only forwarded in order after the other captured
	 * values.
	 */
	public final int firstFlags;
	public final int secondFlags;
	public final int thirdFlags;

	/**
	 * Parameter order matches the call in invoke field by field. Many neighbouring parameters
	 * share the fn.a_2 type, so a misplaced argument compiles and silently swaps which callback
	 * the view receives.
	 */
	public NowPlayingLayoutThunk (NowPlayingMeta meta, sb.a_2 playerState, float progress, int speedIndex, fn.a_2 playCallback, fn.a_2 pauseCallback, fn.a_2 skipCallback, fn.a_2 rewindCallback, fn.a_2 forwardCallback, fn.a_2 speedCallback, fn.a_2 sleepCallback, fn.a_2 bookmarkCallback, fn.a_2 chapterCallback, SleepTimerState sleepState, fn.a_2 menuCallback, fn.n_2 contentLambda, fn.k_2 volumeCallback, fn.k_2 seekCallback, fn.a_2 closeCallback, int firstFlags, int secondFlags, int thirdFlags) {
		this.meta = meta;
		this.playerState = playerState;
		this.progress = progress;
		this.speedIndex = speedIndex;
		this.playCallback = playCallback;
		this.pauseCallback = pauseCallback;
		this.skipCallback = skipCallback;
		this.rewindCallback = rewindCallback;
		this.forwardCallback = forwardCallback;
		this.speedCallback = speedCallback;
		this.sleepCallback = sleepCallback;
		this.bookmarkCallback = bookmarkCallback;
		this.chapterCallback = chapterCallback;
		this.sleepState = sleepState;
		this.menuCallback = menuCallback;
		this.contentLambda = contentLambda;
		this.volumeCallback = volumeCallback;
		this.seekCallback = seekCallback;
		this.closeCallback = closeCallback;
		this.firstFlags = firstFlags;
		this.secondFlags = secondFlags;
		this.thirdFlags = thirdFlags;
	}

	@Override
	public final Object invoke (Object composer, Object changed) {
		// The nineteen captured values and three flag words go first, then composer cast to n0.n_2
		// and changed cast to Integer.
		return NowPlayingViewKt.nowPlayingView (meta,
		playerState,
		progress,
		speedIndex,
		playCallback,
		pauseCallback,
		skipCallback,
		rewindCallback,
		forwardCallback,
		speedCallback,
		sleepCallback,
		bookmarkCallback,
		chapterCallback,
		sleepState,
		menuCallback,
		contentLambda,
		volumeCallback,
		seekCallback,
		closeCallback, firstFlags, secondFlags, thirdFlags, (n0.n_2) composer, (Integer) changed);
	}
}
