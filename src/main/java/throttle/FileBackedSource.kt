/*
 * Supplies a body's buffered source, opening the backing file only when no source was given, and
 * closes it once.
 */
package throttle

import app.image.closeQuietly
import app.support.HiltFragmentHelper
import okio.BufferedSource
import okio.FileSystem
import okio.buffer

class FileBackedSource(private var source: BufferedSource?, private val metadata: HiltFragmentHelper) : BodySource() {
    private var closed = false

    override fun metadata() = metadata

    @Synchronized
    override fun source(): BufferedSource {
        check(!closed) { "closed" }
        // The first call opens file() and caches the result, so later calls return the same
        // source; file() must then be non-null.
        return this.source ?: FileSystem.SYSTEM.source(file()!!).buffer().also { source = it }
    }

    @Synchronized
    override fun close() {
        // Setting closed first makes later source() calls fail the check even if nothing was
        // opened.
        closed = true
        this.source?.closeQuietly()
    }
}
