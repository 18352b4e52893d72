package coil3;

/** Holder of the app's small view sets; see Builder. */
public final class ComponentRegistry {
    private ComponentRegistry() {
    }

    /**
     * Five values held together by slot; each caller knows what it put where. classId tells which
     * caller built it, e.g. 14 dialog_equipment_breakdown (interceptors the root, mappers Cancel,
     * keyers Confirm, lazyFetcherFactories the equipment name field, lazyDecoderFactories the
     * remarks field). Other users: the remarks popup (keyers its EditText, mappers its ProgressBar),
     * allocation list rows and the stored-list writer of PostedAction.
     */
    public static final class Builder {
        public final int classId;
        public final Object interceptors;
        public final Object mappers;
        public final Object keyers;
        public final Object lazyFetcherFactories;
        public final Object lazyDecoderFactories;

        public Builder(Object interceptors, Object mappers, Object keyers, Object lazyFetcherFactories,
                       Object lazyDecoderFactories, int classId) {
            this.classId = classId;
            this.interceptors = interceptors;
            this.mappers = mappers;
            this.keyers = keyers;
            this.lazyFetcherFactories = lazyFetcherFactories;
            this.lazyDecoderFactories = lazyDecoderFactories;
        }
    }
}
