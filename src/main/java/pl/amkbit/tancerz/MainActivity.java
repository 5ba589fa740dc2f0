/*
 * The app's start: registers the reminder channel, opens the repository over the app's files and
 * preferences, and schedules the daily pass reminder while reminders are on.
 */
package pl.amkbit.tancerz;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.dance.ui.LocalRepository;
import app.dance.ui.ReminderNotifier;

public class MainActivity extends ComponentActivity {
    public LocalRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReminderNotifier.createChannel(this);
        repository = new LocalRepository(this, getString(R.string.app_full_name));
        if (repository.prefs.getBoolean("przypominaj", true)) {
            ReminderNotifier.scheduleReminder(this);
        }
    }
}
