package coil3.memory;

/**
 * App class under a library name (the image library is not a dependency): the two views of one
 * item_imageview row, read by HorizontalViewHolder. weakMemoryCache is the FrameLayout root and
 * cache the ImageView.
 */
public final class RealStrongMemoryCache {
    // Which caller built it (AlertAdapter passes 8)
    public final int kind;
    public final Object weakMemoryCache;
    public final Object cache;

    /** The last argument is passed by AlertAdapter as false and is not kept. */
    public RealStrongMemoryCache(int kind, Object weakMemoryCache, Object cache, boolean unused) {
        this.kind = kind;
        this.weakMemoryCache = weakMemoryCache;
        this.cache = cache;
    }
}
