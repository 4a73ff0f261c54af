// Stands in for the TTLock Bluetooth SDK's CodecUtils (com.scaf.android.client), which no registry
// serves: the check byte of a fob command, a CRC-8 (polynomial 0x31, reflected, start 0).
package com.scaf.android.client;

public class CodecUtils {

    public static byte crccompute(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return (byte) crc;
    }
}
