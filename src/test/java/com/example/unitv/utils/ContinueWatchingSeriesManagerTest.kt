/*
 * Tests that continue-watching series are listed with the latest update first. Each series keeps
 * only its latest entry, so a later update replaces the episode and drops the series name it does
 * not pass. Episode 12 at 60_000 of 120_000 gives 50 percent. An update at position 0 removes
 * series 2 from the list.
 */
package com.example.unitv.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContinueWatchingSeriesManagerTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test
    fun latestSeriesFirstAndFinishedEntryRemoved() {
        ContinueWatchingSeriesManager.update(ctx, "1", "11", 30_000, 120_000, seriesName = "A")
        ContinueWatchingSeriesManager.update(ctx, "2", "21", 10_000, 100_000)
        ContinueWatchingSeriesManager.update(ctx, "1", "12", 60_000, 120_000)
        assertEquals(listOf("1", "2"), ContinueWatchingSeriesManager.getContinueSeriesIds(ctx))
        val entry = ContinueWatchingSeriesManager.getEntry(ctx, "1")!!
        assertEquals("12", entry.episodeId)
        assertEquals(50, entry.getProgressPercent())
        assertNull(entry.seriesName)

        ContinueWatchingSeriesManager.update(ctx, "2", "21", 0, 100_000)
        assertEquals(listOf("1"), ContinueWatchingSeriesManager.getContinueSeriesIds(ctx))
    }
}
