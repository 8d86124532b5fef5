package com.huawei.hiar.util;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Provides general-purpose utilities.
 *
 */

public class CommonUtils {

    /**
     * Closes a resource and logs an error message if it fails.
     *
     * @param closeable Closeable object
     */
    public static void closeSilently(Closeable closeable) {
        // A null resource is ignored, so callers may pass a stream that was never opened.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // The close failure is only logged, never rethrown, so cleanup paths do not mask an
            // earlier exception.
            Log.e("b", "closeSilently close steam failed!");
        }
    }

    /**
     * Check the package signature against the new and then the old configured signature.
     *
     * @param context The application context.
     * @param checkPackageName The target package name.
     * @return true for the signature check succeeds.
     */
    public static boolean checkSignature(Context context, String checkPackageName) {
        Signature checkSig = SignatureUtils.getPackageSignature(context, checkPackageName);

        // The new configured signature is tried first; the old one is consulted only when the new
        // one does not match, so packages signed with either key pass.
        Signature current = SignatureUtils.getConfiguredSignature(context, "arengine_conf_new");
        if (SignatureUtils.isSignatureMatch(checkSig, current)) {
            return true;
        }
        current = SignatureUtils.getConfiguredSignature(context, "arengine_conf_old");
        // The result of the old-signature check is final; there is no further fallback.
        return SignatureUtils.isSignatureMatch(checkSig, current);
    }
}
