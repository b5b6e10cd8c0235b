/*
 * Renders UserStatView with a UserPlayTimeStats built entirely from literals: a seven-entry list
 * of doubles, a single double, and a list of four identical BookPlayTimeData values, passing 0 as
 * the changed flags.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.runtime.Composer
import app.model.BookPlayTimeData
import app.model.UserPlayTimeStats

/* compiled from: UserStatView.kt */
internal object UserStatViewSingletonsLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // 310.0 equals the sum of each seven-entry list, 100 + 200 + 10, and all four
            // BookPlayTimeData entries repeat the same id, 310.0, list, image string, empty string
            // and title.
            UserStatView(UserPlayTimeStats(listOf(0.0, 0.0, 100.0, 200.0, 0.0, 0.0, 10.0), 310.0, listOf(BookPlayTimeData("abcd", 310.0, listOf(0.0, 0.0, 100.0, 200.0, 0.0, 0.0, 10.0), "https://media.cdn.publisher.example/4/7/4727/4727-square-400.jpg", "", "Some Great Book"), BookPlayTimeData("abcd", 310.0, listOf(0.0, 0.0, 100.0, 200.0, 0.0, 0.0, 10.0), "https://media.cdn.publisher.example/4/7/4727/4727-square-400.jpg", "", "Some Great Book"), BookPlayTimeData("abcd", 310.0, listOf(0.0, 0.0, 100.0, 200.0, 0.0, 0.0, 10.0), "https://media.cdn.publisher.example/4/7/4727/4727-square-400.jpg", "", "Some Great Book"), BookPlayTimeData("abcd", 310.0, listOf(0.0, 0.0, 100.0, 200.0, 0.0, 0.0, 10.0), "https://media.cdn.publisher.example/4/7/4727/4727-square-400.jpg", "", "Some Great Book"))), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
