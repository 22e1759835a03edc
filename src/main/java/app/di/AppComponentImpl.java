/*
 * Activity-level Hilt component: it implements ActivityComponent and a long list of activity
 * injector interfaces. It builds the view-model factory factory from a fixed set of view-model
 * class names. It also builds fragment component builders and BannerHelper objects. It reads
 * app-wide bindings from the singleton component and passes the retained component on, so view
 * models can be created against both.
 */
package app.di;

import com.torvozo.ui.handlefile.signature.SignatureCallback;
import com.torvozo.ui.handlefile.signature.SignatureListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import ui.detail.handlers.DetailComponent;

import factory.ComponentBuilder;

import app.search2.SearchComponent;

import dagger.hilt.internal.GeneratedComponent;

import app.handlefile.EditComponent;

import home.HomeInjector;

import docview.ViewDocumentComponent;

import app.britera.HwpComponent;

import language.LanguageComponent;

import app.maindoc.MainDocComponent;

import pdfview.PdfViewInjector;
import app.pdfview.ViewPdfComponent;

import premium.PremiumComponent;


import ads.BannerHelper;

import scanresult.ScanResultComponent;

import app.scan.ui.ScanComponent;

import scanned.ScannedPdfsComponent;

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

public final class AppComponentImpl implements SplashComponent, HomeInjector, EditComponent, ScanComponent, ScanResultComponent, ScannedPdfsComponent, ScanImageComponent, SearchScanPdfComponent, SignatureCallback, SignatureListener, PdfViewInjector, ViewDocumentComponent, ViewPdfComponent, HwpComponent, MainDocComponent, DetailComponent, SelectComponent, LanguageComponent, PremiumComponent, SearchComponent, FeedbackComponent, SettingComponent, SnapDocComponent, SnapResultComponent, ToolFileComponent, SplitComponent, WalkThroughComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
    /**
     * The retained component of the same activity; it is passed into the ComponentBuilder used for
     * view models.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl appComponent;
    /**
     * Alias of this, handed to each fragment builder as its parent.
     */
    public final AppComponentImpl self = this;

    public AppComponentImpl(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Builds a new BannerHelper on each call; only the AppPreferences comes from the shared
     * sharedPrefProvider.
     */
    public final BannerHelper getRepository() {
        return new BannerHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule), (AppPreferences) this.appComponent.sharedPrefProvider.get());
    }

    /**
     * Returns a fresh view-model factory factory on every call, backed by a new key map and a new
     * ComponentBuilder.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        com.bumptech.glide.f_2.b(17, "expectedSize");
        // Capacity 17 matches the seventeen names put below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(17);
        // Only the key set is passed on below, so the Boolean values carry no meaning. The names
        // must match, string for string, the keys in ViewModelComponentImpl.getHiltViewModelMap.
        mapBuilder.put("app.imagegroup.ImageGroupViewModel", Boolean.TRUE);
        mapBuilder.put("app.doclist.FileListViewModel", Boolean.TRUE);
        mapBuilder.put("docs.ScreenDocsViewModel", Boolean.TRUE);
        mapBuilder.put("imagescan.ImageScanViewModel", Boolean.TRUE);
        mapBuilder.put("app.britera.HwpViewModel", Boolean.TRUE);
        mapBuilder.put("imagescan.ImagePreviewViewModel", Boolean.TRUE);
        mapBuilder.put("app.gallery.ScanViewModel", Boolean.TRUE);
        mapBuilder.put("prefs.PrefsViewModel", Boolean.TRUE);
        mapBuilder.put("docs.AllDocsViewModel", Boolean.TRUE);
        mapBuilder.put("app.docaction.DocumentViewModel2", Boolean.TRUE);
        mapBuilder.put("app.scanlist.ScannedPdfViewModel", Boolean.TRUE);
        mapBuilder.put("app.search.ScannedImageSearchViewModel", Boolean.TRUE);
        mapBuilder.put("app.search.PdfSearchViewModel", Boolean.TRUE);
        mapBuilder.put("app.search2.SearchViewModel", Boolean.TRUE);
        mapBuilder.put("docs.DocsPrefsViewModel", Boolean.TRUE);
        mapBuilder.put("app.split.SplitViewModel", Boolean.TRUE);
        mapBuilder.put("app.convert.ConvertViewModel", Boolean.TRUE);
        // The ComponentBuilder receives the singleton and retained components, so view-model
        // components can reach their bindings.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapBuilder.build().keySet(), new ComponentBuilder(this.appComponent, this.activityRetainedComponent, 18, false));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on each call, tied to this activity component and the singleton component.
        return new FragmentCBuilder(this.appComponent, this.self);
    }
}
