// Stand-in for the ads SDK's banner view: no ad network is reached, nothing is fetched. It keeps
// the unit id, size and request it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.d.b.b.a.e_2;
import b.d.b.b.a.f_2;

public class AdView extends View {
    public String adUnitId;
    public f_2 adSize;
    public e_2 request;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A banner is as wide as it is allowed and 50 dp high.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    // Load.
    public void a(e_2 request) {
        this.request = request;
    }

    // Destroy.
    public void a() {
        request = null;
    }

    // Pause.
    public void b() {
        paused = true;
    }

    // Resume.
    public void c() {
        paused = false;
    }
}
