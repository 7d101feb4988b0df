/*
 * Shows a fixed catalogue of other wallpaper apps as a vertical scrolling list. Each time the view
 * is created it builds a fresh list of 31 AppInfo entries in code, wraps them in an AppAdapter
 * with the host's Context, and attaches that adapter to the layout's RecyclerView. Rows appear in
 * insertion order, and a tap on a row's button is handled by AppClickListener using that row's
 * package name.
 */
package app.wallpapers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;

import java.util.ArrayList;

/**
 * The fragment holds no fields, so nothing carries over between view creations; all row data lives
 * in the adapter built inside onCreateView.
 */
public class MoreAppsFragment extends Fragment{



    /**
     * Runs on each view creation, such as after a configuration change, so the list, adapter and
     * layout manager are rebuilt and fully wired before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_main_fragment_abs, container, false);


        // A new list per call keeps entries from piling up across repeated view creations; the
        // adapter keeps this same list as its data.
        ArrayList<AppInfo> appList = new ArrayList<>();
        // Each entry passes name, rating text, store package id and icon URL in that constructor
        // order; this first entry becomes adapter position 0, the top row.
        appList.add(new AppInfo("Huawei P Wallpaper", "4.7", "com.huawei.p8.p9.p10.p20andp30.pseries.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_huaweip.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        appList.add(new AppInfo("Flower Wallpaper", "4.2", "com.daisy.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_flower.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Fruit Wallpaper", "4.6", "com.free.fruit.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_fruit.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));


        // In each icon URL the object path is percent-encoded as one segment, with %20 for the
        // space and %2F for the slash, and alt=media asks the storage service for the file itself
        // rather than its metadata.
        appList.add(new AppInfo("House Wallpaper", "4.5", "com.house.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_house.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("ios 11 Wallpaper", "4.5", "com.wallpaperforiphone.ios11.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_ios11.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        appList.add(new AppInfo("Iphone Wallpaper", "4.3", "com.iphonexs.xr.iphone8.ios11.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_iphone.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Honor Magic 2 Wallpaper", "4.4", "com.Huawei.Honor.Magic2.Wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_magic2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        appList.add(new AppInfo("Huawei M 10 Wallpaper", "4.5", "com.huawei.mate10.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_mate10.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        // Package ids go into the store URI exactly as written here, mixed case included.
        appList.add(new AppInfo("Huawei M 20 Wallpaper", "4.3", "com.huaweimate20wallpaper.Huwei.Mate20.Lite.Stock.Wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_mate20.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Miui 9 Wallpaper", "4.2", "com.xaomi.miui9.stock.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_miui9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Neon Wallpaper", "4.4", "com.hd.neon.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_neon.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));


        appList.add(new AppInfo("Nova 4 Wallpaper", "4.3", "com.huawei.nova4.mediapad.t5.stock.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_nova4.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Oneplus 6 Wallpaper", "4.3", "com.oneplus6.wallpaper.best.hd.wallpaper.store", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_o6.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Oppo R17 Wallpaper", "4.3", "com.oppo.r17pro.f9pro.a3s.stock.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_oppor17.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        appList.add(new AppInfo("Huawei P30 Wallpaper", "4.6", "com.huaweip30.p30pro.stock.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_p30.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        // Ratings are kept as strings and shown as written, so "4.6" here is never parsed,
        // compared or used to sort the list.
        appList.add(new AppInfo("Samsung A8 Wallpaper", "4.6", "com.samsunga8.samsunga8plus.samsunga5a7.stock.wallpaper2018", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_sa8.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Samsung A Wallpaper", "4.4", "com.samsung.a10.a20.a30.a40.a50.a60.a70.a80.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_sam_a.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        appList.add(new AppInfo("Samsung M Wallpaper", "4.4", "com.m10.m20.m30.m40.samsung.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_sam_m_series.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Samsung Note 9 Wallpaper", "4.5", "com.samsung.galaxy.a9.Note9.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_samnote9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Samsung Wallpaper", "4.5", "com.popular.samsung.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_samsung.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Samsung S9 Wallpaper", "4.4", "com.samsung.s9.s9plus.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_ss9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        appList.add(new AppInfo("Stone Wallpaper", "4.4", "com.stonewallpaper.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_stone.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Huawei V20 Wallpaper", "4.3", "com.Huawei.Honor.View20.Stock.Wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_view20.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Sony Xperia Z Wallpaper", "4.6", "com.xperia.z1.z2.z3.z4.z5.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_xperia.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        appList.add(new AppInfo("Samsung S Wallpaper", "4.7", "com.samsung.s20.s10.s9.s8.s7.s6.s5.s4.s3.Wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_sam_s.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        // A rating of "5.0" displays as is; nothing checks that a rating falls within any range.
        appList.add(new AppInfo("Solid Color Wallpaper", "5.0", "com.solid.gradient.color.wallpapers.backgrounds", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_solid.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));


        appList.add(new AppInfo("Asus Zenfone Wallpaper", "4.6", "com.asus.zenfone456.maxm2.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_asus.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Lock Screen Wallpaper", "4.0", "com.lock.screen.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_lock.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Oppo Reno Wallpaper", "5.0", "com.oppo.reno2.reno3pro.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_oppo_reno.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        appList.add(new AppInfo("Samsung J Wallpaper", "4.5", "com.samsung.j2.j3.j5.j6.j7.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_samj.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));

        // This last entry is position 30, the bottom row, and getItemCount returns 31 for this
        // list.
        appList.add(new AppInfo("Abstract Wallpaper", "4.4", "com.best.android.wallpapers", "https://firebasestorage.googleapis.com/v0/b/sample-project.example/o/App%20Icon%2Ficon_abstract.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"));



        // The inflated layout must contain a RecyclerView under this id, or findViewById returns
        // null and the calls below throw.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The fragment is attached while its view is being created, so getContext returns the host
        // Activity; AppClickListener later casts this Context to Activity to find the Snackbar's
        // anchor view.
        Context activityContext = getContext();
        AppAdapter appAdapter = new AppAdapter(appList, activityContext);
        // The list never changes after setup, so declaring a fixed size lets RecyclerView skip
        // re-measuring itself when adapter content changes.
        recyclerView.setHasFixedSize(true);
        // The list is vertical and not reversed, so position 0 sits at the top and rows stack
        // downward in list order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Stops the list from dispatching nested scroll events, so a nested-scrolling parent, if
        // the layout has one, does not scroll along with it.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is set after the layout manager, so the first layout pass has both; rows are
        // then created and bound as they scroll into view.
        recyclerView.setAdapter(appAdapter);

        // From here on, the adapter and its list are reachable only through the RecyclerView
        // inside the returned view.
        return view;
    }

}
