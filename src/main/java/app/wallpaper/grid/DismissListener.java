/*
 * Click handler that only closes the dialog it was given; the activity reference is stored but
 * onClick reads only the dialog.
 */
package app.wallpaper.grid;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;

public class DismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final AbsFullImageActivity activity;

    public DismissListener(AbsFullImageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
