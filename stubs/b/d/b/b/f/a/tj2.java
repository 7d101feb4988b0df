// Stand-in for the ads SDK's internal interstitial holder; e.w() tells whether a load is under way.
package b.d.b.b.f.a;

import android.os.RemoteException;

public final class tj2 {
    public final a_2 e = new a_2();

    public static final class a_2 {
        public boolean loading;

        public boolean w() throws RemoteException {
            return loading;
        }
    }
}
