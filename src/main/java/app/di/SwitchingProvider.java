/*
 * Builds each app-wide binding, picked by an integer id, for SingletonComponentImpl. The component
 * wraps each instance in DoubleCheck, so each case runs once per wrapper. When a case needs
 * another binding, it reads it through the component's cached providers rather than building its
 * own. This way the AlarmScheduler, the DAOs and the FileScanner all share one AppPreferences, one
 * AppDatabase and one FavoriteDao.
 */
package app.di;

import android.content.Context;

import com.torvozo.data.data.AppDatabase;

import app.billing.BillingSkus;

import app.billing2.BillingManager;

import dagger.internal.Preconditions;

import ads.ConsentManager;

import data.dao.DatabaseMigrations;
import data.dao.DocDao;
import data.dao.FavoriteDao;
import data.dao.RecentDao;

import scan.DataSourceImpl;
import scan.FileScanner;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.internal.Intrinsics;

import modules.AppModule;

import app.notify.AlarmScheduler;

import androidx.room.RoomDatabase;

import javax.inject.Provider;

import app.storage.AppPreferences;


public final class SwitchingProvider implements Provider {
    public final SingletonComponentImpl appComponent;
    public final int id;

    public SwitchingProvider(SingletonComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
    }

    // Creates the singleton-scoped binding selected by id.
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    AppModule appModule = this.appComponent.appModule;
                    // The application context comes from Hilt's ApplicationContextModule, so the
                    // preferences are not tied to any activity.
                    return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule));
                }
            case 1:
                {
                    AppModule appModule = this.appComponent.appModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
                    // Fetched through the cached provider, so the scheduler shares the app's
                    // single AppPreferences.
                    AppPreferences sharedPref = (AppPreferences) this.appComponent.sharedPrefProvider.get();
                    // Throws NullPointerException naming the parameter if the value is null.
                    Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                    return new AlarmScheduler(context, sharedPref);
                }
            case 2:
                {
                    AppModule appModule = this.appComponent.appModule;
                    // The DAO cases (2, 4, 5) all draw on this one cached database instance.
                    AppDatabase database = (AppDatabase) this.appComponent.appDatabaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    FavoriteDao favoriteDao = database.favoriteDao();
                    // Throws NullPointerException if the database's DAO accessor returned null.
                    Preconditions.checkNotNullFromProvides(favoriteDao);
                    return favoriteDao;
                }
            case 3:
                {
                    AppModule appModule = this.appComponent.appModule;
                    // The file name is fixed; a different name would open a different database
                    // file.
                    RoomDatabase.Builder builder = new RoomDatabase.Builder(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule), AppDatabase.class, "p28d.db");
                    // Migrations have to be registered on the builder before build() for Room to
                    // apply them.
                    builder.addMigrations(DatabaseMigrations.MIGRATION_1_2);
                    return (AppDatabase) builder.build();
                }
            case 4:
                {
                    AppModule appModule = this.appComponent.appModule;
                    AppDatabase database = (AppDatabase) this.appComponent.appDatabaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    RecentDao recentDao = database.recentDao();
                    Preconditions.checkNotNullFromProvides(recentDao);
                    return recentDao;
                }
            case 5:
                {
                    AppModule appModule = this.appComponent.appModule;
                    AppDatabase database = (AppDatabase) this.appComponent.appDatabaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    DocDao docDao = database.docDao();
                    Preconditions.checkNotNullFromProvides(docDao);
                    return docDao;
                }
            case 6:
                {
                    AppModule appModule = this.appComponent.appModule;
                    // The billing manager receives the three SKU lists from BillingSkus, along
                    // with the application context.
                    return new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule), BillingSkus.PREMIUM_SKUS, BillingSkus.PROMO_SKUS, BillingSkus.ALL_SKUS);
                }
            case 7:
                {
                    AppModule appModule = this.appComponent.appModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
                    // Uses the lock and instance that ConsentManager keeps as static fields, so
                    // this binding and any other code that reads ConsentManager.instance share one
                    // object.
                    Object lock = ConsentManager.LOCK;
                    ConsentManager instance = ConsentManager.instance;
                    // Double-checked creation of the shared instance
                    if (instance == null) {
                        synchronized (lock) {
                            instance = ConsentManager.instance;
                            if (instance == null) {
                                // Created from the application context; if another path already
                                // set the instance, that object is returned instead.
                                instance = new ConsentManager(context);
                                ConsentManager.instance = instance;
                            }
                        }
                    }
                    return instance;
                }
            case 8:
                {
                    AppModule activityModule = this.appComponent.activityModule;
                    // Takes no dependencies, so the activity module is not used to build it.
                    return new DataSourceImpl();
                }
            case 9:
                {
                    AppModule activityModule = this.appComponent.activityModule;
                    // Uses the cached FavoriteDao (id 2), which in turn opens the shared database
                    // on first use.
                    FavoriteDao favoriteDao = (FavoriteDao) this.appComponent.favoriteDaoProvider.get();
                    Intrinsics.checkNotNullParameter(favoriteDao, "favoriteDao");
                    return new FileScanner(favoriteDao);
                }
            default:
                // Valid ids are 0 to 9; any other value fails at once.
                throw new AssertionError(this.id);
        }
    }
}
