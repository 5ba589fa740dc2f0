/* Receives the daily reminder alarm: posts the pass reminder and sets the alarm for the next day. */
package pl.amkbit.tancerz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dance.ui.ReminderNotifier;

public class OdbiorcaPrzypomnien extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderNotifier.showReminder(context);
        ReminderNotifier.scheduleReminder(context);
    }
}
