package com.caldanex.work.base;

/** Base64 (RFC 2045, the platform's default flavour). */
public class Base64 {
    /** The bytes the text encodes; throws IllegalArgumentException on text that is not Base64. */
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
