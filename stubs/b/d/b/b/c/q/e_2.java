// Stand-in for the ads SDK's logger.
package b.d.b.b.c.q;

import android.util.Log;

public final class e_2 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
