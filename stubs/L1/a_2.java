/* Stand-in for the generated hash step and string join helpers that the app's build named L1.a_2. */
package L1;

public final class a_2 {
    private a_2() {
    }

    // One step of a generated hashCode: (hash + the hash of value) times factor.
    public static int a(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String d(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
