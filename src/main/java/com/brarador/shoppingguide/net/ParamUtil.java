/*
 * Api.params encodes each value first; sign then copies the map into a TreeMap so the keys come
 * out in alphabetical order, hashes it and adds the result as "sign".
 */
package com.brarador.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request parameters: each value is Base64 (URL-safe) of its UTF-8 text, and sign adds "sign", the
 * SHA-256 of the sorted key=value pairs followed by key=<package name>.
 */
public class ParamUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String value) {
        // NO_WRAP keeps line breaks out of long values, and URL_SAFE uses '-' and '_' in place of
        // '+' and '/'. A null value throws NullPointerException.
        return Base64.encodeToString(value.getBytes(UTF8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static Map<String, String> sign(Map<String, Object> params, Context context) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sorted.put(e.getKey(), String.valueOf(e.getValue()));
        }
        // The hash is taken before "sign" is put, so it never covers itself.
        sorted.put("sign", signature(sorted, context.getPackageName()));
        return sorted;
    }

    static String signature(Map<String, String> sorted, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Example: {id: x, r: y} builds "id=x&r=y&key=<package name>".
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(UTF8))) {
                // %02x keeps leading zeros, giving 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
