package tool;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated injector of one Hilt fragment. It declares no methods: the fragment's Hilt base only casts
 * its component to this type, and the fields are filled by the component code in app/di.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ToolSheetInjector {
}
