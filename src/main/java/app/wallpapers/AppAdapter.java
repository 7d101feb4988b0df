/*
 * Binds a list of AppInfo entries to RecyclerView rows that show a name, rating text, a
 * circle-cropped icon loaded by Glide and a download button. The adapter holds the list and a
 * Context, and each bound row gets an AppClickListener that reads both back through the adapter.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter {

    /**
     * Positions index straight into this list, and AppClickListener reads it again at click time.
     */
    public ArrayList<AppInfo> apps;
    public Context context;

    public AppAdapter(ArrayList<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds rows itself; passing the parent still
        // lets the row's layout parameters resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_app_list_item_abs, parent, false);
        RecyclerView.ViewHolder holder = new AppViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((AppViewHolder)holder).name.setText(apps.get(position).name);
        ((AppViewHolder)holder).rating.setText(apps.get(position).rating);

        // The placeholder shows while the icon loads, and the error drawable replaces it when the
        // load fails, such as for a bad URL.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.w_custom_progressbar)
                .error(R.drawable.icon_android);

        try{
            RequestManager requestManager = Glide.with(context);
            String imageName = apps.get(position).iconUrl;
            // Drawable request for the icon URL
            RequestBuilder<Drawable> requestBuilder = requestManager.load(imageName);
            requestBuilder.apply(requestOptions).into(((AppViewHolder) holder).icon);

        }catch (Exception e){
            // If starting the request throws, the exception text is toasted and the fallback icon
            // is set directly, so the row still shows an image.
            Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
            ((AppViewHolder)holder).icon.setImageResource(R.drawable.icon_android);
        }

        ((AppViewHolder)holder).download.setOnClickListener(new AppClickListener(this, position));


    }


    /**
     * Child views are looked up once per inflated row, and binding reuses them.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView rating;
        public ImageView icon;
        public Button download;
        public AppViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.app_icon);
            name = v.findViewById(R.id.app_name);
            rating = v.findViewById(R.id.app_rate_score);
            download = v.findViewById(R.id.download);
        }
    }
}
