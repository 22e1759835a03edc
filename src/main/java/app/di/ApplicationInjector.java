package app.di;

import com.App;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * App's generated injector: the singleton component fills App's @Inject fields through it.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {
    void injectApp(App app);
}
