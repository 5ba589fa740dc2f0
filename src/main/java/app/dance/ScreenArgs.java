/* What the main screen's host hands ScreenContent: the line shown under the title, if any. */
package app.dance;

public final class ScreenArgs {
    public final String subtitle;

    public ScreenArgs(String subtitle) {
        this.subtitle = subtitle;
    }
}
