/*
 * Lists two reminder settings, sound and reminder interval, each showing its current stored value.
 * When the list adapter calls back through SettingsListener, it opens the dialog for a setting. A
 * broadcast carrying a changed item's position makes updateReceiver reread that value from
 * SettingsPreferences and refresh the list. The receiver is registered at the end of onCreate,
 * after items and adapter exist, and unregistered in onDestroy.
 */
package com.syvemex.learnspanish.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import codepro.SettingsMenuAdapter;
import codepro.ReminderFromDialog;
import codepro.SoundDialog;
import codepro.TimeIntervalDialog;
import codepro.SettingsItem;
import codepro.SettingsListener;
import codepro.SettingsPreferences;

import com.syvemex.learnspanish.R;
import com.syvemex.learnspanish.customview.MyRecyclerView;
import com.syvemex.learnspanish.utils.AppController;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements SettingsListener {
    public static final String TAG = "com.syvemex.learnspanish.activity.SettingsActivity";
    private FirebaseAnalytics analytics;
    private SettingsPreferences settingsPrefs;
    private SettingsMenuAdapter adapter;
    /**
     * Shared with updateReceiver, which changes the descriptions of these same objects in place.
     * The adapter is built over this list, so it never needs a new one.
     */
    private ArrayList<SettingsItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.item_nav_settings));
        MyRecyclerView recyclerView = (MyRecyclerView) findViewById(R.id.settings_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        // Must exist before buildItems, which reads the stored values from it.
        settingsPrefs = new SettingsPreferences(this);

        items = new ArrayList<>();
        // Items are addressed by position: 0 is sound and 1 is the interval, matching the cases in
        // updateReceiver.
        items.addAll(buildItems());
        adapter = new SettingsMenuAdapter(this, items);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        AppController appController = AppController.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);

        AdView adView = (AdView) findViewById(R.id.adView_grammar);
        appController.loadBannerAd(this, adView);

        registerUpdateReceiver();
    }

    private ArrayList<SettingsItem> buildItems() {
        ArrayList<SettingsItem> items = new ArrayList<>();

        // When nothing is stored, the first entry of the matching string array is shown.
        // updateReceiver uses the same defaults, so a refresh shows the same text as the first
        // build.
        String sound = settingsPrefs.getString("sound", getResources().getStringArray(R.array.sound_show_notifi)[0]);
        String time = settingsPrefs.getString("time_interval", getResources().getStringArray(R.array.time_show_notifi)[0]);
        SettingsItem soundSettings = new SettingsItem(getString(R.string.settings_sound_title), sound);
        SettingsItem timeSettings = new SettingsItem(getString(R.string.settings_reminder_interval), time);
        items.add(soundSettings);
        items.add(timeSettings);

        return items;
    }

    private void registerUpdateReceiver() {
        // updateReceiver is set by a field initializer, so it already holds a receiver when
        // onCreate calls this.
        if (updateReceiver != null) {
            // This action string must be the same one that onReceive checks and that senders use.
            IntentFilter filter = new IntentFilter("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS");
            registerReceiver(updateReceiver, filter);
        }
    }

    private void unregisterUpdateReceiver() {
        if (updateReceiver != null) {
            // Paired with the registration in onCreate. Unregistering a receiver that was never
            // registered throws IllegalArgumentException.
            unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSoundDialog() {
        // Each dialog is shown through a fresh transaction under its own TAG, in the same way in
        // all three show methods.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        SoundDialog dialog = new SoundDialog();
        dialog.show(transaction, SoundDialog.TAG);
    }

    @Override
    public void showIntervalDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        TimeIntervalDialog dialog = new TimeIntervalDialog();
        dialog.show(transaction, TimeIntervalDialog.TAG);
    }

    @Override
    public void showSourceDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ReminderFromDialog dialog = new ReminderFromDialog();
        dialog.show(transaction, ReminderFromDialog.TAG);
    }

    // Refreshes the shown value of the setting that was changed
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.syvemex.learnrussian.activity.ACTION_UPDATE_SETTINGS".equals(intent.getAction())) {
                // position_change picks both the list item and which stored key to reread. For
                // example, position 1 rereads "time_interval" and writes it into the interval
                // item's description.
                int position = intent.getIntExtra("position_change", -1);
                SettingsItem menuItem = items.get(position);

                switch (position) {
                    case 1:
                        String timeInterval = settingsPrefs.getString("time_interval", getResources().getStringArray(R.array.time_show_notifi)[0]);
                        menuItem.setDescription(timeInterval);
                        break;
                    case 0:
                        String sound = settingsPrefs.getString("sound", getResources().getStringArray(R.array.sound_show_notifi)[0]);
                        menuItem.setDescription(sound);
                        break;
                    case 3:
                        String from = settingsPrefs.getString("notifi_from", getResources().getStringArray(R.array.show_notifi_from)[0]);
                        menuItem.setDescription(from);
                        break;
                }
                // The whole list is redrawn, since the item object was changed in place rather
                // than replaced.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        unregisterUpdateReceiver();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
