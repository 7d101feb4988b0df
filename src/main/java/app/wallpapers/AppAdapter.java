package app.wallpapers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import b.c.a.b_2;
import b.c.a.j;
import b.c.a.n.p.c.i;
import b.c.a.n.p.c.l;
import b.c.a.r.e_2;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.d_2 {

    public ArrayList<AppInfo> apps;
    public Context context;

    public AppAdapter(ArrayList<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;

    }

    @Override
    public int a() {
        // The row count always equals the list size, so an empty list shows no rows.
        return apps.size();
    }
    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_app_list_item_abs, parent, false);
        // The row view is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        RecyclerView.z holder = new AppViewHolder(v);
        return holder;
    }

    @Override
    public void a(RecyclerView.z holder, int position) {

        ((AppViewHolder)holder).name.setText(apps.get(position).name);
        ((AppViewHolder)holder).rating.setText(apps.get(position).rating);

        // A new options object is built for every bind; the progress and default icon drawables
        // are passed to the icon request below.
        e_2 requestOptions = new e_2()
                .b(l.c, new i())
                .b(R.drawable.w_custom_progressbar)
                .a(R.drawable.icon_android);

        try{
            j requestManager = b_2.b(context);
            String imageName = apps.get(position).iconUrl;
            // A missing request manager ends with a NullPointerException, which the catch below
            // handles.
            if (requestManager == null) {
                throw null;
            }
            // Drawable request for the icon URL
            b.c.a.i requestBuilder = new b.c.a.i(requestManager.b_4, requestManager, Drawable.class, requestManager.c);
            requestBuilder.G = imageName;
            requestBuilder.J = true;
            // The URL is loaded straight into the row's icon view, so a recycled row drops its
            // earlier request for the new one.
            requestBuilder.a(requestOptions).a(((AppViewHolder) holder).icon);

        }catch (Exception e){
            // Any failure shows the exception text to the user as a short toast and puts the
            // default icon in place.
            Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
            ((AppViewHolder)holder).icon.setImageResource(R.drawable.icon_android);
        }

        ((AppViewHolder)holder).download.setOnClickListener(new AppClickListener(this, position));


    }


    public static class AppViewHolder extends RecyclerView.z {
        public TextView name;
        public TextView rating;
        public ImageView icon;
        public Button download;
        public AppViewHolder(View v) {
            super(v);
            icon =  (ImageView) v.findViewById(R.id.app_icon);
            name = (TextView) v.findViewById(R.id.app_name);
            rating = (TextView) v.findViewById(R.id.app_rate_score);
            download = (Button) v.findViewById(R.id.download);
        }
    }
}
