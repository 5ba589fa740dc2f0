/* A link that the settings list: its label and address. */
package config;

public final class LinkEntry {
    public final String label;
    public final String url;

    public LinkEntry(String label, String url) {
        this.label = label;
        this.url = url;
    }
}
