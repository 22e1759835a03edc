/*
 * Shows the folder list in a RecyclerView and reloads it from FolderDefaults.folderFiles after
 * refreshing file counts. The reload happens each time the fragment resumes and whenever a
 * RemoveMultipleFilesEvent arrives on the event bus. The adapter is created in restoreState, so
 * that must run before onResume or the event handler touches folderAdapter.
 */
package app.folder;

import android.os.Bundle;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.binding2.RecyclerBinding;
import app.callbacks.ClickCallbacks;
import app.event.RemoveMultipleFilesEvent;
import app.files.FolderDefaults;
import app.range.FolderAdapter;

public final class FileListFragment extends HiltBaseFragment<RecyclerBinding> {

    public FolderAdapter folderAdapter;

    @Override
    public final void restoreState(Bundle bundle) {
        folderAdapter = new FolderAdapter(1);
        // Item taps are routed to ClickCallbacks with kind 5, bound to this fragment.
        folderAdapter.itemClickListener = new ClickCallbacks(this, 5);
        getBinding().recyclerView.setAdapter(folderAdapter);
    }

    @Override
    public final void observeData() {
        // no-op
    }

    @Override
    public final boolean requiresEventBus() {
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the adapter update below
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(@NotNull RemoveMultipleFilesEvent event) {
        // Counts are refreshed first so that folderFiles holds current numbers when the list is
        // handed to the adapter.
        FolderDefaults.updateFileCounts();
        ArrayList data = FolderDefaults.folderFiles;
        FolderAdapter adapter = folderAdapter;
        adapter.setItems(data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FolderDefaults.updateFileCounts();
        ArrayList data = FolderDefaults.folderFiles;
        FolderAdapter adapter = folderAdapter;
        adapter.setItems(data);
    }

    @Override
    public final RecyclerBinding inflateBinding() {
        return RecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
    }
}
