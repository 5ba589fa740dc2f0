/*
 * Stand-in for the small string and hash helpers that the app's build placed under this package
 * name: string joins, the hash step of generated equals/hashCode code, and the step that stores a
 * layout node's key.
 */
package com.google.android.gms.internal.ads;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class E6 {
    private E6() {
    }

    public static String j(String text, int number) {
        return text + number;
    }

    public static String k(String text, String suffix) {
        return text + suffix;
    }

    public static String t(String text, String suffix) {
        return text + suffix;
    }

    public static String n(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }

    // One step of a generated hashCode: (hash + the hash of value) times factor.
    public static int h(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    // Keeps hash in the composer's slot and hands value to the node's setter.
    public static void p(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }
}
