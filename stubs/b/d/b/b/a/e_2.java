// Stand-in for the ads SDK's ad request and its builder; d holds the test-device ids.
package b.d.b.b.a;

import java.util.HashSet;
import java.util.Set;

public final class e_2 {
    public final Set<String> d = new HashSet<>();

    public static final class a_2 {
        // The request being built.
        public final e_2 a = new e_2();

        // Build.
        public e_2 a() {
            return a;
        }
    }
}
