package app.britera;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import app.hwpserver.LocalHttpServer;
import com.torvozo.data.model.DocFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State of the HWP viewer: a local HTTP server (random port 8000-8998) serves the web viewer, the
 * document goes to the page in base64 chunks, and search text becomes findNext commands.
 */
public final class HwpViewModel extends ViewModel {
    /** Characters of base64 text per addData call. */
    public static final int CHUNK_SIZE = 500_000;

    public final Context context;
    /** The document shown; null when the screen was opened without one. */
    public String filePath;
    public String searchQuery = "";
    public final Lazy port = LazyKt.lazy(new PortProvider());
    public final Lazy server = LazyKt.lazy(new ViewerLazyProvider(this, 0));
    /** The viewer page's address once the server runs. */
    public final Lazy url = LazyKt.lazy(new MutableLiveDataProvider());
    /** The document's base64 chunks, in order. */
    public final Lazy fileChunks = LazyKt.lazy(new MutableLiveDataProvider());
    /** JavaScript to run in the page (addData, findNext, ...). */
    public final Lazy command = LazyKt.lazy(new MutableLiveDataProvider());
    public final Lazy loadState = LazyKt.lazy(new MutableLiveDataProvider());
    /** (current, total) of the last search. */
    public final Lazy searchResult = LazyKt.lazy(new MutableLiveDataProvider());
    public final Lazy searchState = LazyKt.lazy(new SearchStateProvider());
    public final PageFinishedClient webClient = new PageFinishedClient();
    public final ViewerWebChromeClient chromeClient = new ViewerWebChromeClient(this);

    public HwpViewModel(Context context, SavedStateHandle savedStateHandle) {
        this.context = context;
        DocFile docFile = (DocFile) savedStateHandle.get("DOC_FILE_BUNDLE");
        this.filePath = docFile != null ? docFile.getFile() : (String) savedStateHandle.get("file_path");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartServerCoroutine(this, null));
        // Typing settles for 300 ms before the page searches.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SearchCollectJob(this));
    }

    /** The file's bytes as base64 text (no line breaks). */
    public static String readFile(File file) throws IOException {
        return Base64.encodeToString(FilesKt.readBytes(file), Base64.NO_WRAP);
    }

    /** text cut into CHUNK_SIZE pieces, in order; empty text gives no chunk. */
    public static ArrayList buildChunks(HwpViewModel viewModel, String text) {
        ArrayList chunks = new ArrayList();
        for (int start = 0; start < text.length(); start += CHUNK_SIZE) {
            chunks.add(text.substring(start, Math.min(text.length(), start + CHUNK_SIZE)));
        }
        return chunks;
    }

    @Override
    protected void onCleared() {
        if (this.server.isInitialized()) {
            ((LocalHttpServer) this.server.getValue()).stop();
        }
    }

    /** A port for the local server: random in 8000-8998, drawn once. */
    private static final class PortProvider implements kotlin.jvm.functions.Function0<Integer> {
        @Override
        public Integer invoke() {
            return kotlin.random.Random.Default.nextInt(8000, 8999);
        }
    }

    private static final class MutableLiveDataProvider implements kotlin.jvm.functions.Function0<MutableLiveData> {
        @Override
        public MutableLiveData invoke() {
            return new MutableLiveData();
        }
    }

    private static final class SearchStateProvider implements kotlin.jvm.functions.Function0<MutableStateFlow> {
        @Override
        public MutableStateFlow invoke() {
            return StateFlowKt.MutableStateFlow("");
        }
    }

    /** Follows the search box (collectSearch). */
    private static final class SearchCollectJob implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
        private final HwpViewModel viewModel;

        SearchCollectJob(HwpViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
            return HwpSearchKt.collectSearch(this.viewModel, continuation);
        }
    }
}
