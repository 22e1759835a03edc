// Stand-in for androidx.databinding.DataBinderMapper (androidx.databinding:databinding-runtime, not served by
// the registry): only what the app's generated mapper overrides. A mapper lists the mappers of the
// libraries it depends on; the base has none.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
