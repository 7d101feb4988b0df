/*
 * Opens the store listing for the row's package when the network check passes, and otherwise shows
 * a red Snackbar with a network error. The package name is read through the adapter at click time,
 * using the position captured when the row was bound.
 */
package app.wallpapers;

import app.AppState;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;
import com.google.android.material.snackbar.Snackbar;

public class AppClickListener implements View.OnClickListener {

    public final int position;
    public final AppAdapter adapter;

    public AppClickListener(AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        if(AppState.isNetworkConnected(adapter.context.getApplicationContext())){
            try {
                // The market scheme needs a store app to handle it; with none,
                // ActivityNotFoundException sends the same id to the web URL, e.g.
                // id=com.daisy.wallpapers in both.
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+adapter.apps.get(position).packageName)));
            }catch (ActivityNotFoundException anfe){
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ adapter.apps.get(position).packageName)));
            }
        }else{
            // The cast requires the adapter's Context to be an Activity; its content root anchors
            // the Snackbar.
            Snackbar snackbar = Snackbar
                    .make(((Activity)adapter.context).findViewById(android.R.id.content),
                            R.string.network_error, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(adapter.context.getResources().getColor(R.color.red));
            snackbar.show();

        }

    }
}
