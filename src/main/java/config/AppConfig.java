/* The app's identity as the backup names and the contact form use it. */
package config;

public final class AppConfig {
    public static int mode = 0;

    public final String id;
    public final String title;
    public final String version;
    public final String model;
    public final String webBase;

    public AppConfig(String id, String title, String version, String model, String webBase) {
        this.id = id;
        this.title = title;
        this.version = version;
        this.model = model;
        this.webBase = webBase;
    }
}
