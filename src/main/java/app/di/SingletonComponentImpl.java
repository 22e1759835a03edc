package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import entrypoint.SingletonEntryPoint;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import modules.AppModule;

import notify.AlarmEntryPoint;

import javax.inject.Provider;

/**
 * Root component that owns the singleton-scoped providers; the other components take it as their
 * appComponent.
 */
public final class SingletonComponentImpl implements ApplicationInjector, AlarmEntryPoint, SingletonEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final AppModule activityModule;
    public final AppModule appModule;
    public final ApplicationContextModule contextModule;
    /**
     * Field initializers run before the constructor body, so appModule and contextModule are still
     * null here. Providers must not call get() during construction.
     */
    public final Provider sharedPrefProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
    public final Provider userPrefsProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    /**
     * Id 3 is the database that cases 2, 4 and 5 read; declaration order does not have to follow
     * the id order.
     */
    public final Provider appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
    public final Provider favoriteDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    public final Provider fileDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
    public final Provider scanDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
    public final Provider pdfProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
    public final Provider fileManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
    public final Provider repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
    public final Provider favoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(AppModule appModule, ApplicationContextModule contextModule, AppModule activityModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.activityModule = activityModule;
    }
}
