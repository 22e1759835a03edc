package app.di;

import appcontext.ContextModule;

import entrypoint.SingletonEntryPoint;

import generated.GeneratedComponent;

import modules.AppModule;

import notify.AlarmEntryPoint;

import providers.Provider;
import providers.SingletonProvider;

/**
 * Root component that owns the singleton-scoped providers; the other components take it as their
 * appComponent.
 */
public final class SingletonComponentImpl implements ApplicationInjector, AlarmEntryPoint, SingletonEntryPoint, dagger.hilt.android.internal.managers.c_2, GeneratedComponent {
    public final AppModule activityModule;
    public final AppModule appModule;
    public final ContextModule contextModule;
    /**
     * Field initializers run before the constructor body, so appModule and contextModule are still
     * null here. Providers must not call get() during construction.
     */
    public final Provider sharedPrefProvider = SingletonProvider.wrap(new SwitchingProvider(this, 0));
    public final Provider userPrefsProvider = SingletonProvider.wrap(new SwitchingProvider(this, 1));
    /**
     * Id 3 is the database that cases 2, 4 and 5 read; declaration order does not have to follow
     * the id order.
     */
    public final Provider appDatabaseProvider = SingletonProvider.wrap(new SwitchingProvider(this, 3));
    public final Provider favoriteDaoProvider = SingletonProvider.wrap(new SwitchingProvider(this, 2));
    public final Provider fileDaoProvider = SingletonProvider.wrap(new SwitchingProvider(this, 4));
    public final Provider scanDaoProvider = SingletonProvider.wrap(new SwitchingProvider(this, 5));
    public final Provider pdfProvider = SingletonProvider.wrap(new SwitchingProvider(this, 6));
    public final Provider fileManagerProvider = SingletonProvider.wrap(new SwitchingProvider(this, 7));
    public final Provider repositoryProvider = SingletonProvider.wrap(new SwitchingProvider(this, 8));
    public final Provider favoriteRepositoryProvider = SingletonProvider.wrap(new SwitchingProvider(this, 9));
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(AppModule appModule, ContextModule contextModule, AppModule activityModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.activityModule = activityModule;
    }
}
