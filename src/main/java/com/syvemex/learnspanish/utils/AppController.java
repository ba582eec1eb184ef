/*
 * Keeps a static reference to the Application so any class can reach its helpers through
 * getInstance. It owns one lazily made MediaPlayer shared by every playSound and pauseSound call,
 * so starting a new voice cuts off the last one. The other methods wrap ad loading, asset listing,
 * row layout visibility and the drawer's privacy, share and about actions.
 */
package com.syvemex.learnspanish.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syvemex.learnspanish.R;

import java.io.IOException;

/**
 * The application: one shared MediaPlayer for the word voices, the ads, and the app-wide actions
 * of the navigation drawer.
 */
public class AppController extends Application {
    public static final String TAG = AppController.class.getName();

    private static AppController instance;
    private static MediaPlayer mediaPlayer;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set here, so getInstance returns null until the application's onCreate has
        // run.
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * Made on first use and never released here; synchronized so that concurrent first calls
     * cannot make two players.
     */
    public static synchronized MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    /**
     * Plays res/raw/<name> on the shared player, stopping whatever it played before. A name with
     * no sound is only logged.
     */
    public void playSound(Context context, String name) {
        // getIdentifier searches the raw resources by name and returns 0 when none matches.
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            Log.w(TAG, "no sound " + name);
            return;
        }
        MediaPlayer player = getMediaPlayer();
        try {
            // reset returns the player to idle whatever it was doing, which setDataSource
            // requires. prepare is synchronous, so start can follow it directly.
            player.reset();
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + id));
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException e) {
            Log.w(TAG, "cannot play " + name, e);
        }
    }

    public void pauseSound() {
        MediaPlayer player = getMediaPlayer();
        // pause is only valid on a started player, so it is skipped when nothing is playing.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void showHiddenLayout(Context context, View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideHiddenLayout(Context context, View view) {
        // Unlike showHiddenLayout, this takes the row and looks up its rl_hide inside it; a null
        // row or a row without rl_hide is ignored.
        View hidden = view == null ? null : view.findViewById(R.id.rl_hide);
        if (hidden != null) {
            hidden.setVisibility(View.GONE);
        }
    }

    /**
     * Asset file names in the given assets folder; none when it is missing.
     */
    public String[] listFiles(String folder) {
        try {
            return getAssets().list(folder);
        } catch (IOException e) {
            return new String[0];
        }
    }

    public void loadInterstitialAd(String adUnitId) {
        // Each call replaces the held ad with a new one that starts loading; showInterstitialAd
        // does nothing until that load finishes.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void loadBannerAd(Activity activity, AdView adView) {
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showPrivacyPolicy(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.item_nav_privacy)
                .setMessage(R.string.privacy_policy)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent chooser = Intent.createChooser(share, getString(R.string.item_nav_share));
        // The chooser is started from the application context rather than an activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooser);
    }

    public void showAbout() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With no version found, the toast shows the app name followed by a single space.
            version = "";
        }
        Toast.makeText(this, getString(R.string.app_name) + " " + version, Toast.LENGTH_LONG).show();
    }
}
