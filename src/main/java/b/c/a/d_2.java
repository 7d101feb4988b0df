package b.c.a;

import android.content.Context;
import android.content.ContextWrapper;

import b.c.a.n.n.l;

import java.util.List;
import java.util.Map;

/**
 * Context that carries shared image-loading components and is always bound to the application
 * context.
 */
public class d_2 extends ContextWrapper {
    public static final k<?, ?> k = new a_2<>();
    public b.c.a.r.e_2 j;
    public final b.c.a.n.n.c0.b_2 a;
    public final h b;
    public final b.c.a.r.h.f_2 c;
    public final b_2.a_2 d;
    public final List<b.c.a.r.d_2<Object>> e;
    public final Map<Class<?>, k<?, ?>> f;
    public final l g;
    public final boolean h;
    public final int i;

    // Lazily creates the shared default request options.
    public synchronized b.c.a.r.e_2 a() {
        if (j == null) {
            if (d == null) {
                // Throws a NullPointerException when no defaults factory was supplied.
                throw null;
            }
            b.c.a.r.e_2 options = new b.c.a.r.e_2();
            options.u = true;
            j = options;
        }
        return j;
    }

    public d_2(Context context, b.c.a.n.n.c0.b_2 arrayPool, h registry, b.c.a.r.h.f_2 imageViewTargetFactory,
            b_2.a_2 defaultRequestOptionsFactory, Map<Class<?>, k<?, ?>> defaultTransitionOptions,
            List<b.c.a.r.d_2<Object>> defaultRequestListeners, l engine, boolean isLoggingRequestOriginsEnabled,
            int logLevel) {
        // Uses the application context so this long-lived object does not hold on to an activity.
        super(context.getApplicationContext());
        a = arrayPool;
        b = registry;
        this.c = imageViewTargetFactory;
        d = defaultRequestOptionsFactory;
        e = defaultRequestListeners;
        f = defaultTransitionOptions;
        this.g = engine;
        h = isLoggingRequestOriginsEnabled;
        this.i = logLevel;
    }
}
