/*
 * Drives the Settings tab of MainActivity. The language buttons set or clear the application
 * locales, the contact and website rows start ACTION_VIEW intents, and the backup buttons start a
 * document picker. The last test calls ContactFormAction directly with an nd value. It checks that
 * the action raises the given state and starts no activity.
 */
package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.LocaleManager;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.android.gms.internal.ads.nd;

import config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import pl.amkbit.tancerz.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsTabSetsTheLanguageAndOpensTheContactPageAndWebsite() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Settings");
        Screen.tap(activity, "Polski");
        LocaleManager locales = activity.getSystemService(LocaleManager.class);
        // Choosing Polski sets the app's locale list to exactly "pl".
        assertEquals("pl", locales.getApplicationLocales().toLanguageTags());
        Screen.tap(activity, "System language");
        // System language clears the list, so the device's own locale applies again.
        assertTrue(locales.getApplicationLocales().isEmpty());

        ShadowActivity shadow = Shadows.shadowOf(activity);
        Screen.tap(activity, "Contact us");
        Intent contact = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        // The contact query carries the app name, the version and a percent-encoded description of
        // the environment.
        assertTrue(contact.getDataString(), contact.getDataString().startsWith("https://example.org/tancerz/kontakt?temat=Dance%20Log%201.0%20(robolectric%2C%20Android%20"));
        Screen.tap(activity, "App website");
        assertEquals("https://example.org/tancerz", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void backupButtonsWaitWhileTheirFilePickerIsOpen() {
        // Granted, so that the start asks for nothing and the picker is the only screen asked for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.tap(activity, "Settings");
        Screen.tap(activity, "Backup");
        // Restore is tapped while the Backup picker is open and starts nothing, so exactly one
        // create-document request is recorded.
        Screen.tap(activity, "Restore");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadow.getNextStartedActivityForResult().intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void contactWithAFormValueRaisesItsStateAndOpensNothing() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The state starts false, so a true value afterwards can only come from the action.
        MutableState<Object> raised = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        new ContactFormAction(new nd(), new AppConfig("tancerz", "Dance Log", "1.0", "Pixel", "https://example.org"), raised, app).invoke();
        assertEquals(true, raised.getValue());
        // Raising the state takes the place of opening the contact page.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
