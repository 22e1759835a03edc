/*
 * Builds every view model for ViewModelComponentImpl, picked by an integer id from 0 to 16. Each
 * get returns a new instance. Shared dependencies come from the singleton component's cached
 * providers: AppPreferences, the DataSourceImpl repository and the FileScanner. Per-screen state
 * comes from the view-model component's SavedStateHandle. Some cases fill fields or start
 * background loading before returning the view model.
 */
package app.di;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.torvozo.data.model.DocType;
import com.torvozo.data.model.Filter;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.convert.ConvertViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import scan.DataSource;
import scan.FileScanner;

import app.docaction.DocumentViewModel2;

import app.doclist.FileListViewModel;

import docs.AllDocsViewModel;
import docs.DocsPrefsViewModel;
import docs.ScreenDocsViewModel;

import app.docs2.DocTypes;

import app.search2.SearchViewModel;

import app.gallery.ScanViewModel;

import app.britera.HwpViewModel;

import app.imagegroup.ImageGroupViewModel;

import imagescan.ImageLoadTask;
import imagescan.ImagePreviewViewModel;
import imagescan.ImageScanViewModel;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsViewModel;

import javax.inject.Provider;

import app.scanlist.ScannedPdfViewModel;

import app.search.PdfSearchViewModel;
import app.search.ScannedImageSearchViewModel;

import app.split.SplitViewModel;

import app.storage.AppPreferences;

public final class ViewModelFactoryProvider implements Provider {
    public final SingletonComponentImpl appComponent;
    public final ViewModelComponentImpl viewModelComponent;
    public final int id;

    public ViewModelFactoryProvider(SingletonComponentImpl appComponent, ViewModelComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
    }

    // Creates the view model selected by id.
    @Override
    public final Object get() {
        Object obj2;
        switch (this.id) {
            case 0:
                obj2 = new ImageGroupViewModel();
                return obj2;
            case 1:
                // Like most cases here, it receives the app's single cached AppPreferences.
                obj2 = new FileListViewModel((AppPreferences) this.appComponent.sharedPrefProvider.get());
                return obj2;
            case 2:
                {
                    AppPreferences sharedPref = (AppPreferences) this.appComponent.sharedPrefProvider.get();
                    SavedStateHandle saveState = this.viewModelComponent.savedStateHandle;
                    Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                    Intrinsics.checkNotNullParameter(saveState, "saveState");
                    // Built from the shared preferences and this view model's saved state; the
                    // checks above throw NullPointerException naming the parameter if either is
                    // null.
                    ScreenDocsViewModel viewModel = new ScreenDocsViewModel(sharedPref, saveState);
                    if ((Integer) saveState.get("bundle_id_screen") == null) {
                        DocType docType = DocTypes.UNKNOWN;
                    }
                    new ArrayList<>();
                    new MutableLiveData();
                    if (sharedPref.getPageDocFilter() == null) {
                        new Filter();
                    }
                    return viewModel;
                }
            case 3:
                {
                    AppPreferences sharedPref = (AppPreferences) this.appComponent.sharedPrefProvider.get();
                    SavedStateHandle savedStateHandle = this.viewModelComponent.savedStateHandle;
                    Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                    Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
                    ImageScanViewModel viewModel = new ImageScanViewModel();
                    // The saved state must already hold bundle_cache_image_scan; checkNotNull
                    // throws if the key is absent.
                    Object cachePath = savedStateHandle.get("bundle_cache_image_scan");
                    Intrinsics.checkNotNull(cachePath);
                    // The value is cast to String and used as the cache file's path.
                    viewModel.cacheFile = new File((String) cachePath);
                    Object type = savedStateHandle.get("bundle_type");
                    Intrinsics.checkNotNull(type);
                    // bundle_type must be stored as a Number; an Integer 2, for example, sets type
                    // to 2.
                    viewModel.type = ((Number) type).intValue();
                    // The lists are set before the launch below, so they already exist when the
                    // background task starts.
                    viewModel.images = new ArrayList<>();
                    viewModel.orderedPaths = new ArrayList<>();
                    // Loads the images in the background
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new ImageLoadTask(viewModel, false, null));
                    // The view model is returned at once. The load runs on the IO dispatcher
                    // inside the view model's scope, so it is cancelled when the view model is
                    // cleared.
                    return viewModel;
                }
            case 4:
                // Gets the application context, not an activity context.
                obj2 = new HwpViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule), this.viewModelComponent.savedStateHandle);
                return obj2;
            case 5:
                obj2 = new ImagePreviewViewModel(this.viewModelComponent.savedStateHandle);
                return obj2;
            case 6:
                obj2 = new ScanViewModel((AppPreferences) this.appComponent.sharedPrefProvider.get(), this.viewModelComponent.savedStateHandle);
                return obj2;
            case 7:
                obj2 = new PrefsViewModel((AppPreferences) this.appComponent.sharedPrefProvider.get());
                return obj2;
            case 8:
                {
                    AppPreferences sharedPref = (AppPreferences) this.appComponent.sharedPrefProvider.get();
                    Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
                    AllDocsViewModel viewModel = new AllDocsViewModel(sharedPref);
                    new ArrayList<>();
                    if (sharedPref.getPageDocFilter() == null) {
                        new Filter();
                    }
                    return viewModel;
                }
            case 9:
                {
                    // The repository is the cached DataSourceImpl (id 8), shared with the case 11
                    // view model.
                    DataSource imageRepository = (DataSource) this.appComponent.repositoryProvider.get();
                    Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
                    obj2 = new DocumentViewModel2(imageRepository);
                    return obj2;
                }
            case 10:
                // The cached FileScanner (id 9), shared with case 12.
                obj2 = new ScannedPdfViewModel((FileScanner) this.appComponent.favoriteRepositoryProvider.get());
                return obj2;
            case 11:
                {
                    DataSource imageRepository = (DataSource) this.appComponent.repositoryProvider.get();
                    Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
                    ScannedImageSearchViewModel viewModel = new ScannedImageSearchViewModel(imageRepository);
                    // Starts with an empty list rather than null.
                    viewModel.scannedImages = CollectionsKt.emptyList();
                    return viewModel;
                }
            case 12:
                obj2 = new PdfSearchViewModel((FileScanner) this.appComponent.favoriteRepositoryProvider.get());
                return obj2;
            case 13:
                obj2 = new SearchViewModel((AppPreferences) this.appComponent.sharedPrefProvider.get(), this.viewModelComponent.savedStateHandle);
                return obj2;
            case 14:
                obj2 = new DocsPrefsViewModel((AppPreferences) this.appComponent.sharedPrefProvider.get());
                return obj2;
            case 15:
                obj2 = new SplitViewModel((AppPreferences) this.appComponent.sharedPrefProvider.get());
                return obj2;
            case 16:
                obj2 = new ConvertViewModel((AppPreferences) this.appComponent.sharedPrefProvider.get());
                return obj2;
            default:
                // Ids outside 0 to 16 fail at once.
                throw new AssertionError(this.id);
        }
    }
}
