/*
 * Stands in for the backend's reading of the login protocol: the app sends user names and
 * passwords encoded by util/WelratecEncoder (a random digit before each character and one after
 * the last, every character then written as its code in three digits, the digit string
 * Base64-encoded with a line break every 76 characters). This is the inverse of that encoding.
 */
package trakzee.standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Credentials {
    private Credentials() {
    }

    /** Decodes a WelratecEncoder string; null when the text is not in that encoding. */
    static String decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) return null;
        String digits;
        try {
            digits = new String(Base64.getMimeDecoder().decode(encoded.trim()), StandardCharsets.ISO_8859_1);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (digits.isEmpty() || digits.length() % 3 != 0 || !digits.chars().allMatch(Character::isDigit)) return null;
        int n = digits.length() / 3;
        // n characters: a padding digit, then text and padding digits in turn, so n = 2 * length + 1.
        if (n % 2 == 0) return null;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < n; i++) {
            char c = (char) Integer.parseInt(digits.substring(3 * i, 3 * i + 3));
            if (i % 2 == 0) {
                if (c < '0' || c > '9') return null;
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }

    /** The plain text of a field that may or may not be encoded, as the request's flag says. */
    static String plain(String value, boolean encoded) {
        if (value == null) return "";
        if (!encoded) return value;
        String decoded = decode(value);
        return decoded == null ? value : decoded;
    }
}
