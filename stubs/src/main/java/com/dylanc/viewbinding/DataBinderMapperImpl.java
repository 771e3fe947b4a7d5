// Stand-in for the DataBinderMapperImpl that the data-binding compiler generates for the dylanc ViewBinding library (com.dylanc.viewbinding);
// no registry serves it. That module has no data-binding layouts.
package com.dylanc.viewbinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
