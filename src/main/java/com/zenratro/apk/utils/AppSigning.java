/*
 * Computes the signing certificate fingerprint through PackageManager and MessageDigest.
 */
package com.zenratro.apk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class AppSigning {
    /**
     * SHA1 fingerprint of the app's signing certificate as AA:BB:..., or "" when it has none.
     */
    public static String getSha1(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed; with several signers, the rest are ignored.
            byte[] hash = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // A colon goes before every byte except the first, so 20 bytes give 40 hex digits
                // and 19 colons; "& 0xff" turns byte -1 into 255, printed as FF.
                hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown package or a missing algorithm, gives "", just like
            // having no signature.
            return "";
        }
    }
}
