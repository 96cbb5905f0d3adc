package androidx.databinding;

/** The app's root mapper, which DataBindingUtil creates by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.briveto.ft_home.DataBinderMapperImpl());
    }
}
