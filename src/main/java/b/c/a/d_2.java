/*
 * A ContextWrapper around the application context that carries shared Glide parts. These are an
 * array pool, registry, image view target factory, default options factory, listeners, transition
 * options, engine and two settings, all fixed at construction, plus lazily built default request
 * options.
 */
package b.c.a;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.Engine;

import java.util.List;
import java.util.Map;

public class d_2 extends ContextWrapper {
    /**
     * One GenericTransitionOptions instance shared by every d_2.
     */
    public static final com.bumptech.glide.TransitionOptions<?, ?> k = new com.bumptech.glide.GenericTransitionOptions<>();
    public com.bumptech.glide.request.RequestOptions j;
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool a;
    public final com.bumptech.glide.Registry b;
    public final com.bumptech.glide.request.target.ImageViewTargetFactory c;
    public final com.bumptech.glide.Glide.RequestOptionsFactory d;
    public final List<com.bumptech.glide.request.RequestListener<Object>> e;
    public final Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> f;
    public final Engine g;
    public final boolean h;
    public final int i;

    // Lazily creates the shared default request options.
    public synchronized com.bumptech.glide.request.RequestOptions a() {
        // Synchronized, so concurrent first callers end up with a single instance; later calls
        // return the cached j.
        if (j == null) {
            if (d == null) {
                // If no factory d was supplied, throw null raises a NullPointerException and a()
                // fails on first use.
                throw null;
            }
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            // Locking makes the cached options reject later changes, so callers sharing j must
            // copy it before modifying.
            options.lock();
            j = options;
        }
        return j;
    }

    public d_2(Context context, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool, com.bumptech.glide.Registry registry, com.bumptech.glide.request.target.ImageViewTargetFactory imageViewTargetFactory,
            com.bumptech.glide.Glide.RequestOptionsFactory defaultRequestOptionsFactory, Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> defaultTransitionOptions,
            List<com.bumptech.glide.request.RequestListener<Object>> defaultRequestListeners, Engine engine, boolean isLoggingRequestOriginsEnabled,
            int logLevel) {
        // Wrapping the application context rather than the given one keeps no activity alive
        // through this object.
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
