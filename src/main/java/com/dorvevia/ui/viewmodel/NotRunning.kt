/*
 * Singleton sleep-timer state used when no timer is counting down.
 */
package com.dorvevia.ui.viewmodel

object NotRunning: SleepTimerState()
