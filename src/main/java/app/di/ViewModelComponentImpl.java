package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * View-model-scope component holding one saved state and one factory provider for each id from 0
 * to 16.
 */
public final class ViewModelComponentImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final SavedStateHandle savedStateHandle;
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
        // Providers receive this before construction ends, but they read savedStateHandle only in
        // get(), which is not called here.
        this.savedStateHandle = savedStateHandle;
        // Each id picks a case in ViewModelFactoryProvider.get(): 0 gives ImageGroupViewModel, 3
        // gives ImageScanViewModel and 16 gives ConvertViewModel.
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
}
