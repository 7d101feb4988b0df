/*
 * Handles a dialog's rate button. With a network connection it opens the app's store page through
 * a browsable view intent, records in the "rate" preferences that rating happened, and shows a
 * toast. Without a connection it shows a network-error snackbar instead.
 */
package app.wallpaper.grid;

import app.AppState;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;

public class RateClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AbsFullImageActivity activity;

    public RateClickListener(AbsFullImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean connected = AppState.isNetworkConnected(activity.getApplicationContext());

        if (connected) {
            // The link is built from the running package name, so it follows whatever application
            // id the build uses.
            String linkAppMarket = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            marketIntent.setData(Uri.parse(linkAppMarket));
            activity.startActivity(marketIntent);
            SharedPreferences ratingPreferences = activity.getSharedPreferences("rate", Context.MODE_PRIVATE);
            SharedPreferences.Editor ratingPreferencesEditor = ratingPreferences.edit();
            ratingPreferencesEditor.putInt("ratting", 1);
            // apply writes the flag asynchronously, so the click does not wait on disk.
            ratingPreferencesEditor.apply();
            Toast.makeText(activity.getApplicationContext(), "ratting store", Toast.LENGTH_LONG).
                    show();
        } else {
            activity.showSnackbar(activity.getString(R.string.network_error), R.color.red, 2000);
        }
        // Placed after both branches so the dialog closes whether or not the store page could be
        // opened.
        dialog.dismiss();
    }
}
