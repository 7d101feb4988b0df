/*
 * Builds the wallpaper grid screen. It wraps every id in ThumbnailIds.ids in a WallpaperItem and
 * shows them in a two-column RecyclerView through WallpaperAdapter. It then creates an adaptive
 * banner ad sized to the screen width and starts loading it, keeping the AdView in a field beyond
 * this method.
 */
package app.wallpaper.grid;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class WallpaperFragment extends Fragment {

    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.wallpaper_fragment_abs, container, false);
        RecyclerView  recyclerView = view.findViewById(R.id.recyclerView);
        final ArrayList<WallpaperItem> items = new ArrayList<>();

        // An ArrayIndexOutOfBoundsException while copying ids is shown as a short toast, and the
        // grid is built from the items added before it.
        try {
            for (int id: ThumbnailIds.ids) {
               items.add(new WallpaperItem(id));
           }
        } catch (ArrayIndexOutOfBoundsException e) {
            Toast.makeText(getContext(),String.valueOf(e),Toast.LENGTH_SHORT).show();
        }
        // Declares that the grid's own size does not depend on its contents, so RecyclerView can
        // skip relaying itself out when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setAdapter(new WallpaperAdapter(items,getContext()));
        // Nested scrolling is off so the list does not pass scroll deltas to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        ///// ads
        FrameLayout adContainerView = view.findViewById(R.id.ad_view_container);
        adView = new AdView(getContext());
        adView.setAdUnitId(getString(R.string.banner_Ad_First));

        adContainerView.addView(adView);

        // Build the ad request with a registered test device.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to density-independent units, which the adaptive size call expects; for
        // example, 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        getContext(), adWidth);
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        return view;
    }
}
