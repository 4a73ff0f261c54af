// Stands in for the TTLock Bluetooth SDK's DigitUtil (com.ttlock.bl.sdk.util), which no registry
// serves: turns addresses, texts and numbers into the bytes of a fob command.
package com.ttlock.bl.sdk.util;

import java.nio.charset.StandardCharsets;

public class DigitUtil {

    /** "AA:BB:CC:DD:EE:FF" to its six bytes, in that order. */
    public static byte[] macToBytes(String mac) {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Big-endian, four bytes. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** The number that the digits of text make, ignoring any other character. */
    public static int parseNumber(String text) {
        return Integer.parseInt(text.replaceAll("[^0-9]", ""));
    }
}
