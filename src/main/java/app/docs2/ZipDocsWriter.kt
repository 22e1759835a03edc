/*
 * Writes the given files into a flat zip archive at outFile, with each entry named after its file.
 * Any exception while writing is printed and sets success to false. In every case, NotifyResultJob
 * then runs on the main thread with the callback and the shared success flag.
 */
package app.docs2

import android.net.Uri
import app.convert.PageExportCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipDocsWriter(
    private val docEntries: ArrayList<File>,
    private val outFile: File,
    private val success: Ref.BooleanRef,
    private val callback: PageExportCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {

            // Keep only the first file for each name so zip entries don't collide
            val uniquePairs = ArrayList<File>()
            // seenNames.add returns false for a repeated name. For example, a/report.pdf and
            // b/report.pdf both map to report.pdf, so only the first is kept, since
            // ZipOutputStream throws on a duplicate entry name.
            val seenNames = mutableSetOf<String>()
            for (entry in docEntries) {
                if (seenNames.add(entry.name)) {
                    uniquePairs.add(entry)
                }
            }

            val fos = FileOutputStream(outFile)
            val bos = BufferedOutputStream(fos)
            val zipOut = ZipOutputStream(bos)
            // Closing zipOut writes the archive's central directory and also closes the buffered
            // and file streams beneath it.
            try {
            val buffer = ByteArray(1024)

            for (entry in uniquePairs) {
                val filePath = Uri.fromFile(entry).path
                val fis = FileInputStream(entry)
                val bis = BufferedInputStream(fis, 1024)
                try {
                // Takes the text after the last slash. For example, /sdcard/docs/a.pdf becomes
                // a.pdf, which matches the name used for de-duplication.
                val entryName = filePath?.substring(filePath.lastIndexOf("/") + 1)
                val zipEntry = ZipEntry(entryName)
                zipOut.putNextEntry(zipEntry)
                var bytesRead: Int
                // read fills at most 1024 bytes, and only bytesRead of them are written, so a
                // short final chunk is not padded.
                while (bis.read(buffer, 0, 1024).also { bytesRead = it } != -1) {
                    zipOut.write(buffer, 0, bytesRead)
                }
                } finally { bis.close() }
            }
            } finally { zipOut.close() }

        } catch (e: Exception) {
            e.printStackTrace()
            success.element = false
        }

        withContext(Dispatchers.Main) {
            NotifyResultJob(callback, success, null).invokeSuspend(Unit)
        }
    }
}
