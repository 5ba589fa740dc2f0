/* Stand-in for the generated hash step that the app's build named u.i_2. */
package u;

public final class i_2 {
    private i_2() {
    }

    // (hash + value) times factor, for an int field of a generated hashCode.
    public static int a(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
