package com.caldanex.work.bean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/** The signed-request settings of the draw API: the fixed fields and the signature over the sorted parameters. */
public class PddClient {
    public static String data_type = "JSON";
    public static String version = "V1";
    private static final String CLIENT_SECRET = "caldanex-draw-secret";

    /**
     * MD5 (upper-case hex) of secret + key1value1key2value2... + secret, the keys in ascending
     * order; parameters with no value are left out, as they are not sent.
     */
    public static String getSign1(Map<String, String> params) {
        StringBuilder sb = new StringBuilder(CLIENT_SECRET);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(CLIENT_SECRET);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
