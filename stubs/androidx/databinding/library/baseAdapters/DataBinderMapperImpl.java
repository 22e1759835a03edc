// Stand-in for the mapper of androidx.databinding:databinding-adapters (not served by the registry). That
// library has no layouts of its own, so its mapper adds nothing to the base.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
