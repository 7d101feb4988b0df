/*
 * Start screen with a shaking button that opens the wallpaper screen, a fragment listing more
 * apps, a press-Back-twice-to-exit guard and an in-app update check. The first Back press sets
 * exitPending and posts resetExitRunnable on handler to clear it after 2000 ms, so only a second
 * press within that window exits. onDestroy removes the pending runnable. onCreate creates
 * updateManager, which onResume later needs, and both methods fetch update info and may start an
 * immediate update flow with request code 1.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.more;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import app.wallpapers.MoreAppsFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsWallpaperActivity;

import java.util.Objects;

public class AbsMainActivity extends AppCompatActivity {

    public Button viewWallpaperButton;
    public Animation shakeAnimation;

    // Declare the update Manager
    public AppUpdateManager updateManager;


    public boolean exitPending = false;
    public Handler handler = new Handler();
    public final Runnable resetExitRunnable = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
        }
    };

    @Override
    public void onBackPressed() {
        // While the flag is still set from a press less than 2000 ms ago, the normal back action
        // runs and the activity exits.
        if (exitPending) super.onBackPressed();
        else {
            exitPending = true;
            Toast.makeText(this, "Press Back again to Exit", Toast.LENGTH_SHORT).show();
            // If the user never presses again, the runnable clears the flag, so the next press
            // starts a new two-press cycle.
            handler.postDelayed(resetExitRunnable, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_abs);

        // requireNonNull throws at once if the theme gives no action bar, so the activity fails
        // here rather than later.
        Objects.requireNonNull(getSupportActionBar()).hide();

        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);

        viewWallpaperButton = findViewById(R.id.viewwallpaper);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        viewWallpaperButton.startAnimation(shakeAnimation);
        viewWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startActivity;

                // isWallpaperSupported exists only from API 23 (M), so older devices go straight
                // to the wallpaper screen without the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (wallpaperManager.isWallpaperSupported()) {
                        startActivity = new Intent(AbsMainActivity.this, AbsWallpaperActivity.class);
                    } else {
                        Toast.makeText(AbsMainActivity.this, "Sorry your Device Do not Support Set Wallpaper", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    startActivity = new Intent(AbsMainActivity.this, AbsWallpaperActivity.class);
                }

                startActivity(startActivity);

            }
        });


        /*
         * Fragment
         */

        // A recreated activity keeps the fragment that the fragment manager restores.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, new MoreAppsFragment());
            transaction.commit();
        }

        // Has to be created here because onResume, which runs after onCreate, reads this field.
        updateManager = AppUpdateManagerFactory.create(this);

        // Checks that the platform will allow the specified type of update.
        updateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, (OnSuccessListener<AppUpdateInfo>) updateResult -> {
            // An update is requested only when one is available and the immediate type is
            // allowed.
            if (updateResult.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    updateResult.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                // Starting the flow can throw SendIntentException, which is only printed, so the
                // app keeps running without updating.
                try {
                    // Request the update.
                    updateManager.startUpdateFlowForResult(updateResult, AppUpdateType.IMMEDIATE, this, 1);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        // Checks that the update is not stalled during 'onResume()'.
        updateManager.getAppUpdateInfo()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, (OnSuccessListener<AppUpdateInfo>) updateResult -> {

                    // An update already in progress is re-requested with the same arguments as
                    // in onCreate.
                    if (updateResult.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // Uses the same immediate type and request code 1 as in onCreate, so the
                        // resumed flow is handled like the first one.
                        try {
                            // Request the update.
                            updateManager.startUpdateFlowForResult(updateResult, AppUpdateType.IMMEDIATE, this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a still-pending resetExitRunnable so it does not run after the activity is
            // destroyed.
            handler.removeCallbacks(resetExitRunnable);

        }
    }
}
