package com.briveto.lib_base;

/** lib_base has no binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
