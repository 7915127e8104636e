/*
 * Writes the bytes to fileName inside the storage directory, creating missing directories first.
 */
package app.collect

import java.io.File

internal class FileWriteAction(private val storage: FileStorage, private val fileName: String, private val content: ByteArray) : () -> Unit {
    override fun invoke() {
        val dir = File(storage.directory)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(storage.directory + "/" + fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        // writeBytes replaces any existing contents rather than appending.
        file.writeBytes(content)
    }
}
