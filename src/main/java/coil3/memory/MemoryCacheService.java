package coil3.memory;

/** Holds the object that a screen or service hands around under a kind number. */
public final class MemoryCacheService {
    public final int kind;
    public Object imageLoader;

    public MemoryCacheService(Object target, int kind) {
        this.imageLoader = target;
        this.kind = kind;
    }
}
