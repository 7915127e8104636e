/*
 * Writes through FileWriteAction into a directory that does not exist yet.
 */
package app.collect

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileWriteActionTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun writesIntoNewFoldersReplacingOldContent() {
        val storage = FileStorage(folder.root.path + "/a/b")
        FileWriteAction(storage, "f.txt", "old content".toByteArray())()
        // The shorter second write leaves only the text new, so the file is replaced rather than
        // overwritten in place.
        FileWriteAction(storage, "f.txt", "new".toByteArray())()
        assertEquals("new", File(folder.root, "a/b/f.txt").readText())
    }
}
