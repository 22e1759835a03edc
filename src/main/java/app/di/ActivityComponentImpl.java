/*
 * Fragment-level Hilt component: it implements FragmentComponent and many injector interfaces, and
 * sits under an AppComponentImpl and the shared SingletonComponentImpl. Its only method hands
 * view-model factory lookup up to the parent, so fragments see the same set of view-model keys as
 * their activity. Both links are fixed at construction and never change.
 */
package app.di;

import com.torvozo.ui.handlefile.signature.FragmentEntryPoint;
import com.torvozo.ui.handlefile.signature.PageFragmentEntryPoint;

import dialog.BaseDialogInjector;
import dialog.BottomDialogInjector;
import app.dialog.DialogCallback;
import app.dialog.DialogMarker;
import app.dialog.FileActionListener;
import dialog.MenuDialogInjector;
import dialog.MoreDialogInjector;
import dialog.QuickDialogInjector;
import app.dialog.RewardDialogEntryPoint;
import app.dialog.Tagged;
import dialog.ToolDialogInjector;

import docaction.DocActionInjector;

import doclist.DocListInjector;
import doclist.DocListSheetInjector;

import docslist.DocsInjector;
import docslist.DocsSheetInjector;

import app.documents.HiltEntryPointComponent;
import app.documents.HiltInjectedFragmentComponent;
import app.documents.HiltInjectedSheetComponent;
import app.documents.HiltInjectedSheetEntry;

import folder.FolderInjector;
import folder.FolderSheetInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import pages.PageInjector;

import scan.ScanFragmentInjector;

import scandialog.ScanDialogInjector;

import scanlist.ScanListInjector;

import scanresult.ScanResultInjector;
import scanresult.ScanResultListInjector;

import tool.ToolInjector;
import tool.ToolMenuInjector;
import tool.ToolSheetInjector;

import obritec.ObriTecInjector;

import dorletor.DorleTorInjector;

import tools.ToolsInjector;
import tools.ToolsSheetInjector;

import walkthrough.WalkThroughPageInjector;

public final class ActivityComponentImpl implements BaseDialogInjector, MenuDialogInjector, QuickDialogInjector, DialogCallback, BottomDialogInjector, Tagged, MoreDialogInjector, DialogMarker, ToolDialogInjector, RewardDialogEntryPoint, FileActionListener, ScanResultInjector, ScanResultListInjector, ScanFragmentInjector, ScanDialogInjector, DocActionInjector, ScanListInjector, FragmentEntryPoint, PageFragmentEntryPoint, HiltEntryPointComponent, HiltInjectedFragmentComponent, HiltInjectedSheetComponent, HiltInjectedSheetEntry, DocListInjector, DocListSheetInjector, ObriTecInjector, DorleTorInjector, PageInjector, FolderInjector, FolderSheetInjector, ToolInjector, ToolMenuInjector, ToolSheetInjector, DocsInjector, DocsSheetInjector, ToolsInjector, ToolsSheetInjector, WalkThroughPageInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
    /**
     * The parent component; the field name and type differ, but it is the AppComponentImpl that
     * implements ActivityComponent.
     */
    public final AppComponentImpl activityComponent;
    /**
     * The app-wide component, kept so bindings from the singleton scope stay reachable from this
     * level.
     */
    public final SingletonComponentImpl appComponent;

    public ActivityComponentImpl(SingletonComponentImpl appComponent, AppComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates rather than building its own, so there is only one list of view-model keys to
        // keep in step. AppComponentImpl builds a new factory factory on each call, so repeated
        // calls here return different objects.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
