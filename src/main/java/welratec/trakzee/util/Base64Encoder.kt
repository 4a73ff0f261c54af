/*
 * Encodes a string's ISO-8859-1 bytes as Base64 text, entirely in memory. The constructor turns
 * the string into a byte input stream and opens an empty byte output stream. encode then runs
 * encodeStream, which reads the input three bytes at a time, splits each group into four 6-bit
 * values through the four index helpers and writes the matching alphabet characters. Output lines
 * hold at most 76 characters, and a final group of one or two bytes is padded with '='. The input
 * stream is read only once, so a second encode call adds nothing.
 */
package welratec.trakzee.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Base64Encoder
 *
 * **usage :**
 *
 * `String s = "a very long string we will feed to the encoder"
 * String b64str = Base64Encoder(s).encode();`
 *
 *
 */
class Base64Encoder {

    /**
     * Set only by the constructor; the first encodeStream call reads it to its end.
     */
    private lateinit var input : InputStream


    /**
     * Collects the encoded characters; encode turns its bytes into the returned string.
     */
    private lateinit var output : OutputStream

    /**
     * Set to true by the constructor; encode refuses to run while it is false.
     */
    private var isString: Boolean = false

    /** Encodes the input stream into the output stream, inserting a line break every 76 characters.  */
    @Throws(IOException::class) fun encodeStream() {

        // Read buffer. After each pass, at most two unprocessed bytes stay at its start, so each
        // read has at least 1022 free bytes.
        val b = ByteArray(1024)
        // Counts characters already written on the current output line; it decides where line
        // breaks go.
        var co = 0
        // Number of valid bytes at the start of b.
        var i = 0
        var r: Int
        // read returns -1 at end of stream, which ends the loop. Any one or two bytes still
        // waiting in b are handled by the padding step below.
        while ((input.read(b, i, b.size - i)).also { r = it } > 0) {
            i += r
            // With fewer than three bytes there is no full group, so the bytes wait for more input
            // or for the padding step.
            if (i >= 3) {
                var j = 0
                // Each pass turns the three bytes at j into four characters. For example
                // 'M','a','n' (0x4D 0x61 0x6E) gives indices 19, 22, 5 and 46, which is the text
                // TWFu.
                while (j + 3 <= i) {
                    val i0 = firstIndex(b, j)
                    val i1 = secondIndex(b, j)
                    val i2 = thirdIndex(b, j)
                    val i3 = fourthIndex(b, j)
                    // The value of co decides where a newline falls, inside the four characters or
                    // before them, so that no line grows past 76.
                    when(co) {
                        73->{
                            output.write(alphabet[i0].toInt())
                            output.write(alphabet[i1].toInt())
                            output.write(alphabet[i2].toInt())
                            output.write('\n'.code)
                            output.write(alphabet[i3].toInt())
                            co = 1
                        }

                        74->{
                            output.write(alphabet[i0].toInt())
                            output.write(alphabet[i1].toInt())
                            output.write('\n'.code)
                            output.write(alphabet[i2].toInt())
                            output.write(alphabet[i3].toInt())
                            co = 2
                        }

                        75->{
                            output.write(alphabet[i0].toInt())
                            output.write('\n'.code)
                            output.write(alphabet[i1].toInt())
                            output.write(alphabet[i2].toInt())
                            output.write(alphabet[i3].toInt())
                            co = 3
                        }

                        // The current line already holds 76 characters, so a newline comes first,
                        // the group opens the next line and co becomes 4.
                        76->{
                            output.write('\n'.code)
                            output.write(alphabet[i0].toInt())
                            output.write(alphabet[i1].toInt())
                            output.write(alphabet[i2].toInt())
                            output.write(alphabet[i3].toInt())
                            co = 4
                        }
                        else->{

                            output.write(alphabet[i0].toInt())
                            output.write(alphabet[i1].toInt())
                            output.write(alphabet[i2].toInt())
                            output.write(alphabet[i3].toInt())
                            // Starting from 0, nineteen groups bring co to 76, and the next group
                            // takes the branch above.
                            co += 4
                        }
                    }
                    j += 3
                }
                // move the remaining bytes to the start of the buffer
                var k = 0
                while (k < 3) {
                    // Bytes past the i - j leftover ones are set to zero. This way secondIndex and
                    // thirdIndex read zero bits beyond the end of the data in the padding step.
                    b[k] = if (k < i - j) b[j + k] else 0
                    k++
                }
                // i becomes the leftover count, 0, 1 or 2, and the next read appends after it.
                i -= j

            }
        }
        // One leftover byte gives two characters plus two '=' (one here and one after the when).
        // Two leftover bytes give three characters plus one '='. No leftover bytes give no
        // padding.
        when (i) {
            1 -> {
                output.write(alphabet[firstIndex(b, 0)].toInt())
                output.write(alphabet[secondIndex(b, 0)].toInt())
                output.write('='.code)
            }

            2->{
                output.write(alphabet[firstIndex(b, 0)].toInt())
                output.write(alphabet[secondIndex(b, 0)].toInt())
                output.write(alphabet[thirdIndex(b, 0)].toInt())

            }
            else -> return
        }
        // Final padding character, shared by the one-byte and two-byte cases.
        output.write('='.code)

    }

    /** 6bits index 0.  */
    private fun firstIndex(buf: ByteArray, off: Int): Int {
        // Top six bits of the first byte. Masking with 0xFC before the shift clears the sign bits
        // that toInt spreads over negative bytes, so the result is always 0 to 63.
        return buf[off].toInt() and 0xfC shr 2
    }

    /** 6bits index 1.  */
    private fun secondIndex(buf: ByteArray, off: Int): Int {
        // The low two bits of the first byte become bits 5-4, and the high four bits of the second
        // byte become bits 3-0.
        return (buf[off].toInt() and 0x03 shl 4) or (buf[off + 1].toInt() and 0xF0 ushr 4)
    }

    /** 6bits index 2.  */
    private fun thirdIndex(buf: ByteArray, off: Int): Int {
        // The low four bits of the second byte become bits 5-2, and the top two bits of the third
        // byte become bits 1-0.
        return (buf[off + 1].toInt() and 0x0F shl 2) or (buf[off + 2].toInt() and 0xC0 ushr 6)
    }


    /**
     * return a base64 encoded string
     *
     * @return base64 encoded string
     */
    fun encode(): String {
        if (!isString) {
            throw RuntimeException(
                Base64Encoder::class.java.name + "[processString]invalid call (not a String)"
            )
        }
        try {
            encodeStream()
        } catch (ioe: IOException) {
            // in-memory streams do not throw
        }
        // ByteArrayOutputStream.toString decodes with the platform default charset. Every written
        // byte is an ASCII character, so the text matches what was written. A second call finds
        // the input already read and returns the same string.
        return output.toString()
    }

    /**
     * @param input input i.e. String holding raw data to be encoded
     */
    constructor(input: String) {
        // convert characters to bytes
        val inputChar1 = try {
                    // ISO-8859-1 maps characters U+0000 to U+00FF to single bytes. Any other
                    // character is replaced by '?' before encoding.
                    input.toByteArray(Charset.forName("ISO-8859-1"))
                } catch (e: UnsupportedEncodingException) {
                    // should not be possible
                    throw RuntimeException(
                        Base64Encoder::class.java.name
                                + "[Constructor] Unable to convert" + "properly char to bytes"
                    )
                }
                isString = true
                // Both streams are created here, so the lateinit fields are always set before
                // encodeStream can run.
                this.input = ByteArrayInputStream(inputChar1)
                output = ByteArrayOutputStream()




            }

    /**
     * alphabet maps each 6-bit value 0 to 63 to its character. The '=' at index 64 lies outside
     * that range; padding is written as a literal instead.
     */
    companion object {

        /** Base64 alphabet table, '=' padding last.  */
        private val alphabet = byteArrayOf(
            'A'.code.toByte(),
            'B'.code.toByte(),
            'C'.code.toByte(),
            'D'.code.toByte(),
            'E'.code.toByte(),
            'F'.code.toByte(),
            'G'.code.toByte(),
            'H'.code.toByte(),
            'I'.code.toByte(),
            'J'.code.toByte(),
            'K'.code.toByte(),
            'L'.code.toByte(),
            'M'.code.toByte(),
            'N'.code.toByte(),
            'O'.code.toByte(),
            'P'.code.toByte(),
            'Q'.code.toByte(),
            'R'.code.toByte(),
            'S'.code.toByte(),
            'T'.code.toByte(),
            'U'.code.toByte(),
            'V'.code.toByte(),
            'W'.code.toByte(),
            'X'.code.toByte(),
            'Y'.code.toByte(),
            'Z'.code.toByte(),
            'a'.code.toByte(),
            'b'.code.toByte(),
            'c'.code.toByte(),
            'd'.code.toByte(),
            'e'.code.toByte(),
            'f'.code.toByte(),
            'g'.code.toByte(),
            'h'.code.toByte(),
            'i'.code.toByte(),
            'j'.code.toByte(),
            'k'.code.toByte(),
            'l'.code.toByte(),
            'm'.code.toByte(),
            'n'.code.toByte(),
            'o'.code.toByte(),
            'p'.code.toByte(),
            'q'.code.toByte(),
            'r'.code.toByte(),
            's'.code.toByte(),
            't'.code.toByte(),
            'u'.code.toByte(),
            'v'.code.toByte(),
            'w'.code.toByte(),
            'x'.code.toByte(),
            'y'.code.toByte(),
            'z'.code.toByte(),
            '0'.code.toByte(),
            '1'.code.toByte(),
            '2'.code.toByte(),
            '3'.code.toByte(),
            '4'.code.toByte(),
            '5'.code.toByte(),
            '6'.code.toByte(),
            '7'.code.toByte(),
            '8'.code.toByte(),
            '9'.code.toByte(),
            '+'.code.toByte(),
            '/'.code.toByte(),
            '='.code.toByte()
        )

        /** 6bits index 3.  */
        private fun fourthIndex(buf: ByteArray, off: Int): Int {
            // Low six bits of the third byte, always 0 to 63.
            return buf[off + 2].toInt() and 0x3F
        }




    }
}
