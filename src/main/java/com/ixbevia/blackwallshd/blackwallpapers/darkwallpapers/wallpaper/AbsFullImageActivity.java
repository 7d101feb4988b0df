/*
 * Shows the app's wallpapers full screen in a swipeable pager and offers share, save, "set as",
 * home-screen and lock-screen actions from a circular menu. The pager position picks an entry of
 * ThumbnailIds.ids, and every task reads viewPager.getCurrentItem() to find the image it acts on.
 * Share, save and set-as first go through a storage-permission request. Save and the
 * wallpaper-setting tasks run as AsyncTasks, bump a persisted action counter, and then call
 * showRatingDialog, which may show an interstitial ad or the rating dialog. A banner ad and a
 * shared interstitial in AppState are loaded in onCreate and follow the activity lifecycle.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper;

import app.AppState;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdLoader;
import app.wallpaper.grid.DismissListener;
import app.wallpaper.grid.RateClickListener;
import app.wallpaper.grid.ThumbnailIds;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.hitomi.cmlibrary.CircleMenu;
import com.hitomi.cmlibrary.OnMenuSelectedListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Inner task and adapter classes are non-static, so they read and write this activity's fields
 * directly, for example actionCount, tempFile and viewPager.
 */
public class AbsFullImageActivity extends AppCompatActivity {
    /**
     * Vibration length in milliseconds, used as haptic feedback each time showRatingDialog runs.
     */
    public int vibrateDuration = 40;
    public AdView mAdView;
    public File tempFile;
    /**
     * Exactly one of these three flags is set true by the menu listener before
     * requestStoragePermissions, and the permission callback reads them to pick the action.
     */
    public boolean saveRequested;
    public boolean shareRequested;
    public boolean setAsRequested;
    /**
     * Loaded from the "rate" preferences under "ratting"; a stored value of 1 stops the rating
     * dialog from being offered.
     */
    public int rating;
    public ViewPager viewPager;
    public ImageView imageView;
    public Vibrator vibrator;
    /**
     * Set to 123 once the delayed interstitial runnable in showRatingDialog has run; onBackPressed
     * skips its own interstitial while it holds that value.
     */
    public int exitAdShown = 0;
    /**
     * Count of completed actions, persisted in the "preference" file under "key" so it survives
     * restarts; showRatingDialog resets it to 0 once it reaches 5.
     */
    public int actionCount = 0;

    /**
     * Holds the last random draw from showRatingDialog, 0 or 1, compared against adTrigger.
     */
    public int randomChoice;

    /**
     * Fixed target value for the random draws: with nextInt(2) it matches half the time, with
     * nextInt(3) in onBackPressed one time in three.
     */
    public int adTrigger = 1;

    /**
     * Its public status field is read and written directly by onBackPressed to detect and close an
     * open menu.
     */
    public CircleMenu circleMenu;

    /**
     * color is a color resource id resolved through getResources(), and duration is passed
     * straight to Snackbar.make, so callers here pass 2000 ms.
     */
    public void showSnackbar(String msg, int color, int duration)
    {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msg, duration);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(color));
        snackbar.show();
    }

    /**
     * Called after an action finishes, on the UI thread from onPostExecute. With no network it
     * only vibrates; otherwise it either schedules the interstitial, shows the rating dialog, or
     * just vibrates, in that order of preference.
     */
    public void showRatingDialog()
    {
        // The rating is re-read on each call, so a value stored elsewhere, for example by
        // RateClickListener, takes effect without restarting the activity.
        SharedPreferences prefs = getSharedPreferences("rate", Context.MODE_PRIVATE);
        rating = prefs.getInt("ratting", 0);

        // The network check comes first, so an offline user never sees an ad or the rating dialog,
        // only the vibration.
        boolean isOnline = AppState.isNetworkConnected(getApplicationContext());
        Random random = new Random();
        // A new draw on every call, for example 1 matches adTrigger and goes to the ad branch,
        // while 0 falls through to the rating check.
        randomChoice = random.nextInt(2);

        if(!isOnline)
        {
            // Feedback still happens offline, so the user sees the action acknowledged even when
            // no ad or dialog follows.
            vibrator.vibrate(vibrateDuration);
        }
        else
        {
            // adTrigger is 1 and randomChoice is 0 or 1, so this branch is taken about half the
            // time when the interstitial is loaded. Otherwise the rating branch below gets its
            // chance.
            if(AppState.interstitialAd.isLoaded() && adTrigger == randomChoice)
            {
                vibrator.vibrate(vibrateDuration);

                Handler handler=new Handler();
                Runnable runnableCode = new Runnable() {
                    @Override
                    public void run() {
                        exitAdShown = 123;

                        if (AppState.interstitialAd.isLoaded())
                            AppState.interstitialAd.show();
                    }
                };
                // The one-second delay lets the vibration start before the runnable runs. The
                // runnable checks the interstitial again because the state may change during the
                // delay.
                handler.postDelayed(runnableCode, 1000);
            }
            else if(rating != 1 && actionCount >= 5)
            {
                // The counter is reset and written back before the dialog shows, so five more
                // actions are needed before it can appear again even if the user cancels.
                actionCount = 0;
                SharedPreferences sharedPreferences1 = getSharedPreferences("preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.putInt("key", actionCount);
                editor.apply();

                vibrator.vibrate(vibrateDuration);

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this);
                // Inflated with a null parent because the AlertDialog supplies its own container
                // through setView.
                View mView = getLayoutInflater().inflate(R.layout.ratting_dialog_abs, null);
                final Button cancelButton = mView.findViewById(R.id.cancel);
                final Button submitButton = mView.findViewById(R.id.submit);
                TextView title = mView.findViewById(R.id.txt1);
                title.setText(getString(R.string.title) +" "+getString(R.string.app_name)+"?");
                builder.setView(mView);
                // Calling setCancelable(false) further down leaves only the two buttons to close
                // the dialog.
                final AlertDialog dialog = builder.create();

                // The window only exists once create() has run, so the animation style is set
                // after create and before show.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                dialog.show();

                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);


                // Both listeners receive the activity and the dialog, so they can dismiss the
                // dialog and act on the activity.
                cancelButton.setOnClickListener(new DismissListener(AbsFullImageActivity.this, dialog));
                submitButton.setOnClickListener(new RateClickListener(AbsFullImageActivity.this, dialog));
            }
            else
            {
                // Reached when online but neither the ad nor the rating case applies, for example
                // with fewer than five actions.
                vibrator.vibrate(vibrateDuration);
            }
        }
    }

    /**
     * A back press first closes an open circle menu; only with the menu closed does it finish the
     * activity. Either way it may then show an interstitial and always calls ExitHandler.onExit.
     */
    @Override
    public void onBackPressed() {
        // status 2 means the circle menu is open, 32 closes it
        boolean isMenuOpened = circleMenu.status == 2;
        if (isMenuOpened) {
            if (circleMenu.status == 2) {
                circleMenu.status = 32;
                circleMenu.closeMenu();
            }
        } else {
            finish();
        }

        // A local draw shadowing the field, with three outcomes, so the exit ad fires for a draw
        // of 1 out of 0, 1 or 2.
        Random random = new Random();
        int randomChoice = random.nextInt(3);

        // Skips the exit ad when the post-action ad runnable already ran in this activity, so the
        // user does not get two interstitials in one visit.
        if(exitAdShown != 123)
        {
            if(adTrigger == randomChoice)
            {
                if (AppState.interstitialAd.isLoaded())
                    AppState.interstitialAd.show();
            }
        }

        // Runs for every back press, including one that only closed the menu.
        ExitHandler.onExit();
    }

    /**
     * Sets up ads, restores the action counter, opens the pager at the page passed in the
     * launching intent, and builds the circle menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullimage_abs);

        // requireNonNull makes a theme without an action bar fail here with an exception instead
        // of later.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // One of two interstitial unit ids is picked at random, index 0 or 1 from nextInt(2).
        String[] interstitialAdUnits = {getString(R.string.interstitial_Ads), getString(R.string.interstitial_seconds_Ads)};
        int rand = new Random().nextInt(2);

        // A new interstitial replaces the one in the static AppState field each time this activity
        // is created, and the other methods always use that shared instance.
        AppState.interstitialAd = new InterstitialAd(this);
        AppState.interstitialAd.setAdUnitId(interstitialAdUnits[rand]);

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        AppState.interstitialAd.loadAd(interstitialRequest);

        AppState.interstitialAd.setAdListener(new AdLoader());

        // Restores the persisted count so showRatingDialog keeps counting across visits.
        SharedPreferences sharedPreferences2 = getSharedPreferences("preference", Context.MODE_PRIVATE);
        actionCount = sharedPreferences2.getInt("key", 0);

        // The banner is created in code and added to this container, so the layout only needs to
        // provide the container.
        final FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        this.mAdView = new AdView(this);
        this.mAdView.setAdUnitId(getString(R.string.banner_Ad));
        frameLayout.addView(this.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();


        // The adaptive banner size needs the screen width in dp, worked out below from the pixel
        // width and density.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Width in dp is pixels divided by density, for example 1080 px at density 2.75 gives
        // 392.7, truncated to 392 by the int cast.
        int adWidth = (int) (adWidthPixels/density);

        // The ad size must be set before loadAd; it adapts to the current orientation only, so a
        // later rotation does not resize this banner.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        this.mAdView.setAdSize(adSize);
        this.mAdView.loadAd(adRequest);


        // The launching intent must carry an "id" extra; getExtras returns null without extras,
        // and a missing "id" reads as 0.
        Bundle bundle = getIntent().getExtras();
        int i = bundle.getInt("id");

        viewPager = findViewById(R.id.viewPager);
        // The adapter is set before setCurrentItem, so position i lies inside 0 to
        // ThumbnailIds.ids.length - 1 and the pager can move to it.
        viewPager.setAdapter(new ImagePagerAdapter(this));
        viewPager.setCurrentItem(i);

        // Used by showRatingDialog for haptic feedback after each action.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        circleMenu = findViewById(R.id.circle_menu);

        // On Android 6.0 and below there are four submenu items, so the lock-screen entry at index
        // 4 cannot be chosen there; newer versions add it as a fifth item.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
        {
            circleMenu.setMainMenu(Color.parseColor(getString(R.string.circleButton)), R.drawable.ic_add, R.drawable.ic_close);

            circleMenu.addSubMenu(Color.parseColor(getString(R.string.first_button)), R.drawable.ic_share);
            circleMenu.addSubMenu(Color.parseColor(getString(R.string.second_button)), R.drawable.ic_download);
            circleMenu.addSubMenu(Color.parseColor(getString(R.string.third_button)), R.drawable.ic_phone);
            circleMenu.addSubMenu(Color.parseColor(getString(R.string.four_button)), R.drawable.ic_wallpaper);
        }
        else
        {
            circleMenu.setMainMenu(Color.parseColor(getString(R.string.circleButton)), R.drawable.ic_add, R.drawable.ic_close);

            circleMenu.addSubMenu(Color.parseColor(getString(R.string.first_button)), R.drawable.ic_share);
            circleMenu.addSubMenu(Color.parseColor(getString(R.string.second_button)), R.drawable.ic_download);
            circleMenu.addSubMenu(Color.parseColor(getString(R.string.third_button)), R.drawable.ic_phone);
            circleMenu.addSubMenu(Color.parseColor(getString(R.string.four_button)), R.drawable.ic_wallpaper);
            circleMenu.addSubMenu(Color.parseColor(getString(R.string.five_button)), R.drawable.ic_lock);
        }

        // The index is the submenu's position in the order added above: share, download, "set as"
        // phone icon, wallpaper, lock.
        circleMenu.onMenuSelectedListener = new OnMenuSelectedListener() {
            @Override
            public void onMenuSelected(int index) {
                // 0 share, 1 save and 2 set as need storage first; 3 and 4 set the wallpaper.
                if (index <= 2) {
                    shareRequested = index == 0;
                    saveRequested = index == 1;
                    setAsRequested = index == 2;
                    requestStoragePermissions();
                } else if (index == 3) {
                    // From Android 7.0 up, index 3 sets only the home screen through the
                    // FLAG_SYSTEM task; below that, the task without a flag is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        new HomeScreenWallpaperTask(AbsFullImageActivity.this).execute();
                    else
                        new HomeAndLockWallpaperTask(AbsFullImageActivity.this).execute();
                } else {
                    // Only reachable on Android 7.0 and above, because index 4 exists only when
                    // the fifth submenu item was added.
                    new LockScreenWallpaperTask(AbsFullImageActivity.this).execute();
                }
            }
        };
    }

    /**
     * Asks for both storage permissions and then runs the action chosen by the three request
     * flags. The callback runs after the user responds, or at once if the permissions are already
     * granted.
     */
    public void requestStoragePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    // Runs on the main thread. Save and share hand their work to an AsyncTask,
                    // while "set as" writes the file and starts the chooser inline.
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                        AbsFullImageActivity absFullImageActivity = AbsFullImageActivity.this;

                        if (absFullImageActivity.saveRequested) {
                            new SaveImageTask(AbsFullImageActivity.this).execute();
                        }
                        else if (absFullImageActivity.shareRequested) {

                            new ShareImageTask(AbsFullImageActivity.this).execute();
                        }
                        else if (absFullImageActivity.setAsRequested) {

                            // The page shown at the moment permission was resolved decides which
                            // image is sent out.
                            int currentIndex = absFullImageActivity.viewPager.getCurrentItem();

                            Bitmap wallpaper = BitmapFactory.decodeResource(absFullImageActivity.getResources(), ThumbnailIds.ids[currentIndex]);

                            // The temporary file goes in the shared Pictures directory; mkdirs
                            // creates it if it is missing and does nothing if it exists.
                            String folder_main = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).toString();

                            File wallpaperDirectory = new File(folder_main);
                            wallpaperDirectory.mkdirs();
                            absFullImageActivity.tempFile = new File(wallpaperDirectory, "temporary.jpg");

                            // Deleting first means createNewFile below makes a fresh file, and the
                            // JPEG replaces any earlier temporary image from share or "set as".
                            if (absFullImageActivity.tempFile.exists()) {
                                absFullImageActivity.tempFile.delete();
                            }

                            try
                            {
                                absFullImageActivity.tempFile.createNewFile();

                                FileOutputStream fileOutputStream = new FileOutputStream(absFullImageActivity.tempFile);
                                wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();

                                // The authority is the package name plus ".provider", so it must
                                // match the FileProvider declared for the app or getUriForFile
                                // throws.
                                Uri wallUri = FileProvider.getUriForFile(absFullImageActivity, absFullImageActivity.getApplicationContext().getPackageName() + ".provider", absFullImageActivity.tempFile);

                                // ATTACH_DATA with an image type lets the user pick any app that
                                // can use an image, such as a wallpaper or contact-photo picker.
                                // The read-URI grant lets that app open the content URI.
                                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(wallUri, "image/*");
                                intent.putExtra("mimeType", "image/*");
                                absFullImageActivity.startActivity(Intent.createChooser(intent, "Set as"));
                            } catch (IOException e) {
                                absFullImageActivity.showSnackbar("Wallpaper Set Failed please Allow storage permission", R.color.red, 2000);
                                e.printStackTrace();
                            }
                        }
                    }

                    // Continues straight to the system permission prompt without showing any
                    // explanation first.
                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    // Dexter reports request errors here, for example a second permission request
                    // started while one is still running; the user sees the error in a short
                    // toast.
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(getApplicationContext(), "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
                    }
                })
                .check();
    }



    /**
     * Writes the current page as a JPEG into the app's own folder under Pictures, adds it to the
     * media index, counts the action, and afterwards calls showRatingDialog.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<String, Void, Void>
    {
        public ProgressDialog mProgressDialog;
        public Context context;
        /**
         * The context is only used to build the progress dialog, so it must be an activity context
         * for the dialog to show.
         */
        public SaveImageTask(Context cntx)
        {
            context = cntx;
        }
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Made non-cancelable, so the dialog stays up until onPostExecute dismisses it.
            mProgressDialog = new ProgressDialog(context);

            mProgressDialog.setMessage("Downloading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();
        }

        /**
         * Runs off the UI thread; the String arguments are not used.
         */
        public Void doInBackground(String... aurl)
        {
            AbsFullImageActivity absFullImageActivity = AbsFullImageActivity.this;

            int currentIndex = absFullImageActivity.viewPager.getCurrentItem();

            String path = String.valueOf(currentIndex);

            Bitmap icon = BitmapFactory.decodeResource(absFullImageActivity.getResources(), ThumbnailIds.ids[currentIndex]);

            // The target is Pictures/<developer_name>/<app_name>, built from string resources.
            String folder_main = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString() + "/"+getString(R.string.developer_name)+"/"+getString(R.string.app_name);

            File filepath = new File(folder_main);
            filepath.mkdirs();
            // Names come from the page index, so page 7 is saved as "<app_name>7.jpg", and saving
            // the same page again replaces the older file.
            File imageFile = new File(filepath, getString(R.string.app_name) + path +".jpg");

            // Removing the older file first means createNewFile below always starts from an empty
            // file.
            if (imageFile.exists()) {
                imageFile.delete();
            }

            try
            {
                imageFile.createNewFile();

                FileOutputStream fileoutputstream = new FileOutputStream(imageFile);
                icon.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                fileoutputstream.flush();
                fileoutputstream.close();

                String localPath = imageFile.getAbsolutePath();

                // The counter is incremented and persisted only after the file has been written
                // and closed without an exception.
                AbsFullImageActivity.this.actionCount++;
                SharedPreferences sharedPreferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("key", actionCount);
                editor.apply();

                absFullImageActivity.showSnackbar(localPath, R.color.green, 2000);
            }
            catch (Exception e) {
                absFullImageActivity.showSnackbar("Wallpaper Save Failed please Allow storage permission", R.color.red, 2000);
                e.printStackTrace();
            }
            // The scan broadcast tells the media store about the file, so it appears in gallery
            // apps without a rescan of storage.
            Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri2 = Uri.fromFile(imageFile);
            scanFileIntent.setData(uri2);
            absFullImageActivity.sendBroadcast(scanFileIntent);

            return null;
        }

        /**
         * Runs on the UI thread, which lets showRatingDialog show its dialog or schedule the ad
         * there.
         */
        public void onPostExecute(Void unused) {
            mProgressDialog.dismiss();
            showRatingDialog();
        }
    }

    /**
     * The banner is destroyed before the superclass call, while the activity is still valid.
     */
    @Override
    public void onDestroy()
    {
        if (this.mAdView != null)
            this.mAdView.destroy();

        super.onDestroy();
    }

    /**
     * The banner pauses its refresh while the activity is not visible.
     */
    @Override
    public void onPause()
    {
        if (this.mAdView != null)
            this.mAdView.pause();

        super.onPause();
    }

    /**
     * The resume follows super.onResume, mirroring onPause, which pauses before the superclass
     * call.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (this.mAdView != null)
            this.mAdView.resume();
    }

    /**
     * Writes the current page to the shared temporary JPEG and opens a share chooser with the
     * image and a promotional text. Unlike saving and setting, it does not call showRatingDialog
     * afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    public class ShareImageTask extends AsyncTask<String, Void, Void> {
        public ProgressDialog mProgressDialog;
        public Context context;
        public ShareImageTask(Context cntx)
        {
            context = cntx;
        }

        public void onPreExecute()
        {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(context);

            mProgressDialog.setMessage("Processing, please wait...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();
        }

        /**
         * Runs off the UI thread; startActivity below is called from the background thread.
         */
        public Void doInBackground(String... aurl)
        {
            AbsFullImageActivity absFullImageActivity = AbsFullImageActivity.this;

            int currentIndex = absFullImageActivity.viewPager.getCurrentItem();

            Bitmap wallpaper = BitmapFactory.decodeResource(absFullImageActivity.getResources(), ThumbnailIds.ids[currentIndex]);

            String folder_main = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();

            File wallpaperDirectory = new File(folder_main);
            wallpaperDirectory.mkdirs();
            // The same "temporary.jpg" path is used by the "set as" path, so sharing overwrites
            // whatever image was last sent through either one.
            absFullImageActivity.tempFile = new File(wallpaperDirectory, "temporary.jpg");

            if (absFullImageActivity.tempFile.exists()) {
                absFullImageActivity.tempFile.delete();
            }

            try
            {
                absFullImageActivity.tempFile.createNewFile();

                FileOutputStream fileOutputStream = new FileOutputStream(absFullImageActivity.tempFile);
                wallpaper.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();

                // The content URI goes through the FileProvider, so the receiving app reads the
                // file without direct access to the path.
                Uri wallUri = FileProvider.getUriForFile(absFullImageActivity, absFullImageActivity.getApplicationContext().getPackageName() + ".provider", absFullImageActivity.tempFile);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // NEW_TASK is set on the share intent itself, while the chooser wrapping it is
                // started from the activity.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey Please Check "+getString(R.string.app_name) + " Application \n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, wallUri);
                shareIntent.setType("image/*");
                absFullImageActivity.startActivity(Intent.createChooser(shareIntent, "Share Wallpaper"));

                // Counted once the chooser has been started, not when the user actually completes
                // the share.
                AbsFullImageActivity.this.actionCount++;
                SharedPreferences sharedPreferences3 = getSharedPreferences("preference", Context.MODE_PRIVATE);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                editor3.putInt("key", actionCount);
                editor3.apply();
            }
            catch (Exception e)
            {
                absFullImageActivity.showSnackbar("Wallpaper Share Failed please Allow storage permission", R.color.red, 2000);
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Only closes the progress dialog; no rating or ad check follows a share.
         */
        public void onPostExecute(Void unused)
        {
            mProgressDialog.dismiss();
        }
    }
    /**
     * Supplies one full-screen, center-cropped ImageView per entry of ThumbnailIds.ids. Pages are
     * made and dropped on demand by the ViewPager.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public Context context;

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The page count equals the number of image ids, so every pager position is a valid
            // index into ThumbnailIds.ids.
            return ThumbnailIds.ids.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Page i shows ThumbnailIds.ids[i], so the pager position is the index the tasks read.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The activity's imageView field is overwritten for each created page. ViewPager also
            // builds neighbouring pages, so the field holds the most recently created page, not
            // necessarily the one on screen.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(ThumbnailIds.ids[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The returned key is the view itself, as isViewFromObject expects, so removing it
            // this way takes the page out of the pager.
            container.removeView((View) object);
        }
    }


    /**
     * Sets the current page as the home-screen wallpaper only, scaled to the size the wallpaper
     * manager asks for, then calls showRatingDialog. It is started only on Android 7.0 and above.
     */
    @SuppressLint("StaticFieldLeak")
    public class HomeScreenWallpaperTask extends AsyncTask<String, Void, Void>
    {
        public Context context;
        public ProgressDialog mProgressDialog;

        public HomeScreenWallpaperTask(Context cxt)
        {
            context = cxt;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(context);

            // Set progressdialog message
            mProgressDialog.setMessage("Home Screen Wallpaper Setting, please wait...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(true);
            // Show progressdialog
            mProgressDialog.show();
        }

        /**
         * Runs off the UI thread. It reads the screen size, asks the manager for its desired size,
         * scales the image to it and applies it with FLAG_SYSTEM.
         */
        public Void doInBackground(String... aurl) {
            AbsFullImageActivity absFullImageActivity = AbsFullImageActivity.this;

            int currentIndex = absFullImageActivity.viewPager.getCurrentItem();

            DisplayMetrics metrics = new DisplayMetrics();
            absFullImageActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics) ;

            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            WallpaperManager myWP = WallpaperManager.getInstance(absFullImageActivity);

            // The hint is given before reading the desired minimums, so the values read below
            // reflect this screen where the launcher does not ask for a wider size.
            myWP.suggestDesiredDimensions(width, height);

            // These are the dimensions the bitmap is scaled to, for example 1080 by 2340 on a
            // 1080x2340 screen if the hint is kept.
            int desiredMinimumWidth = myWP.getDesiredMinimumWidth();
            int desiredMinimumHeight = myWP.getDesiredMinimumHeight();

            // The image resource is opened as a raw stream and decoded at its stored size, with no
            // sampling.
            InputStream in = absFullImageActivity.getResources().openRawResource(ThumbnailIds.ids[currentIndex]);

            Bitmap mBitmap = BitmapFactory.decodeStream(in);

            // The scale ignores the aspect ratio, with filtering on, so an image whose ratio
            // differs from the target is stretched to fit.
            Bitmap image = Bitmap.createScaledBitmap(
                    mBitmap,
                    desiredMinimumWidth,
                    desiredMinimumHeight,
                    true);

            try {
                in.close();
                // The four-argument setBitmap and isSetWallpaperAllowed both exist from Android
                // 7.0 on, so all setting and counting happens inside this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if(myWP.isSetWallpaperAllowed())
                    {
                        myWP.setBitmap(image, null, true, WallpaperManager.FLAG_SYSTEM);
                        absFullImageActivity.showSnackbar(absFullImageActivity.getString(R.string.set_success), R.color.green, 2000);
                    }
                    else
                    {
                        // The toast is posted to the UI thread because this code runs on the
                        // background thread.
                        absFullImageActivity.runOnUiThread(() -> Toast.makeText(absFullImageActivity.getApplicationContext(), "Sorry your Device Do not Allow Set Wallpaper", Toast.LENGTH_LONG).show());
                    }

                    // The counter goes up even when the device refuses the wallpaper, because the
                    // increment sits outside the allowed check.
                    AbsFullImageActivity.this.actionCount++;
                    SharedPreferences sharedPreferences4 = getSharedPreferences("preference", Context.MODE_PRIVATE);
                    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor4 = sharedPreferences4.edit();
                    editor4.putInt("key", actionCount);
                    editor4.apply();
                }
            } catch (IOException e) {
                absFullImageActivity.showSnackbar(absFullImageActivity.getString(R.string.set_faild), R.color.red, 2000);
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Closes the progress dialog before the rating check, so the two dialogs never overlap.
         */
        @Override
        public void onPostExecute(Void unused) {
            mProgressDialog.dismiss();
            showRatingDialog();
        }
    }

    /**
     * Sets the current page as the lock-screen wallpaper only, through FLAG_LOCK. It follows the
     * same steps as the home-screen task, and the menu reaches it only on Android 7.0 and above.
     */
    @SuppressLint("StaticFieldLeak")
    public class LockScreenWallpaperTask extends AsyncTask<String, Void, Void>
    {
        public Context context;
        public ProgressDialog mProgressDialog;

        public LockScreenWallpaperTask(Context cxt)
        {
            context = cxt;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(context);

            // Set progressdialog message
            mProgressDialog.setMessage("Lock Screen Wallpaper Setting, please wait...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(true);
            // Show progressdialog
            mProgressDialog.show();
        }

        /**
         * Same scaling as the home-screen task; only the flag and the messages differ.
         */
        public Void doInBackground(String... aurl)
        {
            AbsFullImageActivity absFullImageActivity = AbsFullImageActivity.this;

            int currentIndex = absFullImageActivity.viewPager.getCurrentItem();

            DisplayMetrics metrics = new DisplayMetrics();
            absFullImageActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics) ;

            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            WallpaperManager myWP = WallpaperManager.getInstance(absFullImageActivity);

            myWP.suggestDesiredDimensions(width, height);

            int desiredMinimumWidth = myWP.getDesiredMinimumWidth();
            int desiredMinimumHeight = myWP.getDesiredMinimumHeight();

            InputStream in = absFullImageActivity.getResources().openRawResource(ThumbnailIds.ids[currentIndex]);

            Bitmap mBitmap = BitmapFactory.decodeStream(in);

            Bitmap image = Bitmap.createScaledBitmap(
                    mBitmap,
                    desiredMinimumWidth,
                    desiredMinimumHeight,
                    true);

            try {
                in.close();
                // Below Android 7.0 nothing is set and nothing is counted, and the method returns
                // null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if(myWP.isSetWallpaperAllowed())
                    {
                        // FLAG_LOCK with a null crop rectangle applies the whole scaled bitmap to
                        // the lock screen, and the true argument lets it be restored as a backup.
                        myWP.setBitmap(image, null, true, WallpaperManager.FLAG_LOCK);
                        absFullImageActivity.showSnackbar(absFullImageActivity.getString(R.string.set_success_lock_screen), R.color.green, 2000);
                    }
                    else
                    {
                        absFullImageActivity.runOnUiThread(() -> Toast.makeText(absFullImageActivity.getApplicationContext(), "Sorry your Device Do not Allow Set Wallpaper", Toast.LENGTH_LONG).show());
                    }

                    AbsFullImageActivity.this.actionCount++;
                    SharedPreferences sharedPreferences11 = getSharedPreferences("preference", Context.MODE_PRIVATE);
                    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor11 = sharedPreferences11.edit();
                    editor11.putInt("key", actionCount);
                    editor11.apply();
                }
            } catch (IOException e) {
                absFullImageActivity.showSnackbar(absFullImageActivity.getString(R.string.set_failed_lock_screen), R.color.red, 2000);
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Dismisses the non-cancelable progress dialog, then gives the rating check its turn on
         * the UI thread.
         */
        public void onPostExecute(Void unused)
        {
            mProgressDialog.dismiss();
            showRatingDialog();
        }
    }

    /**
     * Used for the wallpaper entry below Android 7.0. It sets the wallpaper with the one-argument
     * setBitmap, which takes no home or lock flag, then calls showRatingDialog.
     */
    @SuppressLint("StaticFieldLeak")
    public class HomeAndLockWallpaperTask extends AsyncTask<String, Void, Void> {
        public Context context;
        public ProgressDialog mProgressDialog;

        public HomeAndLockWallpaperTask(Context cxt) {
            context = cxt;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            mProgressDialog = new ProgressDialog(context);

            // Set progressdialog message
            mProgressDialog.setMessage("Home and Lock Screen Wallpaper Setting, please wait...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(true);
            // Show progressdialog
            mProgressDialog.show();
        }

        /**
         * Scales the current page the same way as the other wallpaper tasks, then applies it
         * unless the device reports that setting wallpapers is not allowed.
         */
        public Void doInBackground(String... aurl) {
            AbsFullImageActivity absFullImageActivity = AbsFullImageActivity.this;

            int currentIndex = absFullImageActivity.viewPager.getCurrentItem();

            DisplayMetrics metrics = new DisplayMetrics();
            absFullImageActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics) ;

            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            WallpaperManager myWP = WallpaperManager.getInstance(absFullImageActivity);

            myWP.suggestDesiredDimensions(width, height);

            int desiredMinimumWidth = myWP.getDesiredMinimumWidth();
            int desiredMinimumHeight = myWP.getDesiredMinimumHeight();

            InputStream in = absFullImageActivity.getResources().openRawResource(ThumbnailIds.ids[currentIndex]);

            Bitmap mBitmap = BitmapFactory.decodeStream(in);

            Bitmap image = Bitmap.createScaledBitmap(
                    mBitmap,
                    desiredMinimumWidth,
                    desiredMinimumHeight,
                    true);

            try {
                in.close();
                // The version test comes first, so isSetWallpaperAllowed, which exists only from
                // Android 7.0, is never called on older devices thanks to short-circuit
                // evaluation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !myWP.isSetWallpaperAllowed())
                {
                    absFullImageActivity.runOnUiThread(() -> Toast.makeText(absFullImageActivity.getApplicationContext(), "Sorry your Device Do not Allow Set Wallpaper", Toast.LENGTH_LONG).show());
                }
                else
                {
                    // On devices below Android 7.0 this path always runs, since there is no
                    // allowed check to consult.
                    myWP.setBitmap(image);
                    absFullImageActivity.showSnackbar(absFullImageActivity.getString(R.string.home_lock_success), R.color.green, 2000);
                }

                // The counter goes up on both branches, including the one where the device
                // refuses.
                AbsFullImageActivity.this.actionCount++;
                SharedPreferences sharedPreferences11 = getSharedPreferences("preference", Context.MODE_PRIVATE);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor11 = sharedPreferences11.edit();
                editor11.putInt("key", actionCount);
                editor11.apply();
            } catch (IOException e) {
                absFullImageActivity.showSnackbar(absFullImageActivity.getString(R.string.home_lock_failed), R.color.red, 2000);
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread, so showRatingDialog can safely show the dialog or post the ad
         * runnable.
         */
        public void onPostExecute(Void unused) {
            mProgressDialog.dismiss();
            showRatingDialog();
        }
    }
}
