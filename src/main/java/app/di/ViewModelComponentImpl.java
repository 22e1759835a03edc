/*
 * Per-view-model Hilt component that is created with a SavedStateHandle. It makes seventeen
 * ViewModelFactoryProviders, ids 0 to 16, and maps each view-model class name to one of them.
 * Hilt's view-model factory then looks up a class name in that map and calls get on the provider,
 * which builds a new view model. App-wide objects come from the singleton component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class ViewModelComponentImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    /**
     * Read by the providers for ids 2, 3, 4, 5, 6 and 13; the other view models don't use saved
     * state.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Field names don't describe what each id builds; for example, fileProvider (id 0) builds
     * ImageGroupViewModel. Trace by id when changing an entry.
     */
    public final ViewModelFactoryProvider fileProvider;
    public final ViewModelFactoryProvider scanProvider;
    public final ViewModelFactoryProvider settingsProvider;
    public final ViewModelFactoryProvider exportProvider;
    public final ViewModelFactoryProvider filterProvider;
    public final ViewModelFactoryProvider ocrProvider;
    public final ViewModelFactoryProvider pdfProvider;
    public final ViewModelFactoryProvider tagProvider;
    public final ViewModelFactoryProvider cacheProvider;
    public final ViewModelFactoryProvider imageRepoProvider;
    public final ViewModelFactoryProvider imageRepoViewProvider;
    public final ViewModelFactoryProvider thumbnailProvider;
    public final ViewModelFactoryProvider searchProvider;
    public final ViewModelFactoryProvider pageProvider;
    public final ViewModelFactoryProvider sortProvider;
    public final ViewModelFactoryProvider favoriteProvider;
    public final ViewModelFactoryProvider previewProvider;

    public ViewModelComponentImpl(SingletonComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // The providers are made eagerly but build nothing until get. They are not wrapped in
        // DoubleCheck, so each get returns a new view model.
        fileProvider = new ViewModelFactoryProvider(appComponent, this, 0);
        scanProvider = new ViewModelFactoryProvider(appComponent, this, 1);
        settingsProvider = new ViewModelFactoryProvider(appComponent, this, 2);
        exportProvider = new ViewModelFactoryProvider(appComponent, this, 3);
        filterProvider = new ViewModelFactoryProvider(appComponent, this, 4);
        ocrProvider = new ViewModelFactoryProvider(appComponent, this, 5);
        pdfProvider = new ViewModelFactoryProvider(appComponent, this, 6);
        tagProvider = new ViewModelFactoryProvider(appComponent, this, 7);
        cacheProvider = new ViewModelFactoryProvider(appComponent, this, 8);
        imageRepoProvider = new ViewModelFactoryProvider(appComponent, this, 9);
        imageRepoViewProvider = new ViewModelFactoryProvider(appComponent, this, 10);
        thumbnailProvider = new ViewModelFactoryProvider(appComponent, this, 11);
        searchProvider = new ViewModelFactoryProvider(appComponent, this, 12);
        pageProvider = new ViewModelFactoryProvider(appComponent, this, 13);
        sortProvider = new ViewModelFactoryProvider(appComponent, this, 14);
        favoriteProvider = new ViewModelFactoryProvider(appComponent, this, 15);
        previewProvider = new ViewModelFactoryProvider(appComponent, this, 16);
    }

    /**
     * Keys are the view models' class names, in the order of AppComponentImpl's key map; each maps
     * to the provider with the same id.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 17 matches the seventeen entries below.
        MapBuilder<String, Provider<ViewModel>> map = MapBuilder.newMapBuilder(17);
        // Each key must be the exact class name that the provider's id builds in
        // ViewModelFactoryProvider, or a request for that class would get the wrong type.
        map.put("app.imagegroup.ImageGroupViewModel", (Provider) fileProvider);
        map.put("app.doclist.FileListViewModel", (Provider) scanProvider);
        map.put("docs.ScreenDocsViewModel", (Provider) settingsProvider);
        map.put("imagescan.ImageScanViewModel", (Provider) exportProvider);
        map.put("app.britera.HwpViewModel", (Provider) filterProvider);
        map.put("imagescan.ImagePreviewViewModel", (Provider) ocrProvider);
        map.put("app.gallery.ScanViewModel", (Provider) pdfProvider);
        map.put("prefs.PrefsViewModel", (Provider) tagProvider);
        map.put("docs.AllDocsViewModel", (Provider) cacheProvider);
        map.put("app.docaction.DocumentViewModel2", (Provider) imageRepoProvider);
        map.put("app.scanlist.ScannedPdfViewModel", (Provider) imageRepoViewProvider);
        map.put("app.search.ScannedImageSearchViewModel", (Provider) thumbnailProvider);
        map.put("app.search.PdfSearchViewModel", (Provider) searchProvider);
        map.put("app.search2.SearchViewModel", (Provider) pageProvider);
        map.put("docs.DocsPrefsViewModel", (Provider) sortProvider);
        map.put("app.split.SplitViewModel", (Provider) favoriteProvider);
        map.put("app.convert.ConvertViewModel", (Provider) previewProvider);
        return map.build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // No view model here takes assisted arguments.
        return Collections.emptyMap();
    }
}
