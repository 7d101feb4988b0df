package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.more;

import a.b.k.h;
import a.m.a.k;
import a.m.a.r;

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
import b.d.b.d.a.a.t;
import b.d.b.d.a.h.d_2;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsWallpaperActivity;

import java.util.Objects;

public class AbsMainActivity extends h {

    public Button viewWallpaperButton;
    public Animation shakeAnimation;

    // Declare the update Manager
    public b.d.b.d.a.a.b_2 updateManager;


    /**
     * Back is a two-press exit. The first press sets this flag and the second press within 2
     * seconds exits.
     */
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
        if (exitPending) super.onBackPressed();
        else {
            exitPending = true;
            Toast.makeText(this, "Press Back again to Exit", Toast.LENGTH_SHORT).show();
            // The runnable clears the flag after 2000 ms. onDestroy removes it so that it cannot
            // run after the activity is gone.
            handler.postDelayed(resetExitRunnable, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_abs);

        Objects.requireNonNull(i()).d();

        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);

        viewWallpaperButton = findViewById(R.id.viewwallpaper);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        viewWallpaperButton.startAnimation(shakeAnimation);
        viewWallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startActivity;

                // Before API level M the wallpaper-support check is skipped and the wallpaper
                // screen always opens.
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

        r transaction = new a.m.a.a_2((k) f());
        transaction.a(R.id.fragment_container, new MoreAppsFragment(), null, 1);
        transaction.a();

        // The update manager must be assigned here, because onResume dereferences it and onResume
        // follows onCreate.
        updateManager = t.a(this).f.a();

        // Checks that the platform will allow the specified type of update.
        updateManager.a().a(d_2.a, (b.d.b.d.a.h.b_2<b.d.b.d.a.a.a_2>) updateResult -> {
            // An update is requested only when the result code is 2 and c_2.a(1) yields a non-null
            // value.
            if (((b.d.b.d.a.a.r) updateResult).c == 2 &&
                    updateResult.a(b.d.b.d.a.a.c_2.a(1)) != null) {

                try {
                    // Request the update.
                    updateManager.a(updateResult, 1, this, 1);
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
        updateManager.a()
                .a(d_2.a, (b.d.b.d.a.h.b_2<b.d.b.d.a.a.a_2>) updateResult -> {

                    // A result code of 3 re-requests the update with the same arguments as in
                    // onCreate.
                    if (((b.d.b.d.a.a.r) updateResult).c == 3) {
                        try {
                            // Request the update.
                            updateManager.a(updateResult, 1, this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacks drops any pending exit-flag reset.
        if (handler != null) {
            handler.removeCallbacks(resetExitRunnable);

        }
    }
}
