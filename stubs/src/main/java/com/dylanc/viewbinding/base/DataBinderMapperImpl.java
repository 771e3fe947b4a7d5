// Stand-in for the DataBinderMapperImpl that the data-binding compiler generates for the dylanc ViewBinding base library (com.dylanc.viewbinding.base);
// no registry serves it. That module has no data-binding layouts.
package com.dylanc.viewbinding.base;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
