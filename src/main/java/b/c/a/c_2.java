/*
 * Mutable holder of Glide setup parts, typed as the engine, bitmap and array pools, memory and
 * disk caching, executors, connectivity monitoring, request listeners and per-class transition
 * options. Every field is public, and only a, k and l start with values.
 */
package b.c.a;

import com.bumptech.glide.load.engine.Engine;

import java.util.List;
import java.util.Map;

public final class c_2 {
    public Engine b;
    public com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool c;
    public com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool d;
    public com.bumptech.glide.load.engine.cache.MemoryCache e;
    public com.bumptech.glide.load.engine.executor.GlideExecutor f;
    public com.bumptech.glide.load.engine.executor.GlideExecutor g;
    public com.bumptech.glide.load.engine.cache.DiskCache.Factory h;
    public com.bumptech.glide.load.engine.cache.MemorySizeCalculator i;
    public com.bumptech.glide.manager.ConnectivityMonitorFactory j;
    public com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory m;
    public com.bumptech.glide.load.engine.executor.GlideExecutor n;
    public List<com.bumptech.glide.request.RequestListener<Object>> o;
    /**
     * a is final and starts as an empty ArrayMap, so entries are added to it rather than the map
     * being replaced.
     */
    public final Map<Class<?>, com.bumptech.glide.TransitionOptions<?, ?>> a = new androidx.collection.ArrayMap<>();
    public int k = 4;
    /**
     * l's default factory builds a fresh RequestOptions on each call, so each caller gets its own
     * instance.
     */
    public com.bumptech.glide.Glide.RequestOptionsFactory l = new com.bumptech.glide.Glide.RequestOptionsFactory() {
        @Override
        public com.bumptech.glide.request.RequestOptions build() {
            return new com.bumptech.glide.request.RequestOptions();
        }
    };
}
