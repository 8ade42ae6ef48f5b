/*
 * Groups several unrelated helpers behind one class whose type byte picks the branch taken by d,
 * a, f and toString. d scales packed sizes, a copies byte ranges, f places items along a line, and
 * toString names an arrangement. The companion holds decoders and encoders for base64, hex and
 * UTF-8, list-to-JSON conversion through l42, and two pieces of shared static state: the xe0.d map
 * and the k61.d flag counter. createConstructor chooses how an instance of a type is built, trying
 * special types, a no-argument constructor, default collections and maps, and unsafe creation in
 * that order. runAndCleanUp gathers clean-up actions through dx and then runs each of them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.EOFException
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.net.URL
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

open class JsonUtils : jx1, qr, fw, jw, p60, q60, ba6, sy5, js0, r55, ow0, vv4, df1 {
    /**
     * Selects the branch in d, a, f and toString; the Context constructor fixes it at 19, which
     * matches none of the special cases and so takes the default branches.
     */
    val type: Byte

    constructor(type: Byte) {
        this.type = type
    }

    constructor(context: Context) {
        this.type = 19
        bm1.Q(false)
    }

    companion object {
        @JvmStatic
        fun checkInstantiable(c: Class<*>): String? {
            // Interfaces are tested before abstract classes because their modifiers also carry the
            // abstract bit, so they get the interface message. A null result means neither check
            // failed.
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                        c.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                        c.name +
                        "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class"
            }
            return null
        }

        @JvmStatic
        fun decodeBase64(data: String): w60? {
            val startingIndex = 0
            var limit2 = data.length
            // Only the end of the text is trimmed; an '=' left in the middle reaches the else
            // branch and makes the whole result null.
            while (limit2 > startingIndex) {
                val char = data[limit2 - 1]
                // Strip trailing padding and whitespace.
                if (char != '=' && char != '\n' && char != '\r' && char != ' ' && char != '\t') break
                limit2--
            }
            // Six bits per remaining character, rounded down. Whitespace inside the text inflates
            // this count, which is why the array may be trimmed to outCount at the end.
            val output = ByteArray((limit2.toLong() * 6L / 8L).toInt())
            var outCount = 0
            var inCount = startingIndex
            var word = 0
            var pos = startingIndex
            while (pos < limit2) {
                val c = data[pos].code
                // Both alphabets are accepted: '+' and '-' both map to 62, and '/' and '_' both
                // map to 63.
                val bits = when (c) {
                    in 'A'.code..'Z'.code -> c - 'A'.code // char in [A..Z] inclusive
                    in 'a'.code..'z'.code -> c - 'a'.code + 26
                    in '0'.code..'9'.code -> c - '0'.code + 52
                    '+'.code, '-'.code -> 62
                    '/'.code, '_'.code -> 63
                    '\n'.code, '\r'.code, ' '.code, '\t'.code -> {
                        // Whitespace is skipped without touching inCount, so it never shifts the
                        // four-character grouping.
                        pos++; continue
                    }

                    else -> return null    // Invalid character.
                }
                // word keeps shifting left; only its low 24 bits are read, so older bits that fall
                // off the top do no harm.
                word = word shl 6 or bits
                if (++inCount % 4 == 0) {
                    output[outCount++] = (word shr 16).toByte()
                    output[outCount++] = (word shr 8).toByte()
                    output[outCount++] = word.toByte()
                }
                pos++
            }
            // For "TWE=", the '=' is stripped and three characters leave inCount at 3. The word is
            // shifted by 6 and bytes 77 and 97 are written, filling the array sized 3*6/8 = 2
            // exactly.
            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char, which can't make a byte. That's a truncated input.
                    return null
                }

                2 -> {
                    // We read 2 chars followed by 1 byte which we emit.
                    word = word shl 12
                    output[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // We read 3 chars, followed by 2 bytes which we emit.
                    word = word shl 6
                    output[outCount++] = (word shr 16).toByte()
                    output[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our output byte array perfectly, we're done.
            if (outCount == output.size) return w60(output)

            // Copy the decoded bytes to a new, right-sized byte array.
            val prefix = output.copyOf(outCount)
            return w60(prefix)
        }

        @JvmStatic
        fun toJson(typeTokenList: ArrayList<*>): String {
            // Serializes with the list's runtime class as the type, writing through lm2 into a
            // StringWriter. An IOException from writing is rethrown wrapped in gl2.
            val gson = l42()
            val src = typeTokenList.javaClass
            val writer = StringWriter()
            try {
                val jsonWriter = lm2(writer)
                jsonWriter.v(gson.f)
                jsonWriter.w = true
                jsonWriter.C(2)
                jsonWriter.y = false
                gson.c(typeTokenList, src, jsonWriter)
            } catch (e: IOException) {
                throw gl2(e)
            }
            return writer.toString()
        }

        @JvmStatic
        fun fromJson(json: String): ArrayList<*> {
            // Reads the whole string as one value of the type held by StringListTypeToken, checks
            // that the adapter returned an instance of that type's class, then requires nothing to
            // follow. Null never comes back: a null value or an empty document ends in the gl2
            // thrown below, and any other result is cast to ArrayList.
            val typeOfT = StringListTypeToken().b
            val gson = l42()
            val typeToken = if6<Any>(typeOfT)
            val reader = StringReader(json)
            val jsonReader = cm2(reader)
            jsonReader.C = 2
            var emptyDocument = true
            jsonReader.C = 1
            var fromJson: Any? = null
            try {
                jsonReader.S()
                // Cleared only after the first S() call returns. An EOFException before this point
                // therefore marks an empty document, and one after it marks a truncated value.
                emptyDocument = false

                val typeAdapter = gson.b(typeToken)
                val targetType = typeToken.a
                fromJson = typeAdapter.b(jsonReader)

                val targetClass = mn1.M(targetType)
                if (fromJson != null && !targetClass.isInstance(fromJson)) {
                    throw ClassCastException(
                        "Type adapter '" + typeAdapter + "' returned wrong type; requested " + targetType +
                                " but got instance of " + fromJson.javaClass.toString() +
                                "\nVerify that the adapter was registered for the correct type."
                    )
                }
            } catch (eofE: EOFException) {
                // An empty document reads as null; anything else cut short is an error.
                if (!emptyDocument) {
                    throw gl2(eofE)
                }
                fromJson = null
            } catch (pe: IllegalStateException) {
                throw gl2(pe)
            } catch (err: AssertionError) {
                throw AssertionError("AssertionError (GSON 2.13.1): " + err.message, err)
            } catch (e: IOException) {
                throw gl2(e)
            } finally {
                // Runs on every exit from the try, so the reader's C field is 2 again before the
                // trailing check below.
                jsonReader.C = 2
            }
            try {
                // A second S() call must give 10, otherwise content remains after the value. The
                // check is skipped when the value read was null.
                if (fromJson != null && jsonReader.S() != 10) {
                    throw gl2("JSON document was not fully consumed.")
                }
            } catch (e: gc3) {
                throw gl2(e)
            } catch (e: IOException) {
                throw gl2(e)
            }
            if (fromJson == null) {
                throw gl2("JSON document was empty or held only null.")
            }
            return fromJson as ArrayList<*>
        }

        @JvmStatic
        fun encodeUtf8(s: String): w60 {
            // Encodes with the charset nc0.a and keeps the source string in the result's q field.
            val byteString = w60(s.toByteArray(nc0.a))
            byteString.q = s
            return byteString
        }

        @JvmStatic
        fun decodeHex(hex: String): w60? {
            // Odd lengths are reported through g.n and give null. Otherwise each pair of
            // characters makes one byte: the first character's yd.z value shifted left 4, plus the
            // second's.
            if (hex.length % 2 != 0) {
                g.n("Unexpected hex string: $hex")
                return null
            }
            val bytes = ByteArray(hex.length / 2)
            for (i in bytes.indices) {
                val d1 = yd.z(hex[i * 2]) shl 4
                val d2 = yd.z(hex[i * 2 + 1])
                bytes[i] = (d1 + d2).toByte()
            }
            return w60(bytes)
        }

        @JvmStatic
        fun forJavaName(name: String): xe0 {
            // Always creates a new entry and stores it under name in the shared xe0.d map,
            // replacing any existing one, whereas cipherSuiteFor reuses what is already there.
            val result = xe0(name)
            xe0.d[name] = result
            return result
        }



        // Returns the current flag bit and moves on to the next one.
        @JvmStatic
        fun nextId(): Int {
            // With k61.d at 4 this returns 4 and leaves 8. The value doubles on each call, so once
            // the top bit is passed it becomes 0, and every later call returns 0.
            val id = k61.d
            k61.d = id shl 1
            return id
        }

        @JvmStatic
        fun fromBytes(bs: ByteArray): w60 {
            val length = bs.size
            // Both ah2.o and ss.o0 receive the range from 0 to bs.size, so offset and length
            // always describe the whole array.
            ah2.o(bs.size.toLong(), 0L, length.toLong())
            return w60(ss.o0(bs, 0, length))
        }

    }

    override fun e(db: pz1) {
        // Every WorkSpec row whose last_enqueue_time is 0 becomes -1; rows with any other value
        // are left as they are.
        db.n("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun g(activity: Activity): Boolean {
        return true
    }

    override fun getType(): mu2 {
        // Any call fails with IllegalStateException.
        error("This method should not be called")
    }

    override fun h(
        context: q45,
        modifier: x15
    ): nk? {
        return null
    }

    @Synchronized
    fun cipherSuiteFor(javaName: String): xe0 {
        val d = xe0.d
        var result = d[javaName] as xe0?
        if (result == null) {
            // Fall back to the same suite under the other of the TLS_/SSL_ prefixes.
            result = d[
                if (rv5.c0(javaName, "TLS_", false)) "SSL_" + javaName.substring(4)
                else if (rv5.c0(javaName, "SSL_", false)) "TLS_" + javaName.substring(4)
                else javaName
            ] as xe0?
            if (result == null) {
                result = xe0(javaName)
            }
            d[javaName] = result
        }
        return result
    }

    override fun c(obj: Any?): Iterable<*> {
        val z = obj as z70?
        val collection = z?.j()
        // A null object or a null j() result gives ni1.i rather than null.
        if (collection == null) {
            return ni1.i
        }
        return collection as Iterable<*>
    }

    // Sizes are packed as width in the high 32 bits and height in the low 32 bits.
    override fun d(srcSize: Long, dstSize: Long): Long {
        return when (this.type) {
            // Type 16 divides dst width by src width and puts the ratio in both halves. For
            // example, src width 200 and dst width 100 give 0.5 for x and y.
            16.toByte() -> {
                val f = Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt())
                (f.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL)
            }

            else -> {
                val scaleXBits: Long
                val scaleYBits: Int
                // When the source fits inside the destination in both dimensions, the scale stays
                // 1.0 on both axes. Otherwise the single factor from a45.F is used for both.
                if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
                    Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
                ) {
                    scaleXBits = 1.0f.toRawBits().toLong()
                    scaleYBits = 1.0f.toRawBits()
                } else {
                    val f = a45.F(srcSize, dstSize)
                    scaleXBits = f.toRawBits().toLong()
                    scaleYBits = f.toRawBits()
                }
                (scaleXBits shl 32) or (scaleYBits.toLong() and 0xffffffffL)
            }
        }
    }

    override fun a(bArray: ByteArray, indexSrc: Int, indexDst: Int): ByteArray {
        // Both branches copy indexDst bytes starting at indexSrc, so indexDst acts as a length,
        // not an end index. A range past the array end throws.
        return when (this.type) {
            5.toByte() -> {
                bArray.copyOfRange(indexSrc, indexSrc + indexDst)
            }


            else -> {
                val ba = ByteArray(indexDst)
                System.arraycopy(bArray, indexSrc, ba, 0, indexDst)
                ba
            }
        }
    }

    override fun f(
        density: g51,
        totalSize: Int,
        sizes: IntArray,
        fv: fv2,
        outPosition: IntArray
    ) {
        return when (this.type) {

            // Packs items from 0 in their given order, so sizes [10, 20] give positions [0, 10].
            1.toByte() -> {
                var current = 0
                sizes.forEachIndexed { index, size ->
                    outPosition[index] = current
                    current += size
                }
            }

            else -> {
                var current = totalSize
                // For Ltr with totalSize 100 and sizes [10, 20], consumed is 30, so the positions
                // are [70, 80].
                if (fv == fv2.Ltr) {
                    // Start after the free space so that the last item ends at totalSize.
                    var consumed = 0
                    sizes.forEach { consumed += it }
                    current = totalSize - consumed
                    sizes.forEachIndexed { index, size ->

                        outPosition[index] = current
                        current += size
                    }
                } else {
                    // Any other direction places the last item at 0 and works backwards, so sizes
                    // [10, 20] give [20, 0]; totalSize plays no part here.
                    var current = 0
                    for (i in sizes.indices.reversed()) {
                        outPosition[i] = current
                        current += sizes[i]
                    }
                }
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // The platform throws NameNotFoundException for a package that is not installed. The
        // returned array can be null, hence the nullable result.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun createConstructor(
        typeToken: if6<*>,
        allowUnsafe: Boolean
    ): r34? {
        val type = typeToken.b
        val rawType = typeToken.a
        // first try an instance creator
        val typeConstructor = Collections.EMPTY_MAP[type]
        if (typeConstructor != null) {
            no2.t()
            return null
        }
        val rawTypeConstructor = Collections.EMPTY_MAP[rawType]
        if (rawTypeConstructor != null) {
            no2.t()
            return null
        }

        // Next try some special cases for known types
        if (EnumSet::class.java.isAssignableFrom(rawType)) {
            return fr0(type, 0.toByte())
        } else if (rawType == EnumMap::class.java) {
            return fr0(type, 1.toByte())
        }

        gk1.v()

        // then try a no-args constructor
        var defaultConstructor: r34? = null
        // Abstract types skip the constructor lookup, and a missing no-argument constructor leaves
        // defaultConstructor null. A failed accessibility change still returns, as an er0 carrying
        // the message, rather than falling through.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? =
                try {
                    rawType.getDeclaredConstructor()
                } catch (e: NoSuchMethodException) {
                    null
                }
            if (declaredConstructor != null) {
                val accessError: String? =
                    try {
                        declaredConstructor.isAccessible = true
                        null
                    } catch (e: Exception) {
                        "Failed making constructor '" + pz4.b(declaredConstructor) +
                                "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                                e.message + pz4.e(e)
                    }
                defaultConstructor = if (accessError != null) {
                    er0(accessError, 0.toByte())
                } else {
                    b7(2.toByte(), declaredConstructor)
                }
            }
        }


        if (defaultConstructor != null) {
            return defaultConstructor
        }

        // then try a default collection or map implementation
        var collectionConstructor: r34? = null
        // Each test asks whether the requested type is a supertype of a default, and order
        // matters. List or Collection match ArrayList first through dr0(2), Set reaches
        // LinkedHashSet through dr0(3), SortedSet reaches TreeSet through dr0(4), and Queue
        // reaches ArrayDeque through dr0(5).
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                collectionConstructor = dr0(2.toByte())
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                collectionConstructor = dr0(3.toByte())
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                collectionConstructor = dr0(4.toByte())
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                collectionConstructor = dr0(5.toByte())
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // The d53 branch also needs the type to be unparameterized or to have String as its
            // first argument after ah2.B. A Map<Int, Int> therefore skips it and takes the
            // LinkedHashMap branch through g(28).
            if (rawType.isAssignableFrom(d53::class.java) &&
                (type !is ParameterizedType ||
                        type.actualTypeArguments.let { it.isNotEmpty() && ah2.B(it[0]) == String::class.java })
            ) {
                collectionConstructor = unnamed.g(27.toByte())
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                collectionConstructor = unnamed.g(28.toByte())
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                collectionConstructor = unnamed.g(29.toByte())
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                collectionConstructor = dr0(0.toByte())
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                collectionConstructor = dr0(1.toByte())
            }
        }

        if (collectionConstructor != null) {
            return collectionConstructor
        }

        // Check whether type is instantiable
        val exceptionMessage =
            checkInstantiable(rawType)
        // Failures come back as er0 objects rather than being thrown here; kind 1 carries the
        // interface or abstract message from checkInstantiable.
        if (exceptionMessage != null) {
            return er0(exceptionMessage, 1.toByte())
        }

        // Only with allowUnsafe does a class with no other route get b7(3); without it the result
        // is er0 with kind 2.
        if (allowUnsafe) {
            return b7(3.toByte(), rawType)
        }

        val message =
            "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type."
        return er0(message, 2.toByte())
    }

    override fun toString(): String {
        return when (type) {
            1.toByte() -> {
                "AbsoluteArrangement#Left"
            }
            2.toByte() -> {
                "Arrangement#End"
            }
            15.toByte() -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }
    }

    // Runs every collected clean-up; the first failure is rethrown with later ones suppressed.
    suspend fun runAndCleanUp(items: List<*>, dx: dx0) {
        // cleanUps is handed to vw0 for dx.a, and only the entries it holds after dx.a returns are
        // run, in list order. One failing does not stop the rest from running.
        val cleanUps = ArrayList<suspend () -> Any?>()
        dx.a(vw0(items, cleanUps, null))
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    bm1.n(failure, e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }
}
