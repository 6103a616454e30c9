/*
 * Runs two session tasks straight on a store built over the application context, with a session
 * put under key 7 by hand, and checks what each leaves behind. Marking sets the session state's d
 * to 5, and deleting leaves nothing at storage.c(1, 1L, "pack").
 */
package app.support

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The asset pack store's session tasks, run on the store as its service runs them */
@RunWith(RobolectricTestRunner::class)
class PackSessionTaskTest {
    @Test
    fun markingASessionSetsItsStatusTo5() {
        val store = e1_2(x_2(ApplicationProvider.getApplicationContext()))
        val state = a1_2("pack", 1L, 2)
        store.sessions[7] = b1_2(1, state)

        store.c(MarkPackStatusTask(7, store))

        assertEquals(5, state.d)
    }

    @Test
    fun deletingAFinishedSessionRemovesItsFolder() {
        val storage = x_2(ApplicationProvider.getApplicationContext())
        val store = e1_2(storage)
        store.sessions[7] = b1_2(1, a1_2("pack", 1L, 5))
        // The folder from j is made first so the task has something on disk to remove. The check
        // afterwards goes through c with the same three arguments.
        storage.j(1, 1L, "pack").mkdirs()

        store.c(DeleteSessionTask(7, store))

        assertFalse(storage.c(1, 1L, "pack").exists())
    }
}
