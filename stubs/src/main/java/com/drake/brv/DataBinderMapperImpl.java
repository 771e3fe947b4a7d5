// Stand-in for the DataBinderMapperImpl that the data-binding compiler generates for BRV (com.drake.brv);
// no registry serves it. That module has no data-binding layouts.
package com.drake.brv;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
