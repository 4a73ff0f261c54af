/*
 * Scrambles a string in three stages and then Base64-encodes it with Base64Encoder. It puts a
 * random digit before each character and appends one more digit. It then turns every character of
 * that padded text into its decimal code, and randomInt supplies the digits.
 */
package welratec.trakzee.util

import java.util.Random

object WelratecEncoder {
    fun encode(sString: String): String {
        var sTrashString = ""
        var sTrashString2 = ""
        val rn: Random = Random()
        val n: Int = sString.length
        val cBuffer: CharArray = sString.toCharArray()
        for (i in 0 until n) {
            // For example "ab" could become "3a7b" here and then "3a7b5" after the final pad.
            sTrashString += randomInt(0, 9, rn).toString() + cBuffer[i]
        }
        val sPadded = sTrashString + randomInt(0, 9, rn).toString()
        val cBuffer2: CharArray = sPadded.toCharArray()
        val nLen2: Int = sPadded.length
        for (i in 0 until nLen2) {
            if (cBuffer2[i].code < 10) {
                sTrashString2 += "00" + cBuffer2[i].code
            }
            // A code below 100 gets one leading zero: '7' (55) becomes "055" and 'a' (97) becomes
            // "097", while 'z' (122) stays "122".
            if (cBuffer2[i].code < 100) {
                sTrashString2 += "0"
            }
            sTrashString2 += cBuffer2[i].code.toString()
        }
        var strToReturn = ""
        val oBs64: Base64Encoder = Base64Encoder(sTrashString2)
        try {
            // If the encoder throws, the method returns the empty string it started with.
            strToReturn = oBs64.encode()
        } catch (ignored: Exception) { //do nothing
        }
        return strToReturn
    }

    fun randomInt(aStart: Int, aEnd: Int, aRandom: Random): Int {
        if (aStart > aEnd) {
            throw IllegalArgumentException("Start cannot exceed End.")
        }
        //get the range, casting to long to avoid overflow problems
        val range: Long = aEnd.toLong() - aStart.toLong() + 1
        //compute a fraction of the range, 0 <= frac < range
        val fraction: Long = (range * aRandom.nextDouble()).toLong()
        // With start 0 and end 9 the range is 10; a nextDouble of 0.73 gives fraction 7 and
        // returns 7, so results cover 0 to 9 inclusive.
        return (fraction + aStart).toInt()
    }
}
