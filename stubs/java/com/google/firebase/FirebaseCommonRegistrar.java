// Stand-in for firebase-common's FirebaseCommonRegistrar (not on the class path): only its safeValue under a shrunk name.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
