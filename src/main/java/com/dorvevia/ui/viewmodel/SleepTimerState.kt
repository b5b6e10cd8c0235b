package com.dorvevia.ui.viewmodel

/**
 * The player's sleep timer as the now-playing screen shows it: [NotRunning] or [Running] with the
 * time left. Sealed, so a `when` over it needs no else branch.
 */
sealed class SleepTimerState
