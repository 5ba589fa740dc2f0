/* Small actions that the screens share: new record ids and opening a link in the browser. */
package widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.UUID;

public final class Widgets {
    private Widgets() {
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    // Opens url in the app that views it; with none installed nothing happens.
    public static void openLink(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // nothing can show it
        }
    }
}
