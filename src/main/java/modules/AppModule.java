package modules;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The app's singleton bindings. Their bodies are inlined in app/di/SwitchingProvider, which only
 * needs the module instance.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
}
