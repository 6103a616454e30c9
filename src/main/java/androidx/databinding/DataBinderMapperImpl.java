/*
 * Written in place of the class that the data-binding compiler generates for an app: DataBindingUtil
 * creates it on first use and asks it, through MergedDataBinderMapper, for each layout's binding.
 * It adds the app's root mapper, which lists the feature modules' mappers in turn.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valbeto.DataBinderMapperImpl());
    }
}
