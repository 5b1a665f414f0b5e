/*
 * Registers the program's own mapper in the merged mapper, so binding lookups by layout id reach
 * it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates (as the data-binding compiler generates it): the
 * program's own mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.soldeto.spartan.DataBinderMapperImpl());
    }
}
