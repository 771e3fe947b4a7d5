// Stand-in for the DataBinderMapperImpl that the data-binding compiler generates for BaseRecyclerViewAdapterHelper (com.chad.library);
// no registry serves it. That module has no data-binding layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
