// Stand-in for the ads SDK's banner size; it keeps the width in dp it is given.
package b.d.b.b.a;

import android.content.Context;

public final class f_2 {
    public final int width;

    private f_2(int width) {
        this.width = width;
    }

    // The adaptive banner size for a width in dp.
    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
