package app.di;

import com.torvozo.ui.handlefile.signature.SignatureCallback;
import com.torvozo.ui.handlefile.signature.SignatureListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;

import controller.SignatureController;

import ui.detail.handlers.DetailComponent;

import factory.ComponentBuilder;

import app.search2.SearchComponent;

import dagger.hilt.internal.GeneratedComponent;

import app.handlefile.EditComponent;

import home.HomeInjector;

import app.britera.HwpComponent;

import language.LanguageComponent;

import app.maindoc.MainDocComponent;

import pdfview.PdfViewInjector;
import app.pdfview.ViewPdfComponent;

import premium.PremiumComponent;

import providers.ObjectArrayHolder;

import repository.DocumentRepository;

import result.ScanResultComponent;

import app.scan.ui.ScanComponent;

import scannedpdfs.ScannedPdfsComponent;

import app.search.ScanImageComponent;
import app.search.SearchScanPdfComponent;

import app.selection.SelectComponent;

import app.ui.listener.FeedbackComponent;
import app.ui.listener.SettingComponent;

import app.snap.save.SnapDocComponent;
import app.snap.save.SnapResultComponent;

import splash.SplashComponent;

import app.ui.split.SplitComponent;

import app.storage.AppPreferences;

import app.tool.file.ToolFileComponent;


import ui.walkthrough.WalkThroughComponent;

/**
 * Activity-level component. This one object implements every listed injector and entry-point
 * interface, and it reaches shared bindings through the singleton and retained components it
 * holds.
 */
public final class AppComponentImpl implements SplashComponent, HomeInjector, EditComponent, ScanComponent, ScanResultComponent, ScannedPdfsComponent, ScanImageComponent, SearchScanPdfComponent, SignatureCallback, SignatureListener, PdfViewInjector, ViewPdfComponent, HwpComponent, MainDocComponent, DetailComponent, SelectComponent, LanguageComponent, PremiumComponent, SearchComponent, FeedbackComponent, SettingComponent, SnapDocComponent, SnapResultComponent, ToolFileComponent, SplitComponent, WalkThroughComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl appComponent;
    public final AppComponentImpl self = this;

    public AppComponentImpl(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Builds a new DocumentRepository on each call; only the AppPreferences comes from the shared
     * sharedPrefProvider.
     */
    public final DocumentRepository getRepository() {
        return new DocumentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule), (AppPreferences) this.appComponent.sharedPrefProvider.get());
    }

    /**
     * Returns a fresh SignatureController on every call, backed by a new map and a new
     * ComponentBuilder.
     */
    public final SignatureController getViewModel2() {
        com.bumptech.glide.f_2.b(17, "expectedSize");
        // A capacity of 17 matches the seventeen keys put below, so change both together.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(17);
        mapBuilder.put("E8.c", Boolean.TRUE);
        mapBuilder.put("e9.e", Boolean.TRUE);
        mapBuilder.put("g9.a", Boolean.TRUE);
        mapBuilder.put("U8.e", Boolean.TRUE);
        mapBuilder.put("Y8.o", Boolean.TRUE);
        mapBuilder.put("U8.f", Boolean.TRUE);
        mapBuilder.put("O8.f", Boolean.TRUE);
        mapBuilder.put("k9.a", Boolean.TRUE);
        mapBuilder.put("g9.b", Boolean.TRUE);
        mapBuilder.put("P8.n", Boolean.TRUE);
        mapBuilder.put("Q8.j", Boolean.TRUE);
        mapBuilder.put("T8.e", Boolean.TRUE);
        mapBuilder.put("T8.i", Boolean.TRUE);
        mapBuilder.put("p9.j", Boolean.TRUE);
        mapBuilder.put("g9.e", Boolean.TRUE);
        mapBuilder.put("z9.j", Boolean.TRUE);
        mapBuilder.put("B9.k", Boolean.TRUE);
        return new SignatureController(new ObjectArrayHolder(mapBuilder.build()), new ComponentBuilder(this.appComponent, this.activityRetainedComponent, 18, false), false);
    }
}
