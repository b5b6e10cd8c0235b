package playback

import android.os.Bundle
import android.os.ResultReceiver
import com.dorvevia.ui.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sleep timer through the playback service's custom commands (the session's command handler). */
@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {
    @get:Rule
    val host = AppHost()

    private val duration = "com.dorvevia.SLEEP_TIME_DURATION_MS"

    private fun remaining(commands: CustomCommandHandler): Long {
        var left = -2L
        commands.onCommand(host.service.currentPlayer, "com.dorvevia.player.SLEEP_TIMER_TIME_REMAINING", null,
            object : ResultReceiver(null) { override fun onReceiveResult(code: Int, data: Bundle?) { left = data!!.getLong(duration) } })
        return left
    }

    @Test
    fun aTimerCountsDownUntilStopped() {
        val commands = CustomCommandHandler(host.service)
        commands.onCommand(host.service.currentPlayer, "com.dorvevia.player.START_SLEEP_TIMER", Bundle().apply { putLong(duration, 600_000L) }, null)
        val left = remaining(commands)
        assertTrue("remaining $left", left in 1..600_000L)

        commands.onCommand(host.service.currentPlayer, "com.dorvevia.player.STOP_SLEEP_TIMER", null, null)
        assertEquals(-1L, remaining(commands))
    }
}
