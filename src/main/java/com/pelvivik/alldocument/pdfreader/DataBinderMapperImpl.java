/*
 * Data binding mapper for this package: collectDependencies returns a one-element list, so the
 * framework also consults the base adapters library's mapper.
 */
package com.pelvivik.alldocument.pdfreader;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends  DataBinderMapper {
    static {
        new SparseIntArray(0);
    }
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
