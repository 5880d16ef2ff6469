package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, which Android's build tools generate: it hands each layout
 * to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.draladex.commuter.DataBinderMapperImpl());
    }
}
