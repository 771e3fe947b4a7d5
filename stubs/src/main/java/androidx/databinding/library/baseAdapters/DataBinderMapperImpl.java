// Stand-in for the DataBinderMapperImpl that the data-binding compiler generates for the data-binding base adapters (androidx.databinding.library.baseAdapters);
// no registry serves it. That module has no data-binding layouts.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
