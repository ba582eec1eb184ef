/*
 * Robolectric tests of the settings screen and the reminder it schedules. setUp starts
 * MainActivity, which leaves an hourly reminder alarm with the shadow AlarmManager. The first test
 * changes sound and interval through the settings dialogs and checks that the single alarm is
 * rescheduled. The second fires that alarm by hand, opens DetailActivity from the notification's
 * tap intent and checks the word row it highlights. fire is the shared path from a ScheduledAlarm
 * to the posted Notification, and choose and rowValue lay out the settings list before clicking or
 * reading its rows.
 */
package codepro;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syvemex.learnspanish.AppTesting;
import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.activity.DetailActivity;
import com.syvemex.learnspanish.activity.MainActivity;
import com.syvemex.learnspanish.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Built fresh before each test; fire also uses it as the context for the broadcast.
     */
    private MainActivity main;
    /**
     * Shadow of the application's AlarmManager, where the reminder alarms the app sets can be
     * read.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        // Runs AsyncTask work inline so database work done at startup has finished when setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Context context = RuntimeEnvironment.getApplication();
        // Read after MainActivity is built, so the alarm it set at startup is already listed.
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void settingsRowsOpenTheirDialogsAndChoicesRescheduleTheReminder() {
        // Drawer item 5 starts SettingsActivity.
        main.onDrawerItemSelected(null, 5);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = settings.findViewById(R.id.settings_recyclerview);
        // Row 0 is sound and row 1 is the interval, with defaults On and Every hour.
        assertEquals("On", rowValue(rv, 0));
        assertEquals("Every hour", rowValue(rv, 1));

        // Option 1 of the sound dialog is Off and option 2 of the interval dialog is Every 6
        // hours, as the asserts below show.
        choose(settings, rv, 0, SoundDialog.TAG, 1);
        choose(settings, rv, 1, TimeIntervalDialog.TAG, 2);
        assertEquals("Off", rowValue(rv, 0));
        assertEquals("Every 6 hours", rowValue(rv, 1));
        // Still one alarm after the change, so a new interval replaces the old alarm instead of
        // adding one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // RTC uses wall-clock time and does not wake the device.
        assertEquals(AlarmManager.RTC, alarm.type);
        // 6 * 3,600,000 ms gives a repeat interval of 21,600,000 ms.
        assertEquals(6 * AlarmManager.INTERVAL_HOUR, alarm.interval);

        // With sound "Off" the reminder is silent.
        Notification notification = fire(alarm);
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        // The sound setting shows up as the channel's sound: null with Off, set with On as the
        // other test checks.
        assertNull(manager.getNotificationChannel(notification.getChannelId()).getSound());
    }

    @Test
    public void reminderOpensTheWordScrolledToAndHighlighted() {
        // Uses the alarm MainActivity's startup left with the default settings.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
        Notification notification = fire(alarm);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(manager.getNotificationChannel(notification.getChannelId()).getSound() != null);

        // The intent the notification's PendingIntent would launch; building DetailActivity from
        // it is what a tap on the notification would do.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap).setup().get();
        // Advances the looper by a second so work the activity posts with a delay of up to that
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rv = detail.findViewById(R.id.detail_recyclerview);
        // Forces a measure and layout so view holders exist for the rows read below.
        AppTesting.layout(rv);
        int position = tap.getIntExtra("position_to_scroll", -1);
        int highlight = ContextCompat.getColor(detail, R.color.row_highlighted);
        // Only the row at position_to_scroll may carry the highlight colour; every row needs a
        // holder, so all must fit in the 4000-pixel-high layout.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i == position, ((ColorDrawable) row.getBackground()).getColor() == highlight);
        }
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The notification's title and text must be the highlighted row's word and meaning.
        assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                ((TextView) row.findViewById(R.id.tv_word)).getText().toString());
        assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
                ((TextView) row.findViewById(R.id.tv_meaning)).getText().toString());

        // The category_id extra is a string parsed to an int; the action bar title must be that
        // category's English name.
        Cursor category = new WordRepository(detail).queryCategoryById(Integer.parseInt(tap.getStringExtra("category_id")));
        category.moveToFirst();
        assertEquals(category.getString(category.getColumnIndex("english")), detail.getSupportActionBar().getTitle());
        category.close();

        // Back from a detail screen opened by a reminder starts MainActivity instead of just
        // closing.
        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Robolectric delivers no broadcast to a manifest receiver without an intent filter, so
        // the receiver the alarm names is handed the alarm's intent here.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        // The alarm must be a broadcast aimed at ReminderScheduler, which is then run with main as
        // context.
        assertEquals(ReminderScheduler.class.getName(), broadcast.getComponent().getClassName());
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        new ReminderScheduler().onReceive(main, broadcast);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted at this point; it is returned for the caller's
        // checks.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * Clicks the row, idles so the DialogFragment is shown, finds it by tag, clicks list item
     * option in its AlertDialog and idles again so the choice is applied.
     */
    private void choose(SettingsActivity settings, RecyclerView rv, int row, String tag, int option) {
        AppTesting.layout(rv);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        shadowOf((AlertDialog) dialog.getDialog()).clickOnItem(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowValue(RecyclerView rv, int row) {
        AppTesting.layout(rv);
        View item = rv.findViewHolderForAdapterPosition(row).itemView;
        // The row's current value is shown in its tv_grammar_des text.
        return ((TextView) item.findViewById(R.id.tv_grammar_des)).getText().toString();
    }
}
