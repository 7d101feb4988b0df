// Stand-in for the ads SDK's interstitial: no ad network is reached. A load request fills it at
// once; it stays loaded until shown, and a shown ad counts as closed at once.
package b.d.b.b.a;

import android.content.Context;

import b.d.b.b.f.a.tj2;

public final class j {
    public final tj2 a_6 = new tj2();
    public String adUnitId;
    public c_2 listener;
    public e_2 request;
    public boolean loaded;

    public j(Context context) {
    }

    // Unit id.
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Load.
    public void a(e_2 request) {
        a_6.e.loading = true;
        this.request = request;
        loaded = true;
        a_6.e.loading = false;
    }

    // Listener.
    public void a(c_2 listener) {
        this.listener = listener;
    }

    // Loaded?
    public boolean a() {
        return loaded;
    }

    // Show: only a loaded ad shows; it then closes and the listener hears of it.
    public void b() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.a();
    }
}
