package com.calrelin.safelib.helpers;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the safelib server's replies: AES-128 in CBC mode with PKCS#5 padding, under the
 * key that the server and the app share. A reply is the Base64 text of a 16-byte IV followed by
 * the cipher text of the UTF-8 answer.
 */
public class AESHelpers {
    /** The shared key: its 16 UTF-8 bytes. */
    static final String KEY = "safelib-elock-01";
    private static final int IV_LENGTH = 16;

    /** context is the screen that asked; the key doesn't depend on it. */
    public String decrypt(String text, Context context) throws GeneralSecurityException {
        byte[] data = Base64.decode(text.trim(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
