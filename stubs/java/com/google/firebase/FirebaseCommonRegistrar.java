// Stand-in for firebase-common's FirebaseCommonRegistrar (not on the class path): only its safeValue.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
