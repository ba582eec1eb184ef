package codepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// TODO #10: set the repeating alarm and post the word notification.
public class ReminderScheduler extends BroadcastReceiver {

    public void schedule(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
