// Stand-in for the ads SDK's ad listener: a() is called when an interstitial closes.
package b.d.b.b.a;

public abstract class c_2 {
    public void a() {
    }
}
