package language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated injector of one Hilt activity. It declares no methods: the activity's Hilt base only casts
 * its component to this type, and the fields are filled by the component code in app/di.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LanguageComponent {
}
