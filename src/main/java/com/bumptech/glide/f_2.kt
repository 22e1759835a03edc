package com.bumptech.glide

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.CompoundButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.google.android.gms.ads.nativead.NativeAd
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfEncodings
import com.itextpdf.text.pdf.PdfIndirectReference
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfObject
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfString
import com.itextpdf.text.pdf.PdfWriter
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.io.RandomAccess
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Arrays

abstract class f_2 {
    abstract fun k(loadedNativeAdState: NativeAd?)

    abstract fun j(throwable: Throwable?)

    companion object {
        @JvmStatic
        fun t(entries: HashMap<String, PdfObject?>, dict: PdfWriter): PdfDictionary? {
            val dictionaryEntryMap = entries
            val documentWriter = dict
            if (dictionaryEntryMap.isEmpty()) {
                return null
            }

            val sortedKeys = dictionaryEntryMap.keys.toTypedArray()
            Arrays.sort(sortedKeys)

            if (sortedKeys.size <= 64) {
                // a single dictionary is enough
                val root = PdfDictionary()
                val names = PdfArray()
                for (i in sortedKeys.indices) {
                    names.add(PdfString(sortedKeys[i], null))
                    names.add(dictionaryEntryMap[sortedKeys[i]])
                }
                root.put(PdfName.NAMES, names)
                return root
            }

            // bottom level: leaves holding up to 64 names each
            var count = (sortedKeys.size + 63) / 64
            val prev = arrayOfNulls<PdfIndirectReference>(count)
            for (i in 0 until count) {
                var start = i * 64
                val end = Math.min(start + 64, sortedKeys.size)
                val node = PdfDictionary()
                val limits = PdfArray()
                limits.add(PdfString(sortedKeys[start], null))
                limits.add(PdfString(sortedKeys[end - 1], null))
                node.put(PdfName.LIMITS, limits)
                val names = PdfArray()
                while (start < end) {
                    names.add(PdfString(sortedKeys[start], null))
                    names.add(dictionaryEntryMap[sortedKeys[start]])
                    start++
                }
                node.put(PdfName.NAMES, names)
                // Leaves and inner nodes are added to the writer body and referenced. The root is
                // only returned, with Kids but no Limits.
                prev[i] = documentWriter.addToBody(node).indirectReference
            }

            // upper levels: up to 64 kids per node until the root can hold them all
            var kidsPerDictionary = 64
            // In-place reuse of prev works because node index reads kids from index*64 onward,
            // never below index. With 5000 keys there are 79 leaves, kidsPerDictionary becomes
            // 4096, and nextCount is 2: kids 0-63 and 64-78.
            while (count > 64) {
                kidsPerDictionary *= 64
                val nextCount = (sortedKeys.size + kidsPerDictionary - 1) / kidsPerDictionary
                var index = 0
                while (index < nextCount) {
                    var kid = index * 64
                    val kidEnd = Math.min(kid + 64, count)
                    val node = PdfDictionary()
                    val limits = PdfArray()
                    // The first and last key covered are index*kidsPerDictionary and
                    // min(next*kidsPerDictionary, size)-1. For 5000 keys the Limits are keys 0 and
                    // 4095, then keys 4096 and 4999.
                    limits.add(PdfString(sortedKeys[index * kidsPerDictionary], null))
                    val next = index + 1
                    limits.add(
                        PdfString(
                            sortedKeys[Math.min(next * kidsPerDictionary, sortedKeys.size) - 1], null
                        )
                    )
                    node.put(PdfName.LIMITS, limits)
                    val kids = PdfArray()
                    while (kid < kidEnd) {
                        kids.add(prev[kid])
                        kid++
                    }
                    node.put(PdfName.KIDS, kids)
                    prev[index] = documentWriter.addToBody(node).indirectReference
                    index = next
                }
                count = nextCount
            }

            // add the root of the tree
            val ikids = PdfArray()
            for (i in 0 until count) {
                ikids.add(prev[i])
            }
            val root = PdfDictionary()
            root.put(PdfName.KIDS, ikids)
            return root
        }

        @JvmStatic
        @Throws(IOException::class)
        fun d(globals: PDDocument, raf: RandomAccess): PDImageXObject? {
            // decode the parameters from the tiff header
            var bitDepth = -1000 // it can't be smaller than -1
            var k = 0
            var length = 0
            val params = COSDictionary()
            val data = ByteArrayOutputStream()

            data.use {
                raf.seek(0L)
                // The first two bytes must match and be 'M' or 'I', and the next 16-bit value must
                // be 42; otherwise the file is rejected.
                val byteOrder = raf.read().toChar()
                if (raf.read().toChar() != byteOrder) {
                    throw IOException("Not a valid tiff file")
                } else if (byteOrder != 'M' && byteOrder != 'I') {
                    throw IOException("Not a valid tiff file")
                } else if (n(byteOrder, raf) != 42) {
                    throw IOException("Not a valid tiff file")
                } else {
                    raf.seek(m(byteOrder, raf).toLong())
                    val numberOfElements = n(byteOrder, raf)
                    // More than 50 directory entries is treated as invalid.
                    if (numberOfElements > 50) {
                        throw IOException("Not a valid tiff file")
                    } else {
                        for (i in 0 until numberOfElements) {
                            val tag = n(byteOrder, raf)
                            val field = n(byteOrder, raf)
                            val count: Int = m(byteOrder, raf)
                            val next: Int

                            // Each directory entry takes 12 bytes. For type 1 the value is the
                            // first byte of the 4-byte slot, and for type 3 it is the first two
                            // bytes; the rest of the slot is skipped to stay aligned.
                            when (field) {
                                1 -> {
                                    next = raf.read()
                                    raf.read()
                                    raf.read()
                                    raf.read()
                                }

                                3 -> {
                                    next = n(byteOrder, raf)
                                    raf.read()
                                    raf.read()
                                }

                                else -> {
                                    next = m(byteOrder, raf)
                                }
                            }

                            when (tag) {
                                256 -> params.setInt(COSName.COLUMNS, next)
                                257 -> params.setInt(COSName.ROWS, next)
                                259 -> {
                                    if (next == 4) {
                                        bitDepth = -1
                                    }

                                    if (next == 3) {
                                        bitDepth = 0
                                    }
                                }

                                262 -> if (next == 1) {
                                    params.setBoolean(COSName.BLACK_IS_1, true)
                                }

                                266 -> if (next != 1) {
                                    throw IOException("FillOrder " + next + " is not supported")
                                }

                                274 -> if (next != 1) {
                                    throw IOException("Orientation " + next + " is not supported")
                                }

                                // Offset (273/324) and length (279/325) are taken only when count
                                // is 1. Images with several strips or tiles leave k at 0 and are
                                // rejected below.
                                273 -> if (count == 1) {
                                    k = next
                                }

                                279 -> if (count == 1) {
                                    length = next
                                }

                                324 -> if (count == 1) {
                                    k = next
                                }

                                325 -> if (count == 1) {
                                    length = next
                                }

                                // Bit 1 sets K to 50. When entries come in ascending tag order,
                                // this entry follows 259 and overrides its value. Bits 2 and 4 are
                                // rejected.
                                292 -> {
                                    if (next and 1 != 0) {
                                        // T4-Encoding
                                        bitDepth = 50
                                    }

                                    if (next and 4 != 0) {
                                        throw IOException("CCITT Group 3 'uncompressed mode' is not supported")
                                    }

                                    if (next and 2 != 0) {
                                        throw IOException("CCITT Group 3 'fill bits before EOL' is not supported")
                                    }
                                }
                            }
                        }

                        if (bitDepth == -1000) {
                            throw IOException("First image in tiff is not CCITT T4 or T6 compressed")
                        } else if (k == 0) {
                            throw IOException("First image in tiff is not a single tile/strip")
                        } else {
                            params.setInt(COSName.K, bitDepth)
                            raf.seek(k.toLong())
                            val buf = ByteArray(8192)

                            // Copies length bytes in chunks of at most 8192. Once length reaches 0
                            // the requested count is 0, and a read returning 0 or less ends the
                            // loop.
                            while (true) {
                                val bytes = raf.read(
                                    buf,
                                    0,
                                    Math.min(8192, length)
                                )
                                if (bytes <= 0) {
                                    break
                                }

                                length -= bytes
                                data.write(buf, 0, bytes)
                            }
                        }
                    }
                }
            }

            // No image data gives null instead of an empty image.
            if (data.size() == 0) {
                return null
            } else {
                val bis = ByteArrayInputStream(data.toByteArray())
                // Width and height default to -1 when their tags are absent; the image is 1 bit
                // per component, grey.
                val ccittFaxDecodeFilter = PDImageXObject(
                    globals, bis, COSName.CCITTFAX_DECODE,
                    params.getInt(COSName.COLUMNS, null, -1),
                    params.getInt(COSName.ROWS, null, -1), 1,
                    PDDeviceGray.INSTANCE
                )
                val newFilter =
                    ccittFaxDecodeFilter.stream.cosObject as COSDictionary
                // params, holding K and possibly BlackIs1, become the stream's DecodeParms.
                newFilter.setItem(COSName.DECODE_PARMS, params)
                return ccittFaxDecodeFilter
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun n(endianness: Char, raf: RandomAccess): Int {
            return if (endianness == 'I') {
                val a = raf.read()
                a or (raf.read() shl 8)
            } else {
                val a = raf.read() shl 8
                a or raf.read()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun m(endianness: Char, raf: RandomAccess): Int {
            return if (endianness == 'I') {
                val a = raf.read()
                val b = a or (raf.read() shl 8)
                val c = b or (raf.read() shl 16)
                c or (raf.read() shl 24)
            } else {
                val a = raf.read() shl 24
                val b = a or (raf.read() shl 16)
                val c = b or (raf.read() shl 8)
                c or raf.read()
            }
        }

        @JvmStatic
        fun i(a: String, b: String): String {
            val deltaLength = a.length - b.length
            if (deltaLength < 0 || deltaLength > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val output = StringBuilder(a.length + b.length)
            for (index in a.indices) {
                output.append(a[index])
                if (b.length > index) {
                    output.append(b[index])
                }
            }

            return output.toString()
        }

        @JvmStatic
        fun f(value: Float): Int {
            // Shifting into positive range makes toInt() act as floor. -1.5 becomes 16382.5, then
            // 16382, then -2. This holds only for values above -16384.
            return (value + 16384.0).toInt() - 16384
        }

        @JvmStatic
        fun p(view: CompoundButton?, tint: ColorStateList?) {
            view!!.buttonTintList = tint
        }

        @JvmStatic
        fun q(view: CompoundButton?, mode: PorterDuff.Mode?) {
            view!!.buttonTintMode = mode
        }

        @JvmStatic
        fun r(drawable: Drawable, color: Int) {
            DrawableCompat.setTint(drawable, color)
        }

        @JvmStatic
        fun e(dp: Int): Int {
            // Uses system display metrics and truncates; at density 2.0, 8 dp gives 16.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
        }

        @JvmStatic
        fun o(method: String): Boolean {
            return "POST" == method || "PUT" == method || "PATCH" == method || "PROPPATCH" == method || "REPORT" == method
        }

        @JvmStatic
        fun l(method: String): Boolean {
            return o(method) || "OPTIONS" == method || "DELETE" == method || "PROPFIND" == method || "MKCOL" == method || "LOCK" == method
        }

        @JvmField
        var a_4 = true

        @JvmField
        var b = true

        @JvmStatic
        suspend fun a(elements: List<DataMigration<Any?>>, runner: DataStore<Any?>) {
            val element = ArrayList<suspend () -> Unit>()
            runner.updateData { startingData ->
                elements.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        element.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            var thrown: Throwable? = null

            for (u in element) {
                try {
                    u()
                } catch (rte: Throwable) {
                    if (thrown == null) {
                        thrown = rte
                    } else {
                        thrown.addSuppressed(rte)
                    }
                }
            }

            if (thrown != null) {
                throw thrown
            }
        }

        @JvmStatic
        fun c(check: Boolean, message: String, vararg args: Any?) {
            // The message is formatted only when the check fails.
            if (!check) {
                throw IllegalStateException(String.format(message, *args))
            }
        }

        // Uses the manifest parent first, then the meta-data entry. A name starting with '.' is
        // prefixed with the package name. An unknown activity surfaces as
        // IllegalArgumentException.
        @JvmStatic
        fun g(activity: Activity): String? {
            try {
                val activityName = activity.componentName
                val activityInfo =
                    activity.packageManager.getActivityInfo(activityName, PackageManager.GET_META_DATA)

                var parentActivity: String? = activityInfo.parentActivityName

                if (parentActivity == null) {
                    val metaData = activityInfo.metaData
                    if (metaData != null) {
                        val parentClassName = metaData.getString("android.supportv1.PARENT_ACTIVITY")
                        if (parentClassName != null) {
                            if (parentClassName[0] == '.') {
                                parentActivity = activity.packageName + parentClassName
                            } else {
                                parentActivity = parentClassName
                            }
                        }
                    }
                }
                return parentActivity
            } catch (e: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e)
            }
        }

        // Writes the lowest numBytes bytes of value, most significant byte first
        @JvmStatic
        @Throws(IOException::class)
        fun s(
            out: OutputStream,
            value: Long,
            numBytes: Int,
        ) {
            var value = value
            val buffer = ByteArray(numBytes)
            for (i in 0 until numBytes) {
                buffer[i] = (value and 0xFF).toByte()
                value = value shr 8
            }

            for (i in 0 until numBytes) {
                out.write(buffer[numBytes - i - 1].toInt())
            }
        }

        // Collects the name/value pairs of a name tree node; returns a key still waiting for its value
        @JvmStatic
        fun h(node: PdfDictionary?, limits: HashMap<String, PdfObject?>, prev: PdfString?): PdfString? {
            var prev = prev
            val kids = PdfReader.getPdfObjectRelease(node!!.get(PdfName.NAMES)) as PdfArray?
            if (kids != null) {
                var i = 0
                while (i < kids.size()) {
                    val key: PdfString?
                    if (prev == null) {
                        key = PdfReader.getPdfObjectRelease(kids.getPdfObject(i)) as PdfString?
                        ++i
                    } else {
                        key = prev
                        prev = null
                    }

                    // When a Names array ends on a key, that key is returned and paired with the
                    // first item of the next node.
                    if (i < kids.size()) {
                        limits.put(PdfEncodings.convertToString(key!!.getBytes(), null), kids.getPdfObject(i) as PdfObject?)
                    } else {
                        return key
                    }

                    ++i
                }
            } else {
                val namesKids = PdfReader.getPdfObjectRelease(node.get(PdfName.KIDS)) as PdfArray?
                if (namesKids != null) {
                    // Kids are visited in order, passing any pending key from one to the next.
                    for (i in 0 until namesKids.size()) {
                        prev = h(
                            PdfReader.getPdfObjectRelease(namesKids.getPdfObject(i)) as PdfDictionary?,
                            limits,
                            prev
                        )
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun b(count: Int, name: String) {
            if (count < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $count")
            }
        }
    }
}
