/*
 * Root Hilt component for the whole app. It holds the modules and the application context, and
 * keeps one lazily built instance of each app-wide binding. For that it wraps a SwitchingProvider
 * id in DoubleCheck, so the first get builds the object and later gets reuse it. It injects those
 * shared objects into App and NotificationReceive, and starts the chain of retained components.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import modules.AppModule;

import notify.AlarmEntryPoint;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Set;

import com.App;
import com.torvozo.common.component.notify.NotificationReceive;

import app.billing2.BillingManager;
import app.notify.AlarmScheduler;
import app.storage.AppPreferences;

import data.dao.DocDao;
import data.dao.FavoriteDao;
import data.dao.RecentDao;

public final class SingletonComponentImpl implements ApplicationInjector, AlarmEntryPoint, FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final AppModule activityModule;
    public final AppModule appModule;
    public final ApplicationContextModule contextModule;
    /**
     * Field names don't always match what the id builds. For example, userPrefsProvider (id 1)
     * yields the AlarmScheduler and pdfProvider (id 6) yields the BillingManager.
     */
    public final Provider sharedPrefProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
    public final Provider userPrefsProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    /**
     * Ids are not in declaration order; that is harmless because nothing is built until get, and
     * the DAO ids reach the database through this field.
     */
    public final Provider appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
    public final Provider favoriteDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    public final Provider fileDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
    public final Provider scanDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
    public final Provider pdfProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
    public final Provider fileManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
    public final Provider repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
    public final Provider favoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
    /**
     * Alias of this, handed to each retained builder.
     */
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(AppModule appModule, ApplicationContextModule contextModule, AppModule activityModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.activityModule = activityModule;
    }

    @Override
    public void injectApp(App app) {
        // The first injection opens the Room database, because the DAO providers below fetch it on
        // their first get.
        app.sharedPref = (AppPreferences) this.sharedPrefProvider.get();
        app.favoriteDAO = (FavoriteDao) this.favoriteDaoProvider.get();
        // fileDaoProvider (id 4) yields the RecentDao and scanDaoProvider (id 5) yields the
        // DocDao, despite the field names.
        app.recentDAO = (RecentDao) this.fileDaoProvider.get();
        app.docDao = (DocDao) this.scanDaoProvider.get();
        app.notificationCenter = (AlarmScheduler) this.userPrefsProvider.get();
        app.billingManager = (BillingManager) this.pdfProvider.get();
    }

    @Override
    public void injectNotificationReceive(NotificationReceive receiver) {
        // This is the same AlarmScheduler object that App.notificationCenter receives, since both
        // read the cached provider.
        receiver.notificationCenter = (AlarmScheduler) this.userPrefsProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No module contributes to this set, so the fix stays enabled.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder bound to this component.
        return new ActivityRetainedCBuilder(this.self);
    }
}
