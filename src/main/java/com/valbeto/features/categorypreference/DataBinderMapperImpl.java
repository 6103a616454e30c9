/* The categorypreference module's data-binding mapper, which the app's root mapper lists; it maps no layouts. */
package com.valbeto.features.categorypreference;

public class DataBinderMapperImpl extends com.valbeto.EmptyDataBinderMapper {
}
