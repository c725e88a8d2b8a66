// Stand-in for Firebase's common registrar: only its helper that makes a name safe as a version value.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** The name with spaces and slashes turned into underscores. */
    public static String a(String name) {
        return name.replace(' ', '_').replace('/', '_');
    }
}
