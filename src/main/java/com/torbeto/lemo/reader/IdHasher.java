package com.torbeto.lemo.reader;

import java.nio.charset.StandardCharsets;

/**
 * Turns a text key into a stable long (64-bit FNV-1a over its UTF-8 bytes), used as a row id for
 * chapters: the same text always gives the same id, on every run.
 */
public class IdHasher {

    public static long hash(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // The mask stops bytes of 0x80 and above from sign-extending into the high bits.
            hash ^= (b & 0xff);
            // The multiply wraps modulo 2^64 as the hash needs.
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
