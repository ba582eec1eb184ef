package codepro;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.activity.DetailActivity;
import com.syvemex.learnspanish.utils.DecodeUtil;

import java.util.Random;

/**
 * The word reminder. schedule sets a repeating alarm at the saved "time_interval" that broadcasts
 * to this receiver; onReceive shows a random word and its translation, with or without sound as
 * "sound" says. Tapping the notification opens the word's category list scrolled to the word.
 */
public class ReminderScheduler extends BroadcastReceiver {

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_SOUND = "reminder_sound";
    private static final String CHANNEL_SILENT = "reminder_silent";
    // Hours between reminders, in the order of the time_show_notifi entries.
    private static final int[] INTERVAL_HOURS = {1, 3, 6, 12, 24};

    /**
     * Replaces any earlier alarm, since the PendingIntent is the same. The first reminder comes one
     * interval from now.
     */
    public void schedule(Context context) {
        String[] options = context.getResources().getStringArray(R.array.time_show_notifi);
        String time = new SettingsPreferences(context).getString("time_interval", options[0]);
        int index = 0;
        for (int i = 0; i < options.length; i++) {
            if (time.equals(options[i])) {
                index = i;
                break;
            }
        }
        long interval = INTERVAL_HOURS[index] * AlarmManager.INTERVAL_HOUR;

        Intent intent = new Intent(context, ReminderScheduler.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A random category, then a random word of it; its row index is where the list scrolls.
        WordRepository database = new WordRepository(context);
        Random random = new Random();
        Cursor categories = database.queryCategories();
        categories.moveToPosition(random.nextInt(categories.getCount()));
        int categoryId = categories.getInt(categories.getColumnIndex("_id"));
        String categoryName = categories.getString(categories.getColumnIndex("english"));
        categories.close();

        Cursor words = database.queryByCategory(String.valueOf(categoryId));
        int position = random.nextInt(words.getCount());
        words.moveToPosition(position);
        String english = words.getString(words.getColumnIndex("english"));
        String translation = new DecodeUtil().decode(words.getString(words.getColumnIndex("trans_n_male")));
        words.close();
        database.close();

        Intent detail = new Intent(context, DetailActivity.class);
        detail.putExtra("start_from_lef_menu", 1);
        detail.putExtra("category_id", String.valueOf(categoryId));
        detail.putExtra("category_name", categoryName);
        detail.putExtra("position_to_scroll", position);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, detail, PendingIntent.FLAG_UPDATE_CURRENT);

        String[] soundOptions = context.getResources().getStringArray(R.array.sound_show_notifi);
        boolean sound = soundOptions[0].equals(new SettingsPreferences(context).getString("sound", soundOptions[0]));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Before API 26 the sound is set on the notification, from 26 on by its channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            if (sound) {
                channel = new NotificationChannel(CHANNEL_SOUND, context.getString(R.string.reminder_channel_sound), NotificationManager.IMPORTANCE_DEFAULT);
            } else {
                channel = new NotificationChannel(CHANNEL_SILENT, context.getString(R.string.reminder_channel_silent), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, sound ? CHANNEL_SOUND : CHANNEL_SILENT)
                .setSmallIcon(R.drawable.ic_nav_0)
                .setContentTitle(english)
                .setContentText(translation)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (sound) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
