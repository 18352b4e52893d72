package androidx.work.impl.model;

/**
 * Holds the views of one Wi-Fi list row (item_wifi): __db is the row's root card and
 * __insertionAdapterOfWorkTag the network name text. kind and flag record what the caller passed.
 */
public final class WorkTagDao_Impl {
    public final int kind;
    public final Object __db;
    public final Object __insertionAdapterOfWorkTag;
    public final boolean flag;

    public WorkTagDao_Impl(int kind, Object db, Object insertionAdapterOfWorkTag, boolean flag) {
        this.kind = kind;
        this.__db = db;
        this.__insertionAdapterOfWorkTag = insertionAdapterOfWorkTag;
        this.flag = flag;
    }
}
