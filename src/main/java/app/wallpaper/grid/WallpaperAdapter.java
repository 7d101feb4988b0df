/*
 * Binds a list of drawable resource ids to a grid of image cells. Each new view holder inflates
 * one cell layout. Binding loads the image through Glide, with a progress placeholder and an error
 * image, and attaches a listener that opens the full-image screen for that position. The context
 * passed in serves both the Glide loads and, through ItemClickListener, the activity start.
 */
package app.wallpaper.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public ArrayList<WallpaperItem> items;
    public Context context;

    public WallpaperAdapter(ArrayList<WallpaperItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_abs, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder.
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.w_custom_progressbar)
                .error(R.drawable.ic_error);
        Glide.with(context)
                .load(Integer.valueOf(items.get(position).resourceId))
                .apply(requestOptions)
                .into(imageHolder.image);
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position so recycled cells open the right item.
        imageHolder.image.setOnClickListener(new ItemClickListener(this, position));
    }
}
