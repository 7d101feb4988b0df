/*
 * Settings screen that loads a banner ad, shows the app's version and storage folder, and sends
 * clicks on six rows to one handler. onCreate must run first, because it binds the row fields that
 * onClick reads and fills versionName, which stays null if the package lookup fails. The share,
 * rate and more-apps rows need a network connection and otherwise show a red snackbar; feedback
 * also needs the Gmail app. The storage and version rows show a long toast and disable themselves
 * for three seconds, so repeated taps cannot stack toasts.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import app.AppState;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

public class AbsSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView storageLocationText;
    public TextView versionText;
    public LinearLayout shareButton;
    public LinearLayout rattingButton;
    public LinearLayout feedbackButton;
    public LinearLayout moreAppsButton;
    public LinearLayout storageLocationButton;
    public LinearLayout appVersionButton;

    public AdView adView;
    public String versionName;


    /**
     * Shows the message over the activity's content root with the given colour resource as its
     * background; duration goes straight to Snackbar, and every caller here passes 2000 ms.
     */
    public void showSnackbar(String message, int color, int duration) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, duration);
        snackbar.getView().setBackgroundColor(getResources().getColor(color));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Cleared only in the feedback case when the Gmail package is not installed; the other
        // cases ignore it.
        boolean set = true;
        // Dispatches on the clicked view's id; an id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.share:
                if (!AppState.isNetworkConnected(getApplicationContext())) {
                    showSnackbar(getString(R.string.network_error), R.color.red, 2000);
                } else {
                    try {
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        String shareMessage = "\nLet me recommend you this application\n\n";
                        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        // createChooser makes the system offer a list of target apps; any failure
                        // here is printed and swallowed.
                        startActivity(Intent.createChooser(shareIntent, "Share vai"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.ratting:
                if (!AppState.isNetworkConnected(getApplicationContext())) {
                    showSnackbar(getString(R.string.network_error), R.color.red, 2000);
                } else {
                    try {
                        // The market scheme opens the store app; if no activity can handle it, the
                        // catch retries with the web URL for the same package.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                        startActivity(intent);

                    } catch (ActivityNotFoundException anfe) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                        startActivity(intent);
                    }
                }
                break;

            case R.id.feedback:
                final boolean isConnected = AppState.isNetworkConnected(getApplicationContext());
                // The Gmail package is looked up before the network check; NameNotFoundException
                // means it is absent, which clears set.
                PackageManager pm = getPackageManager();
                try {
                    pm.getPackageInfo("com.google.android.gm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    set = false;
                }

                if (!isConnected) {
                    showSnackbar(getString(R.string.network_error), R.color.red, 2000);
                    // Returns instead of breaking, so an offline user sees only the network
                    // snackbar and never the Gmail message.
                    return;
                }
                if (set) {
                    intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "FeedBack Subject");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "Enter Your Feedback text");
                    // message/rfc822 marks the intent as email, and setPackage below makes Gmail
                    // the only app that can receive it.
                    intent.setType("message/rfc822");
                    intent.setPackage("com.google.android.gm");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please Download Gmail App and try to give feedback again", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.more_apps:
                if (!AppState.isNetworkConnected(getApplicationContext())) {
                    showSnackbar(getString(R.string.network_error), R.color.red, 2000);

                } else {

                    try {
                        // Searches the store by the publisher name in R.string.developer_name;
                        // without a store app, the web developer page is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name))));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developer_name))));
                    }
                }
                break;

            case R.id.storage_location:
                // Disabled before the toast, so further taps are ignored until the delayed
                // runnable re-enables the row 3000 ms later.
                storageLocationButton.setEnabled(false);
                Toast.makeText(this, getString(R.string.app_name) + " Download/Save Location "
                        + getString(R.string.storage_location_text) + "/" + getString(R.string.app_name), Toast.LENGTH_LONG).show();

                // A no-argument Handler binds to the calling thread's looper, which is the UI
                // thread inside onClick, so the re-enable runs on the UI thread.
                Handler handler_location = new Handler();
                Runnable backRunnable_location = new Runnable() {
                    @Override
                    public void run() {
                        storageLocationButton.setEnabled(true);
                    }
                };
                handler_location.postDelayed(backRunnable_location, 3000);
                break;

            case R.id.app_version:
                appVersionButton.setEnabled(false);
                // If the package lookup in onCreate failed, versionName is null and string
                // concatenation shows it as "null".
                Toast.makeText(this, getString(R.string.app_name) + " Version " + versionName, Toast.LENGTH_LONG).show();

                Handler handler_version = new Handler();
                Runnable backRunnable_version = new Runnable() {
                    @Override
                    public void run() {
                        appVersionButton.setEnabled(true);
                    }
                };
                handler_version.postDelayed(backRunnable_version, 3000);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity, and returning true marks the event as
        // handled.
        finish();
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_abs);
        ActionBar ab = getSupportActionBar();
        // ab is used without a null check, so the activity's theme must supply an action bar or
        // this line throws.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setTitle("Setting");


        adView = findViewById(R.id.adView);
        // A default request with no extra options; loadAd fetches the ad asynchronously into the
        // banner declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        storageLocationText = findViewById(R.id.storage_location_text);
        versionText = findViewById(R.id.version_text);

        try {
            // Flags 0 asks for basic package info, which is enough to read versionName.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Builds the same path the storage toast shows, from the storage_location_text and
        // app_name resources.
        storageLocationText.setText(getString(R.string.storage_location_text) + "/" + getString(R.string.app_name));


        // Each row registers this activity as its listener, so all clicks arrive in onClick and
        // are told apart by view id.
        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        rattingButton = findViewById(R.id.ratting);
        rattingButton.setOnClickListener(this);
        feedbackButton = findViewById(R.id.feedback);
        feedbackButton.setOnClickListener(this);
        moreAppsButton = findViewById(R.id.more_apps);
        moreAppsButton.setOnClickListener(this);
        storageLocationButton = findViewById(R.id.storage_location);
        storageLocationButton.setOnClickListener(this);
        appVersionButton = findViewById(R.id.app_version);
        appVersionButton.setOnClickListener(this);


    }

}
