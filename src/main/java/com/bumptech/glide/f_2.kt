package com.bumptech.glide

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.CompoundButton
import client.CloudApiClient
import color.GrayColorSpace
import datastore.DataUpdater
import datastore.UpdateBlock
import document.DocumentModel
import graphics.DrawableTint
import image.ImageObject
import pdf.ArrayObject
import pdf.BaseObject
import pdf.DictionaryObject
import pdf.DocumentWriter
import pdf.Encodings
import pdf.NameObject
import pdf.ObjectReader
import pdf.ObjectReference
import pdf.StringObject
import pdfobjects.BaseDictionary
import pdfobjects.BytesOutput
import pdfobjects.NameKey
import pdfobjects.ParamDictionary
import randomaccess.RandomAccessSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays

abstract class f_2 {
    abstract fun k(loadedNativeAdState: CloudApiClient?)

    abstract fun j(throwable: Throwable?)

    companion object {
        @JvmStatic
        fun t(entries: HashMap<String, BaseObject?>, dict: DocumentWriter): DictionaryObject? {
            val dictionaryEntryMap = entries
            val documentWriter = dict
            if (dictionaryEntryMap.isEmpty()) {
                return null
            }

            val sortedKeys = dictionaryEntryMap.keys.toTypedArray()
            Arrays.sort(sortedKeys)

            if (sortedKeys.size <= 64) {
                // a single dictionary is enough
                val root = DictionaryObject()
                val names = ArrayObject()
                for (i in sortedKeys.indices) {
                    names.add(StringObject(sortedKeys[i], null))
                    names.add(dictionaryEntryMap[sortedKeys[i]])
                }
                root.put(NameObject.NAMES, names)
                return root
            }

            // bottom level: leaves holding up to 64 names each
            var count = (sortedKeys.size + 63) / 64
            val prev = arrayOfNulls<ObjectReference>(count)
            for (i in 0 until count) {
                var start = i * 64
                val end = Math.min(start + 64, sortedKeys.size)
                val node = DictionaryObject()
                val limits = ArrayObject()
                limits.add(StringObject(sortedKeys[start], null))
                limits.add(StringObject(sortedKeys[end - 1], null))
                node.put(NameObject.LIMITS, limits)
                val names = ArrayObject()
                while (start < end) {
                    names.add(StringObject(sortedKeys[start], null))
                    names.add(dictionaryEntryMap[sortedKeys[start]])
                    start++
                }
                node.put(NameObject.NAMES, names)
                // Leaves and inner nodes are added to the writer body and referenced. The root is
                // only returned, with Kids but no Limits.
                prev[i] = documentWriter.body.add(node).getReference()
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
                    val node = DictionaryObject()
                    val limits = ArrayObject()
                    // The first and last key covered are index*kidsPerDictionary and
                    // min(next*kidsPerDictionary, size)-1. For 5000 keys the Limits are keys 0 and
                    // 4095, then keys 4096 and 4999.
                    limits.add(StringObject(sortedKeys[index * kidsPerDictionary], null))
                    val next = index + 1
                    limits.add(
                        StringObject(
                            sortedKeys[Math.min(next * kidsPerDictionary, sortedKeys.size) - 1], null
                        )
                    )
                    node.put(NameObject.LIMITS, limits)
                    val kids = ArrayObject()
                    while (kid < kidEnd) {
                        kids.add(prev[kid])
                        kid++
                    }
                    node.put(NameObject.KIDS, kids)
                    prev[index] = documentWriter.body.add(node).getReference()
                    index = next
                }
                count = nextCount
            }

            // add the root of the tree
            val ikids = ArrayObject()
            for (i in 0 until count) {
                ikids.add(prev[i])
            }
            val root = DictionaryObject()
            root.put(NameObject.KIDS, ikids)
            return root
        }

        @JvmStatic
        @Throws(IOException::class)
        fun d(globals: DocumentModel, raf: RandomAccessSource): ImageObject? {
            // decode the parameters from the tiff header
            var bitDepth = -1000 // it can't be smaller than -1
            var k = 0
            var length = 0
            val params = ParamDictionary()
            val data = ByteArrayOutputStream()

            data.use {
                raf.seek(0L)
                raf.ensureOpen()
                val file = raf.file
                // The first two bytes must match and be 'M' or 'I', and the next 16-bit value must
                // be 42; otherwise the file is rejected.
                val byteOrder = file.read().toChar()
                raf.ensureOpen()
                if (file.read().toChar() != byteOrder) {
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
                                    raf.ensureOpen()
                                    next = file.read()
                                    raf.ensureOpen()
                                    file.read()
                                    raf.ensureOpen()
                                    file.read()
                                    raf.ensureOpen()
                                    file.read()
                                }

                                3 -> {
                                    next = n(byteOrder, raf)
                                    raf.ensureOpen()
                                    file.read()
                                    raf.ensureOpen()
                                    file.read()
                                }

                                else -> {
                                    next = m(byteOrder, raf)
                                }
                            }

                            when (tag) {
                                256 -> params.setInt(NameKey.WIDTH, next)
                                257 -> params.setInt(NameKey.HEIGHT, next)
                                259 -> {
                                    if (next == 4) {
                                        bitDepth = -1
                                    }

                                    if (next == 3) {
                                        bitDepth = 0
                                    }
                                }

                                262 -> if (next == 1) {
                                    params.setBoolean(NameKey.BLACK_IS_1, true)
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
                            params.setInt(NameKey.K, bitDepth)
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
                val ccittFaxDecodeFilter = ImageObject(
                    globals, bis, NameKey.CCITTFAX_DECODE,
                    params.getInt(NameKey.WIDTH, null, -1),
                    params.getInt(NameKey.HEIGHT, null, -1), 1,
                    GrayColorSpace.INSTANCE
                )
                val newFilter =
                    ccittFaxDecodeFilter.stream.dictionary as BaseDictionary
                // params, holding K and possibly BlackIs1, become the stream's DecodeParms.
                newFilter.setItem(NameKey.DECODE_PARMS, params)
                return ccittFaxDecodeFilter
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun n(endianness: Char, raf: RandomAccessSource): Int {
            val file = raf.file
            return if (endianness == 'I') {
                raf.ensureOpen()
                val a = file.read()
                raf.ensureOpen()
                a or (file.read() shl 8)
            } else {
                raf.ensureOpen()
                val a = file.read() shl 8
                raf.ensureOpen()
                a or file.read()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun m(endianness: Char, raf: RandomAccessSource): Int {
            val file = raf.file
            return if (endianness == 'I') {
                raf.ensureOpen()
                val a = file.read()
                raf.ensureOpen()
                val b = a or (file.read() shl 8)
                raf.ensureOpen()
                val c = b or (file.read() shl 16)
                raf.ensureOpen()
                c or (file.read() shl 24)
            } else {
                raf.ensureOpen()
                val a = file.read() shl 24
                raf.ensureOpen()
                val b = a or (file.read() shl 16)
                raf.ensureOpen()
                val c = b or (file.read() shl 8)
                raf.ensureOpen()
                c or file.read()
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
            DrawableTint.setTint(drawable, color)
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
        suspend fun a(elements: List<*>, runner: DataUpdater) {
            val element = ArrayList<suspend () -> Unit>()
            runner.update(UpdateBlock(elements, element, null))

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
            out: BytesOutput,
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
        fun h(node: DictionaryObject?, limits: HashMap<String, BaseObject?>, prev: StringObject?): StringObject? {
            var prev = prev
            val kids = ObjectReader.resolve(node!!.get(NameObject.NAMES)) as ArrayObject?
            if (kids != null) {
                var i = 0
                while (i < kids.items.size) {
                    val key: StringObject?
                    if (prev == null) {
                        key = ObjectReader.resolve(kids.getItem(i)) as StringObject?
                        ++i
                    } else {
                        key = prev
                        prev = null
                    }

                    // When a Names array ends on a key, that key is returned and paired with the
                    // first item of the next node.
                    if (i < kids.items.size) {
                        limits.put(Encodings.toText(null, key!!.getBytes()), kids.getItem(i) as BaseObject?)
                    } else {
                        return key
                    }

                    ++i
                }
            } else {
                val namesKids = ObjectReader.resolve(node.get(NameObject.KIDS)) as ArrayObject?
                if (namesKids != null) {
                    // Kids are visited in order, passing any pending key from one to the next.
                    for (i in namesKids.items.indices) {
                        prev = h(
                            ObjectReader.resolve(namesKids.getItem(i)) as DictionaryObject?,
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
