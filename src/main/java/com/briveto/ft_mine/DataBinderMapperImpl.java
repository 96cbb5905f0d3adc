package com.briveto.ft_mine;

/** ft_mine has no binding layouts. */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
