package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: it hands each layout to the app's own mapper and, through
 * that mapper's dependencies, to the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanmemex.com.DataBinderMapperImpl());
    }
}
