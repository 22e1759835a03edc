/*
 * Runs the document browser screen. Once storage permission is granted it builds its views, then
 * switches between the storage, recent, create-new and preview panels. Folder listings go through
 * a posted refresh task that enumerates currentDir asynchronously, keeps the supported entries,
 * sorts them and applies the search text; breadcrumbPath mirrors the route from the root list down
 * to currentDir. Tapping a file copies it locally first and opens a paged preview, whose toolbar
 * copies, renames, deletes, shares, prints or presents it, while opening a document starts the
 * editor activity for a result. The recent grid is built from the file state database, and renames
 * move a file's state to its new path.
 */
package com.artifex.sonui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.ExtensionUtils;
import com.artifex.sonui.pro.ProBillingController;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOEditTextOnEditorActionListener;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.SlideShowActivity;
import com.artifex.sonui.editor.ToolbarButton;
import com.artifex.sonui.editor.Utilities;

import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import util.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import com.torvozo.R;

public class ExplorerActivity extends BaseActivity
{

	/**
	 * Receives the file once a rename finishes. renameFile calls it whatever the outcome and
	 * passes the same AppFile it was given; the doc name on that object is only updated when the
	 * rename succeeded and a stored state existed.
	 */
	public interface FileCallback {
		void onFileReady( AppFile file );
	}

	/**
	 * Top-level locations listed while currentDir is null. loadRootLocations rebuilds it on every
	 * refresh at the root. It stays null until the first such refresh, which is why the clear
	 * button and the search watcher check it.
	 */
	List<AppFile> rootFolders;

	/**
	 * Folder being listed, or null for the root list. It is static, so every instance of this
	 * activity shares it. buildUi resets it to null, and the refresh task sets it back to null
	 * when the folder's service is unavailable or enumeration returns no result.
	 */
	private static AppFile currentDir;
	/**
	 * Folder listed by the last successful enumeration. It is compared with currentDir to decide
	 * whether the old scroll position should be restored.
	 */
	private AppFile selectedFile = null;
	/**
	 * Folders from just below the root down to currentDir, in order. Entering a folder appends to
	 * it, and a breadcrumb click cuts it off after the clicked folder.
	 */
	List<AppFile> breadcrumbPath = new ArrayList<AppFile>();
	/**
	 * Crumb buttons in the order drawn, starting with the untagged storage root button. Index n-2
	 * is therefore always the parent of the last crumb.
	 */
	private ArrayList<Button> breadcrumbButtons = new ArrayList<Button>();

	/**
	 * Set by buildUi; onResumeRefresh only refreshes panels after this is true, so a resume before
	 * permission is granted touches no views.
	 */
	private boolean initialized = false;
	/**
	 * True while an asynchronous enumeration is running; the refresh task returns early so that
	 * overlapping posts don't start a second listing into the same adapter.
	 */
	private boolean enumerating = false;

	/**
	 * Supported files and folders of currentDir, sorted but not yet filtered by the search text.
	 * refreshFileList builds the adapter contents from it; at the root it is kept empty.
	 */
	ArrayList<AppFile> visibleFiles = new ArrayList<AppFile>();
	private FileListAdapter fileAdapter;
	private ExplorerListView fileListView;
	private SOTextView noDocsLabel;
	private ExplorerHelper helper;
	private ArrayList<ToolbarButton> toolbarButtons;

	/**
	 * Last panel shown among modes 1 to 3. Mode 4, the preview, never stores itself here, so
	 * leaving the preview returns to this panel.
	 */
	private int currentView;

	/**
	 * When true, the app's private files dir becomes a root, but only if it holds at least one
	 * supported document whose name does not start with a dot.
	 */
	protected boolean includeAppFiles = true;
	private RecyclerView previewPager;
	SOTextView pageCounter;

	private ConfigOptions configOptions;

	private SOTextView noRecentLabel;
	private SOEditText searchInput;
	private Handler handler;
	private Runnable refreshTask;
	/**
	 * When set, it decides in buildUi whether the explorer layout is shown, and it handles any
	 * activity result that carries its own request code.
	 */
	private ActivityResultHandler resultHandler;

	/**
	 * Set while a list tap waits for its cloud permission check or remote copy; further taps are
	 * ignored until that callback clears it.
	 */
	private boolean clickBusy = false;
	/**
	 * Set when a preview page is opened in the editor. While set, page counter updates are
	 * ignored, and the next resume shows currentView again with a refresh and clears the flag.
	 */
	private boolean reopenPreview = false;

	// the file currently shown in the preview panel
	private AppFile previewFile = null;
	/**
	 * Grid of recent documents; its adapter is replaced each time reloadRecentFiles runs.
	 */
	private SOFileGrid recentGrid;
	private ExplorerAdapter recentAdapter;
	private ToolbarButton copyButton;
	private ToolbarButton deleteButton;
	private ToolbarButton printButton;
	private ToolbarButton renameButton;
	private ToolbarButton shareButton;
	private ToolbarButton presentButton;
	/**
	 * True once buildUi has fetched the toolbar buttons, so the layout listener may hide or show
	 * their labels without touching null fields.
	 */
	private boolean layoutReady = false;
	/**
	 * Width of the widest toolbar button, which updateToolbarWidth applies to all of them.
	 */
	private int toolbarButtonWidth = 0;
	/**
	 * Created once when first needed. It is added on resume and removed on pause so that it is
	 * never registered twice.
	 */
	private TextWatcher searchWatcher = null;
	private SortOrderMenu sortMenu;
	/**
	 * Scroll listener of the current preview. It is kept so the next showPreview can detach it
	 * before adding its own, so that listeners don't pile up across previews.
	 */
	private OnScrollListener previewScrollListener = null;

	/**
	 * Shared static arrays filled by initTemplates. Their sizes must match the number of entries
	 * it writes, since one more entry would throw an index error.
	 */
	public final static ExplorerEntry[] newDocTemplates = new ExplorerEntry[6];
	public final static ExplorerEntry[] templateItems = new ExplorerEntry[12];
	/**
	 * Sort mode read by compareByOrder; 1, and any value it doesn't list, means name ascending.
	 * The sort menu listener changes it.
	 */
	private int sortOrder = 1;

	/**
	 * Rewrites a button label so that each run of whitespace becomes one newline. For example
	 * "Save  As" becomes "Save\nAs", and a leading space gives a leading newline.
	 */
	private void wrapButtonText(ToolbarButton btn)
	{
		// put each word of the label on its own line
		String s = btn.getText().toString();
		String out = new String();
		boolean wasWS = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// wasWS collapses consecutive whitespace into a single line break.
			if (Character.isWhitespace(c))
			{
				if (!wasWS)
					out = StringUtils.concat( out,"\n");
				wasWS = true;
			}
			else
			{
				out += c;
				wasWS = false;
			}
		}
		btn.setText(out);
	}

	/**
	 * Each entry gives an asset document name, its thumbnail and a display name. The three
	 * older-format entries take an extra fourth name; openTemplate uses only the file name.
	 */
	private void initTemplates()
	{
		newDocTemplates[0] = new ExplorerEntry("document-blank.docx","docx-2007.png", "Document.docx");
		newDocTemplates[1] = new ExplorerEntry("presentation-blank.pptx","pptx-2007.png", "Presentation.pptx");
		newDocTemplates[2] = new ExplorerEntry("spreadsheet-blank.xlsx","xlsx-2007.png", "Spreadsheet.xlsx");
		newDocTemplates[3] = new ExplorerEntry("document-office2003.doc","doc-1997.png", "2003 document.doc", "Document.docx");
		newDocTemplates[4] = new ExplorerEntry("presentation-office2003.ppt","ppt-1997.png", "2003 presentation.ppt", "Presentation.pptx");
		newDocTemplates[5] = new ExplorerEntry("spreadsheet-office2003.xls","xls-1997.png", "2003 spreadsheet.xls", "Spreadsheet.xlsx");

		templateItems[0] = new ExplorerEntry("template-docx-a.docx","template-docx-a.png", "Resume.docx");
		templateItems[1] = new ExplorerEntry("template-docx-b.docx","template-docx-b.png", "Report II.docx");
		templateItems[2] = new ExplorerEntry("template-pptx-a.pptx","template-pptx-a.png", "Dark II.pptx");
		templateItems[3] = new ExplorerEntry("template-pptx-b.pptx","template-pptx-b.png", "Light II.pptx");
		templateItems[4] = new ExplorerEntry("template-xlsx-a.xlsx","template-xlsx-a.png", "Expenses II.xlsx");
		templateItems[5] = new ExplorerEntry("template-xlsx-b.xlsx","template-xlsx-b.png", "Invoice.xlsx");
		templateItems[6] = new ExplorerEntry("document-letter.docx","document-letter.png", "Letter.docx");
		templateItems[7] = new ExplorerEntry("document-report.docx","document-report.png", "Report I.docx");
		templateItems[8] = new ExplorerEntry("presentation-dark-amber.pptx","presentation-dark-amber.png", "Dark I.pptx");
		templateItems[9] = new ExplorerEntry("presentation-light-bubbles.pptx","presentation-light-bubbles.png", "Light I.pptx");
		templateItems[10] = new ExplorerEntry("spreadsheet-chart-data.xlsx","spreadsheet-chart-data.png", "Chart.xlsx");
		templateItems[11] = new ExplorerEntry("spreadsheet-expense-budget.xlsx","spreadsheet-expense-budget.png", "Expenses I.xlsx");
	}

	/**
	 * Rebuilds the list that updateToolbarWidth sizes. Copy, delete, rename and present are always
	 * in it. Share and print are added and made visible only when the config enables them;
	 * otherwise they are hidden so they take no width.
	 */
	private void updateToolbarButtons()
	{
		toolbarButtons = new ArrayList<>();
		toolbarButtons.add(copyButton);
		toolbarButtons.add(deleteButton);
		toolbarButtons.add(renameButton);
		toolbarButtons.add(presentButton);

		if (shareButton != null)
		{
			if (configOptions.isShareEnabled())
			{
				shareButton.setVisibility(View.VISIBLE);
				toolbarButtons.add(shareButton);
			}
			else
			{
				shareButton.setVisibility(View.GONE);
			}
		}

		if (printButton != null)
		{
			// Print counts as enabled if either normal or secure printing is on.
			if (!configOptions.isPrintingEnabled() && !configOptions.isSecurePrintingEnabled())
			{
				printButton.setVisibility(View.GONE);
			}
			else
			{
				printButton.setVisibility(View.VISIBLE);
				toolbarButtons.add(printButton);
			}
		}
	}

	/**
	 * Runs once storage permission is granted. It inflates the layout, makes sure the documents
	 * dir exists, wires every panel, grid and listener, and then posts the first refresh. The
	 * handler and refresh task are created here, so scheduleRefresh does nothing before this runs.
	 */
	private void buildUi()
	{
		initialized = true;
		int id;

		setContentView(com.bumptech.glide.ResourceIds.layout("sodk_explorer"));

		// The documents dir is always the first root location, so it is created when missing.
		File doc_root = ExtensionUtils.getDocumentsDir(this);
		if (!doc_root.exists())
			doc_root.mkdir();

		id = com.bumptech.glide.ResourceIds.id("preview_page_counter");
		pageCounter = (SOTextView)findViewById(id);
		id = com.bumptech.glide.ResourceIds.id("preview_copy_button");
		copyButton = (ToolbarButton)findViewById(id);
		id = com.bumptech.glide.ResourceIds.id("preview_delete_button");
		deleteButton = (ToolbarButton)findViewById(id);
		id = com.bumptech.glide.ResourceIds.id("preview_print_button");
		printButton = (ToolbarButton)findViewById(id);
		id = com.bumptech.glide.ResourceIds.id("preview_rename_button");
		renameButton = (ToolbarButton)findViewById(id);
		id = com.bumptech.glide.ResourceIds.id("preview_share_button");
		shareButton = (ToolbarButton)findViewById(id);
		id = com.bumptech.glide.ResourceIds.id("preview_present_button");
		presentButton = (ToolbarButton)findViewById(id);

		// The toolbar buttons are now fetched, so the layout listener may change their labels.
		layoutReady = true;

		wrapButtonText(copyButton);
		wrapButtonText(deleteButton);
		wrapButtonText(printButton);
		wrapButtonText(renameButton);
		wrapButtonText(shareButton);
		wrapButtonText(presentButton);

		if (helper != null)
			helper.update();

		updateToolbarButtons();
		ExtensionUtils.init(this);
		SOFileDatabase.init(this);
		// currentDir is static and may still hold a folder from an earlier instance; clearing it
		// makes a fresh UI start at the root list.
		currentDir = null;

		// This has to run before the grid adapters below are built from the template arrays.
		initTemplates();

		id = com.bumptech.glide.ResourceIds.id("sort_menu");
		sortMenu = (SortOrderMenu)findViewById(id);
		// A new order only shows after a refresh, which enumerates and sorts the folder again.
		sortMenu.setSortOrderListener(new SortOrderMenu.SortOrderListener()
		{
			@Override
			public void onSortOrderChanged(int newSortOrder)
			{
				sortOrder = newSortOrder;
				scheduleRefresh();
			}
		});

		// This also calls scheduleRefresh, but handler is still null here, so nothing is posted;
		// the first real refresh is posted near the end of this method.
		showPanelWithRefresh(1);

		updateCreateTabs(1);

		int tempTextColour = getColor(com.bumptech.glide.ResourceIds.color("sodk_filegrid_template_text"));

		id = com.bumptech.glide.ResourceIds.id("create_new_grid");
		final SOFileGrid createNewGrid = (SOFileGrid)findViewById(id);
		final ExplorerAdapter createNewAdapter = new ExplorerAdapter(getBaseContext(),newDocTemplates,tempTextColour);
		createNewGrid.setAdapter(createNewAdapter);

		createNewGrid.setListener(new SOFileGrid.Listener() {
			@Override
			public void onItemClick(int position) {
				ExplorerEntry e = (ExplorerEntry) createNewAdapter.getItem(position);
				openTemplate(e);
			}
		});

		id = com.bumptech.glide.ResourceIds.id("templates_grid");
		final SOFileGrid templatesGrid = (SOFileGrid)findViewById(id);
		final ExplorerAdapter templatesAdapter = new ExplorerAdapter(getBaseContext(),templateItems,tempTextColour);
		templatesGrid.setAdapter(templatesAdapter);

		templatesGrid.setListener(new SOFileGrid.Listener() {
			@Override
			public void onItemClick(int position) {
				ExplorerEntry e = (ExplorerEntry)templatesAdapter.getItem(position);
				openTemplate(e);
			}
		});
		// The grid is filled now; reloadRecentFiles further down builds the entries again and
		// replaces the adapter.
		final ExplorerEntry[] recent = loadRecentFiles();

		id = com.bumptech.glide.ResourceIds.id("recent_grid");
		recentGrid = (SOFileGrid)findViewById(id);

		int defaultTextColor = getColor(com.bumptech.glide.ResourceIds.color("sodk_filegrid_default_text"));
		recentAdapter = new ExplorerAdapter(getBaseContext(),recent,defaultTextColor);
		recentGrid.setAdapter(recentAdapter);

		recentGrid.setListener(new SOFileGrid.Listener() {
			@Override
			public void onItemClick(int position) {
				ExplorerEntry e = (ExplorerEntry)recentAdapter.getItem(position);
				// Recent items are opened through their stored state, looked up by file path; an
				// entry with no stored state is ignored.
				if (e != null)
				{
					SOFileState fs = SOFileDatabase.getDatabase().getValue(e.file.getPath());
					if (fs != null)
					{
						openSavedState(fs,0);
					}
				}
			}
		});

		// go up one breadcrumb level
		View iv = findViewById(com.bumptech.glide.ResourceIds.id("storage_icon"));
		iv.setOnClickListener(	new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickPreviousBreadcrumb();
			}
		});

		// Orientation 0 is horizontal, so the preview pages scroll sideways.
		LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
		layoutManager.setOrientation(0);
		id = com.bumptech.glide.ResourceIds.id("preview_pager");
		previewPager = (RecyclerView)findViewById(id);
		previewPager.setLayoutManager(layoutManager);
		previewPager.setItemAnimator(new DefaultItemAnimator());

		id = com.bumptech.glide.ResourceIds.id("fileListView");
		fileListView = (ExplorerListView)findViewById(id);

		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openListItem(fileListView,view,position,id);
			}
		});

		fileAdapter = new FileListAdapter(getLayoutInflater(),true);
		fileListView.setAdapter(fileAdapter);

		id = com.bumptech.glide.ResourceIds.id("explorer_no_documents_found");
		noDocsLabel = (SOTextView)findViewById(id);
		id = com.bumptech.glide.ResourceIds.id("no_recent_documents_found");
		noRecentLabel = (SOTextView)findViewById(id);

		handler = new Handler();
		final ExplorerActivity activity = this;

		// Rebuilds the storage list. At the root it lists rootFolders at once. Inside a folder it
		// clears the list, shows the progress indicator and enumerates in the background. The
		// enumerating flag stops overlapping posts from starting a second listing.
		refreshTask = new Runnable() {
			@Override
			public void run() {
				if (enumerating) return;

				AppFile.clearCache(activity);

				Activity a = ExplorerActivity.this;
				final int progressId = com.bumptech.glide.ResourceIds.id("enumerate_progress");
				a.findViewById(progressId).setVisibility(View.GONE);
				noDocsLabel.setVisibility(View.GONE);

				if (currentDir == null)
				{
					visibleFiles.clear();
					loadRootLocations();

					fileAdapter.clear();
					// At the root, entries come straight from rootFolders and the search text is
					// not applied.
					for(int i=0;i<rootFolders.size();i++)
						fileAdapter.add(new FileItem(rootFolders.get(i)));

					AppFile.enumerateListener = null;
					breadcrumbPath.clear();
					refreshBreadcrumbs();
				}
				else
				{
					// A folder whose service is unavailable sends the view back to the root by
					// clearing currentDir and posting again.
					if (!currentDir.serviceAvailable()) {
						currentDir = null;
						scheduleRefresh();
						return;
					}
					enumerating = true;

					// remembered so the position can be restored when the same folder is listed again
					final int scroll_pos = fileListView.getFirstVisiblePosition();

					a.findViewById(progressId).setVisibility(View.VISIBLE);
					noDocsLabel.setVisibility(View.GONE);
					fileAdapter.clear();
					currentDir.enumerateDir(new AppFile.EnumerateListener() {
						@Override
						public void onEnumerated(ArrayList<AppFile> files) {

							int id = com.bumptech.glide.ResourceIds.id("enumerate_progress");

							if (files != null)
							{
								// A fresh list replaces the old one; folders always pass the
								// filter below.
								visibleFiles = new ArrayList<>();

								for(AppFile f: files)
								{
									// filter out unsupported doc types, unless it's a folder
									if (!f.isFolder() && !f.isSupported(activity))
										continue;
									visibleFiles.add(f);
								}

								// sort by our own criteria
								Collections.sort(visibleFiles, new Comparator<AppFile>() {
									@Override
									public int compare(AppFile f1, AppFile f2)
									{
										return compareByOrder(f1,f2);
									}
								});

								// Applies the search text and shows the no-documents label if
								// nothing remains.
								refreshFileList();
								findViewById(id).setVisibility(View.GONE);

								// come back to same scroll pos if the same folder was re-listed,
								// otherwise start at the first item
								if (selectedFile != null && currentDir != null && selectedFile.isSameAs(currentDir))
									fileListView.setSelection(scroll_pos);
								else
									fileListView.setSelection(0);

								// Records the listed folder. Listing the same folder again, for
								// example after a rename or delete refresh, keeps its scroll
								// position, while entering a different folder starts at the top.
								selectedFile = currentDir;
							}
							else
							{
								// A null result means the enumeration failed. The view goes back
								// to the root with empty breadcrumbs, and a new refresh is posted
								// to list the roots.
								currentDir = null;
								breadcrumbPath = new ArrayList<>();
								findViewById(id).setVisibility(View.GONE);
								fileListView.setSelection(0);
								scheduleRefresh();
							}

							// Cleared on both paths so that later refreshes are not blocked for
							// good.
							enumerating = false;
						}
					});
				}

				// In the folder case this runs right after enumeration starts, before results
				// arrive; the click handlers have already updated breadcrumbPath, so the crumbs
				// are already correct.
				refreshBreadcrumbs();
			}
		};

		setupLayoutListener();

		// menu taps
		id = com.bumptech.glide.ResourceIds.id("menu");
		// Any touch event on a menu icon, not just a complete tap, opens the menu panel; returning
		// true consumes the event.
		findViewById(id).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				showMenuPanel();
				return true;
			}});

		id = com.bumptech.glide.ResourceIds.id("menu2");
		findViewById(id).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				showMenuPanel();
				return true;
			}});

		id = com.bumptech.glide.ResourceIds.id("menu3");
		findViewById(id).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				showMenuPanel();
				return true;
			}});

		id = com.bumptech.glide.ResourceIds.id("explorer_search_text_input");
		searchInput = ((SOEditText)findViewById(id));

		addSearchWatcher();

		// for the "done" button on the keyboard
		searchInput.setOnEditorActionListener(new SOEditTextOnEditorActionListener() {
			@Override
			public boolean onEditorAction(SOEditText v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					Utilities.hideKeyboard(activity);
					return true;
				}
				return false;
			}});

		id = com.bumptech.glide.ResourceIds.id("search_text_clear");
		ImageView iv2 = (ImageView) findViewById(id);
		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing the text also fires the search watcher, which does the same rebuild, so
				// the list is built twice.
				searchInput.setText("");
				// At the root, visibleFiles is empty, so refreshFileList would show nothing; the
				// root locations are re-added directly instead.
				if (currentDir == null)
				{
					visibleFiles.clear();
					fileAdapter.clear();
					if (rootFolders != null) {
						for (int i = 0; i < rootFolders.size(); i++)
							fileAdapter.add(new FileItem(rootFolders.get(i)));
					}
					noDocsLabel.setVisibility(View.GONE);
				}
				else
					refreshFileList();
			}
		});

		id = com.bumptech.glide.ResourceIds.id("search_icon");
		iv2 = ((ImageView)findViewById(id));

		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchInput.requestFocus();
				Utilities.showKeyboard(ExplorerActivity.this.getBaseContext());
			}}
		);

		// The handler now exists, so this posts the first listing, which is the root list because
		// currentDir was reset.
		scheduleRefresh();
		reloadRecentFiles();

		// The auto-open state is cleared before it is opened, so a later build or resume does not
		// open the same document again.
		if (resultHandler == null || resultHandler.canShowExplorer(this))
		{
			id = com.bumptech.glide.ResourceIds.id("main_explorer_layout");
			View v = findViewById(id);
			if (v != null)
				v.setVisibility(View.VISIBLE);

			// if the editor requested that we open a doc, go ahead
			SOFileState fs = SOFileState.getAutoOpen(this);
			if (fs != null)
			{
				SOFileState.clearAutoOpen(this);
				openSavedState(fs,0);
			}
		}

		ProBillingController.updateProViews(this, true);
	}

	/**
	 * Slides the menu in by giving the right panel a negative right margin equal to the menu
	 * width, which pushes it partly off screen. The cover shown here closes the menu when tapped,
	 * through onClickMenuCover.
	 */
	private void showMenuPanel() {
		final View menuPanel = findViewById(com.bumptech.glide.ResourceIds.id("menu_panel"));
		final View rightPanel = findViewById(com.bumptech.glide.ResourceIds.id("right_panel"));

		findViewById(com.bumptech.glide.ResourceIds.id("menu_cover")).setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)rightPanel.getLayoutParams();
		lp2.rightMargin = -menuPanel.getLayoutParams().width;
		rightPanel.setLayoutParams(lp2);
		menuPanel.setTranslationX(0.0f);
		menuPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Restores the right panel's margin and hides the cover. The menu panel itself is only hidden
	 * on phones; on tablets it stays visible beside the content.
	 */
	private void closeMenuPanel() {
		final View menuPanel = findViewById(com.bumptech.glide.ResourceIds.id("menu_panel"));
		final View rightPanel = findViewById(com.bumptech.glide.ResourceIds.id("right_panel"));

		findViewById(com.bumptech.glide.ResourceIds.id("menu_cover")).setVisibility(View.GONE);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)rightPanel.getLayoutParams();
		lp.rightMargin = 0;
		rightPanel.setLayoutParams(lp);
		if (Utilities.isPhoneDevice(this)) {
			menuPanel.setVisibility(View.GONE);
		}
	}

	// which: 1 = create new, 2 = templates
	private void updateCreateTabs(int which) {
		int tsp = com.bumptech.glide.ResourceIds.id("templates_sub_panel");
		int th = com.bumptech.glide.ResourceIds.id("templates_header");
		int cnp = com.bumptech.glide.ResourceIds.id("create_new_sub_panel");
		int cnh = com.bumptech.glide.ResourceIds.id("create_new_header");

		// Any value other than 1 or 2 leaves both tabs as they are.
		if (which == 1) {
			findViewById(cnh).setSelected(true);
			findViewById(cnp).setVisibility(View.VISIBLE);
			findViewById(th).setSelected(false);
			findViewById(tsp).setVisibility(View.GONE);
		}
		else if (which == 2) {
			findViewById(cnh).setSelected(false);
			findViewById(cnp).setVisibility(View.GONE);
			findViewById(th).setSelected(true);
			findViewById(tsp).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Orders two entries for the current sortOrder, using the doc name case-insensitively for the
	 * name sorts. The date and size sorts compare longs with explicit branches and return -1, 0 or
	 * 1, so no subtraction can overflow. Collections.sort is stable, so equal entries keep their
	 * enumeration order.
	 */
	private int compareByOrder(AppFile f1, AppFile f2) {
		int ret = 0;
		switch(this.sortOrder) {

			// name descending
			case 2:
				return f2.getDocType().compareToIgnoreCase(f1.getDocType());

			// date modified oldest first
			case 3:
				long d1 = f1.getLastModified();
				long d2 = f2.getLastModified();
				if (d1 > d2) ret = 1;
				else if (d2 > d1) ret = -1;
				return ret;

			// date modified, newest first
			case 4:
				d1 = f1.getLastModified();
				d2 = f2.getLastModified();
				if (d1 > d2) ret = -1;
				else if (d2 > d1) ret = 1;
				return ret;

			// type ext ascending
			case 5:
				// "000" sorts before extensions that start with a letter: with order 5 a folder
				// comes before "docx", because '0' is less than 'd'.
				String st1 = "000"; // force folders to go first
				if (!f1.isFolder())
					st1 = ExtensionUtils.getExtension(f1.getDocType());
				String st2 = "000";
				if (!f2.isFolder())
					st2 = ExtensionUtils.getExtension(f2.getDocType());
				return st1.compareToIgnoreCase(st2);

			// type ext descending
			case 6:
				st1 = "000";
				if (!f1.isFolder())
					st1 = ExtensionUtils.getExtension(f1.getDocType());
				st2 = "000";
				if (!f2.isFolder())
					st2 = ExtensionUtils.getExtension(f2.getDocType());
				return st2.compareToIgnoreCase(st1);

			// size smallest first
			case 7:
				long s1 = f1.getSize();
				long s2 = f2.getSize();
				if (s1 > s2) ret = 1;
					else if (s2 > s1) ret = -1;
				return ret;

			// size largest first
			case 8:
				s1 = f1.getSize();
				s2 = f2.getSize();
				if (s1 > s2) ret = -1;
					else if (s2 > s1) ret = 1;
				return ret;

			// name ascending
			default:
				return f1.getDocType().compareToIgnoreCase(f2.getDocType());
		}
	}

	// adapt the layout to phone or tablet once the main layout has been measured
	private void setupLayoutListener() {
		// Returns without effect if the layout has no main explorer view.
		final View vgl = findViewById(com.bumptech.glide.ResourceIds.id("main_explorer_layout"));
		if (vgl == null) return;
		final ExplorerActivity activity = this;
		vgl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// One time listener
				vgl.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				boolean phone = Utilities.isPhoneDevice(activity);
				int id = com.bumptech.glide.ResourceIds.id("device_files_header");
				int menu3 = com.bumptech.glide.ResourceIds.id("menu3");
				int menu2 = com.bumptech.glide.ResourceIds.id("menu2");
				int menu = com.bumptech.glide.ResourceIds.id("menu");
				int menu_and_search = com.bumptech.glide.ResourceIds.id("menu_and_search");
				int build_pro_container = com.bumptech.glide.ResourceIds.id("buy_pro_container");
				int dimenResId = com.bumptech.glide.ResourceIds.dimen("sodk_recent_files_top_margin");
				int recentFileId = com.bumptech.glide.ResourceIds.id("recent_file_container");
				int menuPanelId = com.bumptech.glide.ResourceIds.id("menu_panel");
				int create_new_container = com.bumptech.glide.ResourceIds.id("create_new_container");

				// Phone layout: the menu panel is hidden behind the menu icons, the section
				// headers are dropped, and spacing and text sizes are smaller. The tablet branch
				// below shows the menu panel permanently and closes any open slide-in state.
				if (phone)
				{
					findViewById(menuPanelId).getLayoutParams().width = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_menu_panel_width"));
					findViewById(menuPanelId).setVisibility(View.GONE);
					findViewById(menu).setVisibility(View.VISIBLE);
					findViewById(menu2).setVisibility(View.VISIBLE);
					findViewById(menu3).setVisibility(View.VISIBLE);
					findViewById(id).setVisibility(View.GONE);
					id = com.bumptech.glide.ResourceIds.id("device_files_container");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_my_documents_phone"));
					id = com.bumptech.glide.ResourceIds.id("storage_panel");

					// add some padding around the doc table
					int padding = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_my_doc_padding_phone"));
					findViewById(id).setPadding(padding,0,padding,0);

					int offset = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_sort_menu_y_trans_phone"));
					findViewById(com.bumptech.glide.ResourceIds.id("sort_menu")).setTranslationY(offset);

					//Modify aspects of the Recent Files view to suit the phone design.
					id = com.bumptech.glide.ResourceIds.id("recent_files_header");
					ExplorerActivity.this.findViewById(id).setVisibility(View.GONE);
					id = com.bumptech.glide.ResourceIds.id("recent_file_grid");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_recent_file_grid_wrapper_phone"));
					LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) findViewById(recentFileId).getLayoutParams();
					int topMargin = (int)getBaseContext().getResources().getDimension(dimenResId);
					int margin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_recent_files_margin_phone"));
					lllp.setMargins(margin, topMargin, margin, margin);
					findViewById(recentFileId).setLayoutParams(lllp);

					lllp = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(build_pro_container)).getLayoutParams();
					topMargin = (int)getBaseContext().getResources().getDimension(dimenResId);
					margin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_recent_files_margin_phone"));
					lllp.setMargins(margin, topMargin, margin, margin);
					findViewById(build_pro_container).setLayoutParams(lllp);

					// padding around create new panel
					lllp = (LinearLayout.LayoutParams) findViewById(create_new_container).getLayoutParams();
					topMargin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_create_new_top_margin"));
					margin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_create_new_margin_phone"));
					lllp.setMargins(margin, topMargin, margin, margin);
					findViewById(create_new_container).setLayoutParams(lllp);

					id = com.bumptech.glide.ResourceIds.id("create_new_sub_panel");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_file_grid_wrapper_phone"));
					findViewById(create_new_container).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_create_panel_bg_phone"));
					id = com.bumptech.glide.ResourceIds.id("create_new_header");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_create_new_header_bg_phone"));
					id = com.bumptech.glide.ResourceIds.id("templates_header");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_templates_header_bg_phone"));

					lllp = (LinearLayout.LayoutParams) findViewById(menu_and_search).getLayoutParams();
					lllp.gravity = Gravity.NO_GRAVITY;
					findViewById(menu_and_search).setLayoutParams(lllp);

					// Button labels are hidden on phones, but only once buildUi has fetched the
					// buttons.
					if (layoutReady) {
						copyButton.hideText();
						deleteButton.hideText();
						printButton.hideText();
						renameButton.hideText();
						shareButton.hideText();
						presentButton.hideText();
					}

					SOTextView stv = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_short_name"));
					// Preview names and the page counter use 10sp on phones and 18sp on tablets.
					stv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

					stv = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_long_name"));
					stv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

					pageCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

					int padding_bottom = Utilities.convertDpToPixel(1.0f);
					findViewById(com.bumptech.glide.ResourceIds.id("box2")).setPadding(padding_bottom,padding_bottom,padding_bottom,padding_bottom);
				}
				else
				{
					findViewById(menuPanelId).getLayoutParams().width = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_menu_panel_width_phone"));
					findViewById(menuPanelId).setVisibility(View.VISIBLE);
					findViewById(menu).setVisibility(View.GONE);
					findViewById(menu2).setVisibility(View.GONE);
					findViewById(menu3).setVisibility(View.GONE);
					findViewById(id).setVisibility(View.VISIBLE);
					id = com.bumptech.glide.ResourceIds.id("device_files_container");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_my_documents"));
					id = com.bumptech.glide.ResourceIds.id("storage_panel");
					int padding = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_my_doc_padding"));
					findViewById(id).setPadding(padding,0,padding,0);
					int offset = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_sort_menu_y_trans"));
					findViewById(com.bumptech.glide.ResourceIds.id("sort_menu")).setTranslationY(offset);

					//Modify aspects of the Recent Files view to suit the tablet design.
					id = com.bumptech.glide.ResourceIds.id("recent_files_header");
					ExplorerActivity.this.findViewById(id).setVisibility(View.VISIBLE);
					id = com.bumptech.glide.ResourceIds.id("recent_file_grid");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_recent_file_grid_wrapper"));

					LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) findViewById(recentFileId).getLayoutParams();
					int topMargin = (int)getBaseContext().getResources().getDimension(dimenResId);
					int margin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_recent_files_margin"));
					lllp.setMargins(margin, topMargin, margin, margin);
					findViewById(recentFileId).setLayoutParams(lllp);

					lllp = (LinearLayout.LayoutParams) ((LinearLayout) findViewById(build_pro_container)).getLayoutParams();
					topMargin = (int)getBaseContext().getResources().getDimension(dimenResId);
					margin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_recent_files_margin"));
					lllp.setMargins(margin, topMargin, margin, margin);
					findViewById(build_pro_container).setLayoutParams(lllp);

					lllp = (LinearLayout.LayoutParams) findViewById(create_new_container).getLayoutParams();
					topMargin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_create_new_top_margin"));
					margin = (int)getBaseContext().getResources().getDimension(com.bumptech.glide.ResourceIds.dimen("sodk_create_new_margin"));
					lllp.setMargins(margin, topMargin, margin, margin);
					findViewById(create_new_container).setLayoutParams(lllp);

					id = com.bumptech.glide.ResourceIds.id("create_new_sub_panel");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_file_grid_wrapper"));
					findViewById(create_new_container).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_explorer_create_panel_bg"));
					id = com.bumptech.glide.ResourceIds.id("create_new_header");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_create_new_header_bg"));
					id = com.bumptech.glide.ResourceIds.id("templates_header");
					findViewById(id).setBackgroundResource(com.bumptech.glide.ResourceIds.drawable("sodk_templates_header_bg"));

					lllp = (LinearLayout.LayoutParams) findViewById(menu_and_search).getLayoutParams();
					lllp.gravity = Gravity.RIGHT;
					findViewById(menu_and_search).setLayoutParams(lllp);

					if (layoutReady) {
						copyButton.showText();
						deleteButton.showText();
						printButton.showText();
						renameButton.showText();
						shareButton.showText();
						presentButton.showText();
					}
					SOTextView stv = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_short_name"));
					stv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

					stv = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_long_name"));
					stv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

					pageCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

					int padding_bottom = Utilities.convertDpToPixel(10.0f);
					findViewById(com.bumptech.glide.ResourceIds.id("box2")).setPadding(padding_bottom,padding_bottom,padding_bottom,padding_bottom);
					closeMenuPanel();
				}

				// The main layout has been measured by now, so its width is real and not zero.
				int width = findViewById(com.bumptech.glide.ResourceIds.id("main_explorer_layout")).getWidth();

				// update the width values of the left and right side panels when our width changes
				int w1 = Utilities.convertDpToPixel(activity.getResources().getInteger(com.bumptech.glide.ResourceIds.integer("sodk_editor_explorer_left_width")));
				// The right panel takes whatever the left panel leaves. For example, if the layout
				// is 1080px wide and the left panel is 300px, the right panel gets 780px.
				int w2 = width - w1;

				((LinearLayout.LayoutParams)findViewById(menuPanelId).getLayoutParams()).width = w1;
				((LinearLayout.LayoutParams)findViewById(com.bumptech.glide.ResourceIds.id("right_panel")).getLayoutParams()).width = w2;

				// reset the sort menu after the next layout pass
				vgl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// One time listener
						vgl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						sortMenu.refresh(0);
					}
				});

				// give all the toolbar buttons the width of the widest one
				updateToolbarWidth();
			}
		});
	}

	/**
	 * Sizes every toolbar button to the widest one and sets box5's weight sum to the button count.
	 * For example, the four fixed buttons plus share and print give 6. It needs
	 * updateToolbarButtons to have run, because toolbarButtons is null until then.
	 */
	private void updateToolbarWidth() {
		int n = toolbarButtons.size();
		//Get the max width and set all the buttons to that width.
		toolbarButtonWidth = ToolbarButton.getMaxWidth(toolbarButtons.toArray(new ToolbarButton[n]));
		ToolbarButton.setAllSameSize(toolbarButtonWidth, toolbarButtons.toArray(new ToolbarButton[toolbarButtons.size()]));

		((LinearLayout)findViewById(com.bumptech.glide.ResourceIds.id("box5"))).setWeightSum(n);
	}

	/**
	 * Builds the roots in display order. The documents dir always comes first. Next comes the
	 * private files dir if it holds supported documents, then download, storage root and SD card
	 * (when storage is accessible and a card path exists). Last come each of the three cloud roots
	 * that the factory returns as non-null.
	 */
	private void loadRootLocations()
	{
		rootFolders = new ArrayList<>();
		rootFolders.add(new LocalAppFile(ExtensionUtils.getDocumentsDir(this).getAbsolutePath(),
				getString(com.bumptech.glide.ResourceIds.string("sodk_editor_my_documents"))));

		if (includeAppFiles)
		{
			File filesDir = getFilesDir();
			if (filesDir.exists())
			{
				final ExplorerActivity activity = this;
				File[] files = filesDir.listFiles(new FileFilter() {
					@Override
					public boolean accept(File file) {
						String name = file.getName();
						// Names that start with a dot are skipped before the document type check.
						if (name.startsWith("."))
							return false;
						return Utilities.isDocTypeSupported(activity, name);
					}
				});
				if (files != null && files.length > 0)
					rootFolders.add(new LocalAppFile(filesDir.getAbsolutePath(),
							getString(com.bumptech.glide.ResourceIds.string("sodk_editor_my_documents2"))));
			}
		}

		if (ExtensionUtils.canAccessStorage(this))
		{
			rootFolders.add(new LocalAppFile(Utilities.getDownloadDirectory(this).getAbsolutePath(),
					getString(com.bumptech.glide.ResourceIds.string("sodk_editor_download"))));
			rootFolders.add(new LocalAppFile(Utilities.getRootDirectory(this).getAbsolutePath(),
					getString(com.bumptech.glide.ResourceIds.string("sodk_editor_all"))));
			String sdCardPath = Utilities.getSDCardPath(this);
			if (sdCardPath != null)
				rootFolders.add(new LocalAppFile(sdCardPath, "SD Card"));
		}

		AppFile googleDrive = AppFileFactory.createGoogleDrive("root", "Google Drive", true, true);
		if (googleDrive != null)
			rootFolders.add(googleDrive);
		AppFile box = AppFileFactory.createBox("0", "Box", true, true);
		if (box != null)
			rootFolders.add(box);
		AppFile dropbox = AppFileFactory.createDropbox("/", "Dropbox", true, true);
		if (dropbox != null)
			rootFolders.add(dropbox);
	}

	/**
	 * Builds the recent grid entries from the database, newest access first, and prunes the
	 * database as it goes. Entries in the temp path, entries without foreign data and cloud files
	 * are skipped but kept. An entry with no state, or whose document or thumbnail file no longer
	 * exists, is deleted along with its thumbnail file.
	 */
	private ExplorerEntry[] loadRecentFiles()
	{
		SOFileDatabase database = SOFileDatabase.getDatabase();
		ArrayList statesAndKeys = database.getStatesAndKeys();

		// most recently accessed first
		Collections.sort(statesAndKeys, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				long lastAccess1 = ((SOFileDatabase.StateAndKey) o1).state.getLastAccess();
				long lastAccess2 = ((SOFileDatabase.StateAndKey) o2).state.getLastAccess();
				// Returns 1 when o1 was accessed earlier, so larger access times come first: an
				// entry accessed at 200 comes before one accessed at 100.
				if (lastAccess1 < lastAccess2)
					return 1;
				if (lastAccess1 > lastAccess2)
					return -1;
				return 0;
			}
		});

		ArrayList<ExplorerEntry> list = new ArrayList<>();
		for (int i = 0; i < statesAndKeys.size(); i++)
		{
			SOFileDatabase.StateAndKey key = (SOFileDatabase.StateAndKey) statesAndKeys.get(i);
			SOFileState state = key.state;
			if (state != null)
			{
				if (state.getUserPath().contains(ExtensionUtils.getTempPath(this)))
					continue;
				String foreignData = state.getForeignData();
				if (foreignData == null)
					continue;
				AppFile file = AppFile.fromSerialized(foreignData);
				if (file.isCloud())
					continue;
				String path = file.getPath();
				String thumbnail = state.getThumbnail();
				// Both the document and its thumbnail must exist, since the grid shows the
				// thumbnail and a tap opens the document.
				if (ExtensionUtils.fileExists(path) && ExtensionUtils.fileExists(thumbnail))
				{
					String name = file.getDocType();
					list.add(new ExplorerEntry(name, thumbnail, name, file.getDisplayPath(), file));
					continue;
				}
			}

			// the entry is stale; drop it
			database.deleteEntry(key.key);
			// With a null state there is no thumbnail file to delete.
			if (state != null)
				state.deleteThumbnailFile();
		}

		ExplorerEntry[] entries = new ExplorerEntry[list.size()];
		list.toArray(entries);
		return entries;
	}

	/**
	 * Empty search text matches everything. Both the name and the text are lowercased, so matching
	 * ignores case.
	 */
	private boolean matchesSearch(AppFile i)
	{
		String s = getSearchText();
		if (s.isEmpty())
			return true;

		// match the doc name against the search text as a glob pattern
		String name = i.getDocType().toLowerCase();
		return name.matches(toSearchPattern(s.toLowerCase()));
	}

	/**
	 * Turns the search text into a regex for String.matches, which must match the whole name.
	 * Without a '*' the pattern is wrapped in ".*", so "re" becomes ".*re.*" and matches
	 * "report.docx" anywhere. With a '*' the pattern is anchored: "re*" becomes "re.*" and matches
	 * only names that start with "re", and "*.pdf" becomes ".*\.pdf".
	 */
	public static String toSearchPattern(String glob)
	{
		boolean allowInitialMatch = glob.contains("*");

		String re = "";
		for (int i = 0; i < glob.length(); ++i) {
			int rune = glob.charAt(i);

			switch (rune) {
				case '*':
					re = StringUtils.concat(re, ".*" );
					break;

				// A backslash becomes an escaped backslash, so it matches itself literally.
				case '\\':
					re = StringUtils.concat(re,"\\\\");
					break;

				// Regex metacharacters get a backslash and then fall through to append the
				// character itself, so "." gives "\." and "?" matches only a literal question
				// mark.
				case '?':
				case '.':
				case '+':
				case '[':
				case '{':
				case '}':
				case '(':
				case ')':
				case '^':
				case '$':
				case '|':
				case '/':
					re += '\\';

					// fallthrough
				default:
					re += (char) rune;
					break;
			}
		}

		if (!allowInitialMatch)
			re = StringUtils.concat( ".*", re, ".*");

		return re;
	}

	private void refreshFileList()
	{
		// show the files of the current dir, filtered by the search text
		fileAdapter.clear();

		if (!visibleFiles.isEmpty())
		{
			for(AppFile i: visibleFiles)
			{
				if (!matchesSearch(i)) continue;
				fileAdapter.add(new FileItem(i));
			}
		}

		// set the "no files were found" message visible, if necessary
		noDocsLabel.setVisibility(fileAdapter.getCount()==0?View.VISIBLE:View.GONE);
	}

	/**
	 * Redraws the crumb bar from breadcrumbPath: a root button with no folder tag, then a slash
	 * and a button for each folder. breadcrumbButtons is rebuilt alongside, so its size is always
	 * the path size plus one.
	 */
	private void refreshBreadcrumbs()
	{
		// remove old buttons
		LinearLayout names_bar = (LinearLayout) findViewById(com.bumptech.glide.ResourceIds.id("names_bar"));
		names_bar.removeAllViews();
		breadcrumbButtons = new ArrayList<Button>();

		// redraw from path list
		addBreadcrumbButton(null, getString(com.bumptech.glide.ResourceIds.string("sodk_editor_storage")),names_bar);
		for(AppFile i: breadcrumbPath)
		{
			LayoutInflater inflater = LayoutInflater.from(this);
			SOTextView tv = (SOTextView) inflater.inflate(com.bumptech.glide.ResourceIds.layout("sodk_breadcrumb_slash"),null);
			names_bar.addView(tv);
			addBreadcrumbButton(i, null,names_bar);
		}
	}

	/**
	 * A tagged button keeps the path up to and including the first entry that is the same as its
	 * folder, then lists that folder. For example, with path A/B/C, clicking B leaves A/B. The
	 * untagged root button empties the path and goes back to the root list.
	 */
	private void addBreadcrumbButton(final AppFile i,String txt, LinearLayout names_bar)
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		Button but = (Button) inflater.inflate(com.bumptech.glide.ResourceIds.layout("sodk_breadcrumb_button"),null);

		but.setText(txt!=null?txt:i.getDocType());
		but.setTag(i);
		but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppFile ii = (AppFile) view.getTag();
				if (ii != null)
				{
					ArrayList<AppFile> newBreadcrumbPath = new ArrayList<AppFile>();
					for(AppFile aBreadcrumbPath: breadcrumbPath)
					{
						newBreadcrumbPath.add(aBreadcrumbPath);
						if (aBreadcrumbPath.isSameAs(ii))
							break;
					}
					breadcrumbPath = newBreadcrumbPath;
				}
				else
				{
					breadcrumbPath = new ArrayList<AppFile>();
					ii = null;
				}
				currentDir = ii;
				// The refresh is posted directly, without the null check in scheduleRefresh;
				// crumbs only exist after buildUi has created the handler.
				handler.post(refreshTask);
			}
		});
		names_bar.addView(but);

		breadcrumbButtons.add(but);
	}

	/**
	 * Clicks the parent crumb. With buttons root, A and B, n is 3 and index 1 (A) is clicked. With
	 * only the root button nothing happens.
	 */
	private void clickPreviousBreadcrumb()
	{
		int n = breadcrumbButtons.size();
		if (n>=2)
		{
			Button but = (Button) breadcrumbButtons.get(n - 2);
			if (but != null)
				but.performClick();
		}
	}


	/**
	 * Never returns null; a missing field or missing text gives an empty string.
	 */
	private String getSearchText()
	{
		if (searchInput!=null && searchInput.getText() != null)
			return searchInput.getText().toString();
		return "";
	}

	private void showPanelWithRefresh(int mode)
	{
		showPanel(mode,true);
	}

	// mode: 1 = storage, 2 = recent, 3 = create new, 4 = preview
	private void showPanel(int mode,boolean doRefresh)
	{
		Utilities.hideKeyboard(this);

		// hide the sort menu while switching panels
		sortMenu.setVisibility(View.INVISIBLE);

		int id0;
		int id1;
		int id2;
		int id00;
		int id3;
		int id4;
		int id5;
		int id6;
		id0 = com.bumptech.glide.ResourceIds.id("gettingStarted");
		id00 = com.bumptech.glide.ResourceIds.id("create_new");
		id1 = com.bumptech.glide.ResourceIds.id("recent");
		id2 = com.bumptech.glide.ResourceIds.id("storage");
		id3 = com.bumptech.glide.ResourceIds.id("buy_pro_panel");
		id4 = com.bumptech.glide.ResourceIds.id("create_new_panel");
		id5 = com.bumptech.glide.ResourceIds.id("recent_panel");
		id6 = com.bumptech.glide.ResourceIds.id("preview_panel");
		int id7 = com.bumptech.glide.ResourceIds.id("storage_panel");

		// Modes 1 to 3 select their tab, show their panel and the getting-started area, and record
		// themselves in currentView. Mode 4 only shows the preview panel, so currentView keeps the
		// panel to go back to. Any other value just leaves the sort menu hidden, and only mode 1
		// shows it again.
		if (mode == 1)
		{
			sortMenu.refresh(0);
			sortMenu.setVisibility(View.VISIBLE);
			findViewById(id2).setSelected(true);
			findViewById(id1).setSelected(false);
			findViewById(id00).setSelected(false);
			findViewById(id7).setVisibility(View.VISIBLE);
			findViewById(id6).setVisibility(View.GONE);
			findViewById(id5).setVisibility(View.GONE);
			findViewById(id4).setVisibility(View.GONE);
			findViewById(id3).setVisibility(View.GONE);
			findViewById(id0).setVisibility(View.VISIBLE);
			currentView = mode;

			// Refreshing is optional here; it needs handler to exist to have any effect.
			if (doRefresh)
				scheduleRefresh();
		}
		else if (mode == 2)
		{
			findViewById(id2).setSelected(false);
			findViewById(id1).setSelected(true);
			findViewById(id00).setSelected(false);
			findViewById(id7).setVisibility(View.GONE);
			findViewById(id6).setVisibility(View.GONE);
			findViewById(id5).setVisibility(View.VISIBLE);
			findViewById(id4).setVisibility(View.GONE);
			findViewById(id3).setVisibility(View.GONE);
			findViewById(id0).setVisibility(View.VISIBLE);
			currentView = mode;
			// The recent list is rebuilt each time its panel opens, which also prunes stale
			// entries.
			reloadRecentFiles();
		}
		else if (mode == 3)
		{
			findViewById(id2).setSelected(false);
			findViewById(id1).setSelected(false);
			findViewById(id00).setSelected(true);
			findViewById(id7).setVisibility(View.GONE);
			findViewById(id6).setVisibility(View.GONE);
			findViewById(id5).setVisibility(View.GONE);
			findViewById(id4).setVisibility(View.VISIBLE);
			findViewById(id3).setVisibility(View.GONE);
			findViewById(id0).setVisibility(View.VISIBLE);
			currentView = mode;
		}
		else if (mode == 4)
		{
			findViewById(id7).setVisibility(View.GONE);
			findViewById(id6).setVisibility(View.VISIBLE);
			findViewById(id5).setVisibility(View.GONE);
			findViewById(id4).setVisibility(View.GONE);
			findViewById(id3).setVisibility(View.GONE);
		}
	}

	/**
	 * Opens a path in the editor activity with a file URI, a start page and the
	 * started-from-explorer flag. The result comes back to onActivityResult with request code 1.
	 */
	private void openPath(String fileName, int startPage) {
		Utilities.hideKeyboard(this);
		File f = new File(fileName);
		Uri uri = Uri.fromFile(f);

		Intent intent = new Intent(this, AppNUIActivity.class);

		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);
		intent.putExtra("STARTED_FROM_EXPLORER",true);
		intent.putExtra("START_PAGE", startPage);

		if (helper != null)
			helper.update();

		startActivityForResult(intent, 1);
	}


	/**
	 * Resolves the template's asset name to a real path. If that fails, an error message with the
	 * name appended is shown instead.
	 */
	private void openTemplate(ExplorerEntry i)
	{
		String path = ExtensionUtils.resolvePath(getBaseContext(),i.fileName);

		if (path != null)
			openPath(path,1);
		else
			Utilities.showMessage(this,"",getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_opening"))+i.fileName);
	}

	/**
	 * Builds a new adapter from fresh database data and shows the no-recent label when there are
	 * no entries.
	 */
	private void reloadRecentFiles()
	{
		final ExplorerEntry[] recent = loadRecentFiles();
		int defaultTextColor = this.getBaseContext().getColor(com.bumptech.glide.ResourceIds.color("sodk_filegrid_default_text"));
		recentAdapter = new ExplorerAdapter(getBaseContext(),recent,defaultTextColor);
		recentGrid.setAdapter(recentAdapter);
		noRecentLabel.setVisibility(recent.length==0?View.VISIBLE:View.GONE);
	}

	/**
	 * Removes the extension for editing, so "Report.docx" is shown as "Report". On OK the trimmed
	 * text gets the extension back unless it already ends with it, ignoring case: "Notes" becomes
	 * "Notes.docx", while "Notes.DOCX" stays as typed. An empty or unchanged name only triggers a
	 * refresh.
	 */
	private void showRenameDialogFor(final AppFile f, final boolean reopenPreview)
	{
		String originalText = f.getDocType();
		final String extension = ExtensionUtils.getExtension(originalText);

		if (extension != null && !extension.isEmpty())
			originalText = originalText.substring(0, originalText.length() - extension.length() - 1);

		final SOEditText input = new SOEditText(this);
		input.setText(originalText);
		input.setSelection(originalText.length());
		input.setSingleLine();

		final String fileName = originalText;
		final String label = String.format(getString(com.bumptech.glide.ResourceIds.string("sodk_editor_enter_a_new_name")),fileName);

		final ExplorerActivity activity = this;

		DialogInterface.OnClickListener positiveClicked = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Utilities.hideKeyboard(activity, input);

				// trim leading/trailing whitespace from the new name
				String text = input.getText().toString().trim();

				// preserve the original extension
				if (!text.isEmpty() && extension != null && !extension.isEmpty()
						&& !text.toUpperCase().endsWith(extension.toUpperCase()))
					text = StringUtils.concat(text, ".", extension);

				if (!text.isEmpty() && !text.equals(f.getDocType()))
					renameFile(f, text, new FileCallback() {
						@Override
						public void onFileReady(AppFile file) {
							// This parameter hides the field of the same name. A rename started
							// from the preview shows the renamed file again; one started from the
							// list only refreshes.
							if (reopenPreview)
								showPreview(file);
							else
								scheduleRefresh();
						}
					});
				else
					scheduleRefresh();
			}
		};

		int renameId = com.bumptech.glide.ResourceIds.string("sodk_editor_rename");
		new AlertDialog.Builder(this, com.bumptech.glide.ResourceIds.style("sodk_dialog_style"))
				.setTitle(getString(renameId))
				.setMessage(label)
				.setView(input)
				.setPositiveButton(renameId, positiveClicked)
				.setNegativeButton(getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cancel")), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Utilities.hideKeyboard(activity, input);
					}
				}).show();
	}

	/**
	 * Handles a tap in the storage list; clickBusy blocks further taps until the async check or
	 * copy reports back. Cloud items need connectivity. A folder is entered after its permission
	 * check succeeds, by adding it to the breadcrumbs and posting a refresh. A file is first
	 * copied locally and then previewed, and a cancelled copy shows no error.
	 */
	private void openListItem(ListView parent, View view, int position, long id) {

		if (clickBusy)
			return;

		clickBusy = true;

		final FileItem i = (FileItem) fileAdapter.getItem(position);
		if (i == null) return;

		if (i.file.isCloud() && !AppFile.hasInternet()) {
			Utilities.showMessage(this, getString(com.bumptech.glide.ResourceIds.string("sodk_editor_connection_error_title")),
					getString(com.bumptech.glide.ResourceIds.string("sodk_editor_connection_error_body")));
			clickBusy = false;
			return;
		}

		final AppFile file = i.file;
		if (file.isFolder())
		{
			AppFile.checkCloudPermission(this, file, new AppFile.CloudPermissionChecked() {
				@Override
				public void onResult(boolean ok) {
					if (ok)
					{
						breadcrumbPath.add(file);
						currentDir = file;
						handler.post(refreshTask);
					}
					clickBusy = false;
				}
			});
		}
		else
		{
			// file needs to be copied from remote
			final ExplorerActivity activity = this;
			file.copyFromRemote(this, new AppFile.AppFileListener() {
				@Override
				public void onComplete(AppFile.OperationResult result)
				{
					if (result == AppFile.OperationResult.Success) {
						showPreview(file);
					}
					else if (result != AppFile.OperationResult.Cancel)
					{
						Utilities.showMessage(activity, getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")),
								getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_copying_from_remote")));
					}

					clickBusy = false;
				}
			});
		}
	}

	/**
	 * Lets the user pick a destination, passing the doc name along, and then copies the file
	 * there.
	 */
	private void copyFile(final AppFile file) {
		ChoosePathActivity.show(this, 3, false, new ChoosePathActivity.PathChosenListener() {
			@Override
			public void onPathChosen(AppFile destination) {
				copyFileTo(file, destination);
			}
		}, file.getDocType());
	}

	/**
	 * Shares the file through a content URI from the app's FileProvider authority, the package
	 * name plus ".provider", and grants the receiver read access. If the file is missing or the
	 * URI can't be built, the share error is shown instead.
	 */
	private void shareFileCopy(final AppFile file) {
		boolean exists = ExtensionUtils.fileExists(file.getPath());
		int err1 = com.bumptech.glide.ResourceIds.string("sodk_editor_no_documents_found");
		int err2 = com.bumptech.glide.ResourceIds.string("sodk_editor_share_error_title");

		if (exists) {

			File toCopy1 = new File(normalizePath(file.getPath()));
			Uri URIa = null;
			try {
				URIa = FileProvider.getUriForFile(this, getPackageName() + ".provider", toCopy1);
			} catch (Exception c) {
				Utilities.showMessage(ExplorerActivity.this, getString(err2), getString(err1));
				return;
			}
			// The MIME type comes from the content URI string and is used as the share intent's
			// type.
			String type = Utilities.getMimeType(URIa.toString());

			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_STREAM, URIa);
			share.setType(type);
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			startActivity(Intent.createChooser(share, getString(com.bumptech.glide.ResourceIds.string("sodk_editor_share_with"))));
		} else {
			Utilities.showMessage(ExplorerActivity.this, getString(err2), getString(err1));
		}
	}

	/**
	 * When neither side is a cloud file, the copy is local and synchronous. Otherwise the source
	 * is fetched locally, its local path is assigned to the destination, and that destination is
	 * uploaded. The list refreshes whatever the upload result is, but a failed fetch stops before
	 * any upload.
	 */
	private void copyFileTo(AppFile from, final AppFile file) {
		if ( !from.isCloud() && !file.isCloud()) {
			ExtensionUtils.copyFile(from.getName(), file.getName(), true);
			scheduleRefresh();
			return;
		}
		final AppFile src = from.duplicate();
		final AppFile dst = file.duplicate();
		final ExplorerActivity activity = this;
		src.copyFromRemote(this, new AppFile.AppFileListener() {
			@Override
			public void onComplete(AppFile.OperationResult result) {
				if (result != AppFile.OperationResult.Success) {
					if (result != AppFile.OperationResult.Cancel)
						Utilities.showMessage(activity, getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error")),
								getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_copying_from_remote")));
					return;
				}
				dst.path = src.path;
				dst.copyToRemote(activity, new AppFile.AppFileListener() {
					@Override
					public void onComplete(AppFile.OperationResult result) {
						scheduleRefresh();
					}
				});
			}
		});
	}

	/**
	 * Remote files are fetched before sharing, and only a failure that is not a cancel shows an
	 * error. Local files are shared directly.
	 */
	private void shareFile(final AppFile f, boolean fromRemote)
	{
		if ( !fromRemote )    {
			shareFileCopy( f );
		}
		else
		{
			// file needs to be copied from remote
			final AppFile file = f;
			final ExplorerActivity activity = this;
			file.copyFromRemote(this, new AppFile.AppFileListener() {
				@Override
				public void onComplete(AppFile.OperationResult result)
				{
					if (result == AppFile.OperationResult.Success) {
						shareFileCopy(file);
					}
					else if (result != AppFile.OperationResult.Cancel)
					{
						Utilities.showMessage(activity, activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_share_error_title")),
								activity.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_share_error_body")));
					}
				}
			});
		}
	}

	/**
	 * The database state is looked up under the path before the rename. On completion it is moved
	 * over: the old entry is removed, paths and foreign data are updated, and the thumbnail is
	 * copied to a fresh unique file, and the state is stored under the new path. The callback runs
	 * whatever the result.
	 */
	private void renameFile(final AppFile f, final String newName, final FileCallback callback) {
		final SOFileDatabase db = SOFileDatabase.getDatabase();
		// Read before renaming, because the database is keyed by the path that the rename changes.
		final SOFileState state = db.getValue(f.path);

		f.rename(newName, this, new AppFile.AppFileListener() {
			@Override
			public void onComplete(AppFile.OperationResult result) {
				if (state != null && result == AppFile.OperationResult.Success) {
					// update the recent list
					String oldThumb = state.getThumbnail();
					// The old key is removed before the new one is stored, so the document does
					// not appear twice in the recent list.
					db.deleteEntry(f.path);
					f.docType = newName;
					state.setUserPath(f.path);
					state.setOpenedPath(f.path);
					// The thumbnail is copied to a new unique file for the new entry; the old
					// thumbnail file is not deleted here.
					String newThumb = SOFileDatabase.uniqueThumbFilePath();
					ExtensionUtils.copyFile(oldThumb, newThumb);
					state.setThumbnail(newThumb);
					state.setForeignData(f.toString());
					db.setValue(f.path, state);
				}
				callback.onFileReady( f);
			}
		});
	}

	/**
	 * Returns the path unchanged; shareFileCopy passes paths through it.
	 */
	public String normalizePath(String arg) {
		return arg;
	}

	public void onClickBuyPro(View view) {
	}

	/**
	 * The clicked control's tag must hold the row's FileItem, as in all the row control handlers
	 * below.
	 */
	public void onClickControlCopy(View view) {
		copyFile(((FileItem) view.getTag()).file);
	}

	/**
	 * Folders are refused with a message. A file is deleted only after a yes, and the list is
	 * refreshed whatever the result.
	 */
	public void onClickControlDelete(View view) {
		final AppFile file = ((FileItem) view.getTag()).file;
		String name = file.getDocType();
		int deleteId = com.bumptech.glide.ResourceIds.string("sodk_editor_delete");

		if (file.isFolder()) {
			String msg = String.format(getString(com.bumptech.glide.ResourceIds.string("sodk_editor_is_a_directory")), name);
			Utilities.showMessage(this, getString(deleteId), msg);
			return;
		}

		String msgBody = String.format(getString(com.bumptech.glide.ResourceIds.string("sodk_editor_do_you_really_want_to_delete")), name);
		final ExplorerActivity activity = this;
		Utilities.yesNoMessage(this, getString(deleteId), msgBody, getString(deleteId),
				getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cancel")), new Runnable() {
			@Override
			public void run() {
				file.deleteFile(activity, new AppFile.AppFileListener() {
					@Override
					public void onComplete(AppFile.OperationResult result) {
						scheduleRefresh();
					}
				});
			}
		}, null);
	}

	/**
	 * Both confirming and cancelling hide the row's controls; after a confirm, they are hidden
	 * once the logout reports back.
	 */
	public void onClickControlLogout(View view) {
		final AppFile file = ((FileItem) view.getTag()).file;
		String msgBody = String.format(getString(com.bumptech.glide.ResourceIds.string("sodk_editor_confirm_logout_message")));
		String msgTitle = getString(com.bumptech.glide.ResourceIds.string("sodk_editor_confirm_logout_title"));

		Utilities.yesNoMessage(this, String.format(msgTitle, file.getDocType()), msgBody,
				getString(com.bumptech.glide.ResourceIds.string("sodk_editor_log_out")),
				getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cancel")), new Runnable() {
			@Override
			public void run() {
				file.Logout(new AppFile.LogoutListener() {
					@Override
					public void onLogout() {
						ChooseDocListItemView.hideAllControls(fileListView);
					}
				});
			}
		}, new Runnable() {
			@Override
			public void run() {
				ChooseDocListItemView.hideAllControls(fileListView);
			}
		});
	}

	public void onClickControlRename(View view) {
		showRenameDialogFor(((FileItem) view.getTag()).file, false);
	}

	public void onClickControlShare(View view) {
		shareFile(((FileItem) view.getTag()).file, true);
	}

	public void onClickMenuCover(View view) {
		closeMenuPanel();
	}

	public void onClickCreateHeader(View view) {
		updateCreateTabs(1);
	}

	public void onClickTemplatesHeader(View view) {
		updateCreateTabs(2);
	}

	/**
	 * showPanelWithRefresh already posts a refresh, so two are posted; inside a folder, the second
	 * returns early while the first one's enumeration is still running.
	 */
	public void onClickStorage(View view) {
		closeMenuPanel();
		showPanelWithRefresh(1);
		scheduleRefresh();
	}

	public void onClickRecent(View view) {
		closeMenuPanel();
		reloadRecentFiles();
		showPanelWithRefresh(2);
	}

	public void onClickCreateNew(View view) {
		closeMenuPanel();
		showPanelWithRefresh(3);
	}

	/**
	 * Releases the preview document and closes its session before going back to the panel in
	 * currentView. The view argument is unused, so the preview listeners call this with null.
	 */
	public void onClickPreviewGoBack(View view) {
		PreviewAdapter pAdapter = (PreviewAdapter) previewPager.getAdapter();
		pAdapter.releaseDocument();
		pAdapter.closeSession();
		showPanelWithRefresh(currentView);
	}

	public void onClickRestorePurchase(View view) {
	}

	public void onClickSubscribeMonth(View view) {
	}

	public void onClickSubscribeYear(View view) {
	}

	public void onClickGettingStarted(View view) {
		openHelpDoc(getString(R.string.sodk_editor_GETTING_STARTED));
	}

	public void onClickUserGuide(View view) {
		openHelpDoc(getString(com.bumptech.glide.ResourceIds.string("USER_GUIDE")));
	}

	/**
	 * Looks up a static show(Activity) method on the support activity class and invokes it.
	 * Reflection failures are only logged, so the tap then does nothing.
	 */
	public void onClickSupport(View view) {

		try {
			// Use reflection to get and call from our optional classes
			if (false) throw new ClassNotFoundException();
			Class<?> supportClass = DoSupportActivity.class;
			Class[] argTypes = new Class[] { Activity.class };
			Method showMethod = supportClass.getMethod("show", argTypes);
			showMethod.invoke( null, ExplorerActivity.this );
		} catch( ClassNotFoundException x ) {
			// Never happens
		} catch( LinkageError x ) {
			Log.e("ExplorerActivity", "onClickSupport:  LinkageError" );
		} catch( NoSuchMethodException x ) {
			Log.e("ExplorerActivity", "onClickSupport: NoSuchMethodException" );
		} catch( SecurityException x ) {
			Log.e("ExplorerActivity", "onClickSupport: SecurityException" );
		} catch( IllegalAccessException x ) {
			Log.e("ExplorerActivity", "onClickSupport: IllegalAccessException" );
		} catch( InvocationTargetException x ) {
			Log.e("ExplorerActivity", "onClickSupport: InvocationTargetException" );
		}

		return;
	}

	/**
	 * Resolves a help document name to a path and opens it in the editor at page 1, or shows an
	 * error with the name appended.
	 */
	private void openHelpDoc(String docName) {
		String filepath = ExtensionUtils.resolvePath(getBaseContext(),docName);

		if (filepath != null)
			openPath(filepath,1);
		else
			Utilities.showMessage(this,"",getString(com.bumptech.glide.ResourceIds.string("sodk_editor_error_opening"))+docName);

		return;
	}

	/**
	 * Ignores a non-template state whose user path no longer exists. Otherwise the whole state is
	 * serialized into the intent, so the editor reopens from its stored settings.
	 */
	private void openSavedState(SOFileState fs, int startPage) {
		if ( !fs.isTemplate() && !ExtensionUtils.fileExists(fs.getUserPath()) )
			return;

		Utilities.hideKeyboard(this);

		Intent intent = new Intent(this, AppNUIActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		intent.putExtra("STARTED_FROM_EXPLORER",true);
		intent.putExtra("START_PAGE", startPage);
		intent.putExtra("STATE", SOFileState.toString(fs));

		if (helper != null)
			helper.update();

		startActivityForResult(intent, 1);
	}

	/**
	 * The session is handed over through a static setter. The intent only carries a flag that says
	 * so, plus the start page and the file's serialized form.
	 */
	private void openSession(SODocSession session, int startPage, AppFile file) {
		Utilities.hideKeyboard(this);

		Intent intent = new Intent(this, AppNUIActivity.class);
		intent.putExtra("SESSION", true);
		NUIActivity.setSession(session);
		intent.putExtra("STARTED_FROM_EXPLORER",true);
		intent.putExtra("START_PAGE", startPage);
		intent.putExtra("FOREIGN_DATA", file.toString());

		if (helper != null)
			helper.update();

		startActivityForResult(intent, 1);
	}

	@Override
	public void onResume() {
		super.onResume();

		onResumeRefresh();
	}

	/**
	 * Adds back the search watcher removed in onPause and updates the toolbar. It reloads recents
	 * when that panel is showing. After buildUi, a return from a preview page shows currentView
	 * again; otherwise the storage panel refreshes.
	 */
	public void onResumeRefresh() {
		addSearchWatcher();

		if (helper != null) {
			helper.update();
		}

		updateToolbarButtons();

		if (currentView == 2) {
			reloadRecentFiles();
		}

		if ( initialized ) {
			if (reopenPreview) {
				showPanel(currentView, true);
				reopenPreview = false;
			}
			else if (currentView == 1) {
				scheduleRefresh();
			}
		}
	}

	/**
	 * Resizes the preview pager and adapts the layout again for the new configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		updatePreviewLayout();
		setupLayoutListener();
	}

	/**
	 * Back first closes the preview, then a phone's open menu, then goes up one crumb in the
	 * storage panel. Only at the root does it move the task to the background instead of finishing
	 * the activity.
	 */
	@Override
	public void onBackPressed() {
		View previewPanel = findViewById(com.bumptech.glide.ResourceIds.id("preview_panel"));
		if (previewPanel.getVisibility() == View.VISIBLE) {
			PreviewAdapter pAdapter = (PreviewAdapter) previewPager.getAdapter();
			pAdapter.releaseDocument();
			pAdapter.closeSession();
			showPanelWithRefresh(currentView);
		}
		else {
			View menuPanel = findViewById(com.bumptech.glide.ResourceIds.id("menu_panel"));
			if (Utilities.isPhoneDevice(this) && menuPanel.getVisibility() == View.VISIBLE) {
				closeMenuPanel();
			}
			else {
				// Do default back button stuff unless we're in the storage panel and there is a breadcrumb
				if (findViewById(com.bumptech.glide.ResourceIds.id("storage_panel")).getVisibility() == View.VISIBLE && breadcrumbButtons.size() > 1) {
					// Move back up the hierarchy
					((Button) org.bouncycastle.asn1.cms.a_2.c(breadcrumbButtons, 2)).performClick();
				}
				else {
					this.moveTaskToBack(true);
				}
			}
		}
	}

	@Override
	public void onDestroy()
	{
		if (helper != null)
			helper.release();

		super.onDestroy();
	}

	/**
	 * Does nothing until a preview adapter exists. After the next layout pass it sizes the pager
	 * to 8/10 of the container height, for example 800px for a 1000px container, then redraws the
	 * pages and scrolls back to the first page that was visible.
	 */
	private void updatePreviewLayout() {
		if (previewPager == null) {
			return;
		}
		final PreviewAdapter adapter = (PreviewAdapter)previewPager.getAdapter();
		if (adapter == null) {
			return;
		}

		// the page to return to once the pager has been resized
		final int idx = adapter.getFirstVisible();

		// resize the pager after the next layout pass
		final View container = findViewById(com.bumptech.glide.ResourceIds.id("preview_pager_container"));
		container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// One time listener
				container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				container.getWidth();
				int h = container.getHeight();

				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) previewPager.getLayoutParams();
				lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;

				// 8/10 of the container height
				lp.height = h * 8 / 10;

				previewPager.setLayoutParams(lp);

				adapter.resetBitmaps();

				previewPager.scrollToPosition(idx);
			}
		});
	}

	/**
	 * Fills the preview panel for a file that is already local: its name, path, size, last viewed
	 * date and icons. It then attaches a new PreviewAdapter with click, page and load listeners
	 * and opens the document in it. If the document fails to open, it returns before the present
	 * and print buttons are updated.
	 */
	private void showPreview(final AppFile file)
	{
		Utilities.hideKeyboard(this);
		final TextView longName, shortName, fileSize, lastViewed;
		reopenPreview = false;

		// Mode 4 leaves currentView as it was, so Back returns to the panel the file came from.
		showPanelWithRefresh(4);

		previewFile = file;

		int iconColor = file.getColor(getBaseContext());
		int icon = file.getIcon();

		ImageView iv = (ImageView)findViewById(com.bumptech.glide.ResourceIds.id("preview_icon"));
		iv.setImageResource(icon);

		iv = (ImageView)findViewById(com.bumptech.glide.ResourceIds.id("preview_file_size_icon"));
		iv.getDrawable().setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

		iv = (ImageView)findViewById(com.bumptech.glide.ResourceIds.id("preview_last_viewed_icon"));
		iv.getDrawable().setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

		longName = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_long_name"));

		// A path under the documents dir or the private files dir shows that location's label
		// followed by the rest of the path.
		String pn = file.getDisplayPath();
		String dr = ExtensionUtils.getDocumentsDir(this).getAbsolutePath();
		if (pn.startsWith(dr))
			pn = getString(com.bumptech.glide.ResourceIds.string("sodk_editor_my_documents"))+pn.substring(dr.length());

		dr = getFilesDir().getAbsolutePath();
		if (pn.startsWith(dr))
			pn = getString(com.bumptech.glide.ResourceIds.string("sodk_editor_my_documents2"))+pn.substring(dr.length());
		longName.setText(pn);
		int textColorId = com.bumptech.glide.ResourceIds.color("sodk_explorer_preview_text_color");
		longName.setTextColor(getBaseContext().getColor(textColorId));

		shortName = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_short_name"));
		shortName.setText(file.getDocType());
		shortName.setTextColor(getBaseContext().getColor(textColorId));

		// Divides by 1000, so 2048 bytes shows as "2.0 KB". The default locale may use a comma as
		// the decimal separator.
		pn = String.format("%.1f KB", Float.valueOf(file.getSize() / 1000.0f));

		fileSize = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_file_size_string"));
		fileSize.setText(pn);

		// The database's last access time replaces the modification time when the file has a
		// stored state.
		long date = file.getLastModified(); // default in case file is not in database
		SOFileState fs = SOFileDatabase.getDatabase().getValue(file.getPath());
		if (fs != null)
			date = fs.getLastAccess();

		SimpleDateFormat formatter = new SimpleDateFormat("d/M/yyyy HH:mm");
		String dateString = formatter.format(new Date(date));
		lastViewed = (SOTextView)findViewById(com.bumptech.glide.ResourceIds.id("preview_last_viewed_string"));
		lastViewed.setText(dateString);

		printButton.setEnabled(true);

		previewPager.setAdapter(new PreviewAdapter(
				previewPager,
				new PreviewAdapter.ItemClickListener() {
				@Override
				public void onItemClick(SODocSession session, int position) {
					((PreviewAdapter) previewPager.getAdapter()).releaseDocument();
					reopenPreview = true;
					openSession(session, position, previewFile);
				}},
				new PreviewAdapter.PageChangeListener() {
				@Override
				public void onVisibleRangeChanged(int pos1, int pos2, int ndocPages) {
					// Shows pos1 unless the range is a single page or reaches the last page. For
					// example, pages 3 to 4 of 10 show 3, and pages 9 to 10 of 10 show 10.
					if (!reopenPreview) {
						int cpage = pos1;
						if (pos2 == pos1 || pos2 == ndocPages)
							cpage = pos2;
						String s = String.format(getString(com.bumptech.glide.ResourceIds.string("sodk_editor_page_d_of_d")), cpage, ndocPages);
						pageCounter.setText(s);
					}
				}},
				new PreviewAdapter.PreviewLoadListener() {
				@Override
				public void onLoadError(int errId, int position) {
					// Printing is disabled for a document that failed to load. After the error is
					// acknowledged, the preview closes.
					printButton.setEnabled(false);

					Activity a = BaseActivity.getCurrentActivity();
					String errTitle = a.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_unable_to_load_document_title"));
					String errMessage = Utilities.getOpenErrorDescription(a, errId);
					Utilities.showMessageAndWait(BaseActivity.getCurrentActivity(), errTitle, errMessage, new Runnable() {
						@Override
						public void run() {
							onClickPreviewGoBack(null);
						}
					});

				}
				@Override
				public void onLoadCancelled() {
					onClickPreviewGoBack(null);
				}}
				));

		OnScrollListener scrollListener = new OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				PreviewAdapter pAdapter = (PreviewAdapter) previewPager.getAdapter();
				pAdapter.reportVisibleRange();
			}};
		// The previous preview's scroll listener is detached before this one is added.
		if (previewScrollListener != null)
			previewPager.removeOnScrollListener(previewScrollListener);
		previewScrollListener = scrollListener;
		previewPager.addOnScrollListener(scrollListener);

		PreviewAdapter pAdapter = (PreviewAdapter) previewPager.getAdapter();
		pAdapter.openDocument(this,file.getPath());

		if (!pAdapter.isOpen()) {
			return;
		}

		String extension = ExtensionUtils.getExtension(file.getPath());
		// Present is offered only for ppt and pptx files, judged by the path's extension, ignoring
		// case.
		if ( extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx"))
			presentButton.setVisibility(View.VISIBLE);
		else
			presentButton.setVisibility(View.GONE);

		// Print needs both the document's own permission and printing enabled in the config.
		if (((PreviewAdapter)previewPager.getAdapter()).getSession().getDoc().canPrint() &&
			(configOptions.isPrintingEnabled() || configOptions.isSecurePrintingEnabled())) {
			printButton.setVisibility(View.VISIBLE);
		} else {
			printButton.setVisibility(View.GONE);
		}

		updatePreviewLayout();
	}

	/**
	 * Posts the refresh rather than running it, so it runs after the current callback returns.
	 * Before buildUi creates the handler it does nothing.
	 */
	private void scheduleRefresh() {
		if (handler != null)
			handler.post(refreshTask);
	}

	/**
	 * Builds the UI at once if write access to storage is granted. Otherwise it registers a result
	 * handler and requests that permission: on grant it builds, and on denial it shows a message
	 * and then finishes the activity. The handler returns true for any result it receives.
	 */
	public void checkStoragePermission()
	{
		if (ContextCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED)
		{
			final ExplorerActivity activity = this;
			BaseActivity.setPermissionResultHandler(new BaseActivity.PermissionResultHandler() {
				@Override
				public boolean handle(int requestCode, String[] permissions, int[] grantResults) {
					if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						buildUi();
					} else {
						Utilities.showMessageAndWait(activity, "Permissions",
								getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cannot_start_because_permissions_missing")),
								new Runnable() {
							@Override
							public void run() {
								activity.finish();
							}
						});
					}
					return true;
				}
			});
			requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			return;
		}
		buildUi();
	}

	/**
	 * configOptions must be set before buildUi runs, because updateToolbarButtons reads it.
	 */
	public void initActivity() {
		AppNUIActivity.initHandlers();

		configOptions = ConfigOptions.getInstance();
		getIntent().getExtras();

		checkStoragePermission();

		// update pro info on main explorer window
		ProBillingController.updateProViews(this, true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results carrying the result handler's request code go to it; everything else goes
		// to the default handling.
		if (resultHandler != null && requestCode == resultHandler.getRequestCode()) {
			boolean open = resultHandler.handleResult(requestCode, resultCode, data, this);
			View view = findViewById(com.bumptech.glide.ResourceIds.id("main_explorer_layout"));

			int v = View.INVISIBLE;
			// The explorer layout is shown only when the handler reports open, and any pending
			// auto-open document is then opened once.
			if (open) {
				v = View.VISIBLE;

				// if the editor requested that we open a doc, open it
				SOFileState fs = SOFileState.getAutoOpen(this);
				if (fs != null)
				{
					SOFileState.clearAutoOpen(this);
					openSavedState(fs,0);
				}
			}
			if (view != null)
				view.setVisibility(v);
		}
		else
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity();
	}

	@Override
	public void onPause() {
		// Printing is marked as stopped on Chromebooks whenever the activity pauses.
		if (Utilities.isChromebook(this)) {
			PrintHelperPdf.setPrinting(false);
		}
		// The watcher is removed here and added again on resume, since adding a TextWatcher again
		// would make it fire twice per change.
		removeSearchWatcher();
		super.onPause();
	}

	/**
	 * An empty search at the root restores the root locations. Any other text goes through
	 * refreshFileList, which at the root shows nothing because visibleFiles is kept empty there.
	 * Exceptions are logged so that typing does not crash the screen.
	 */
	private void createSearchWatcher() {
		// rebuild the list every time the search text changes
		searchWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					if ( getSearchText().isEmpty() && currentDir == null)
					{
						visibleFiles.clear();
						fileAdapter.clear();
						if (rootFolders != null) {
							for (int i = 0; i < rootFolders.size(); i++)
								fileAdapter.add(new FileItem(rootFolders.get(i)));
						}
						noDocsLabel.setVisibility(View.GONE);
					}
					else
						refreshFileList();
				} catch (Exception e) {
					Log.e("ExplorerActivity", "onTextChanged: " + e.getMessage());
				}
			}
		};
	}

	private void addSearchWatcher() {
		if (searchWatcher == null)
			createSearchWatcher();
		if (searchInput != null)
			searchInput.addTextChangedListener(searchWatcher);
	}

	private void removeSearchWatcher() {
		if (searchInput != null && searchWatcher != null)
			searchInput.removeTextChangedListener(searchWatcher);
	}

	/**
	 * After confirmation, the preview document is released and its session aborted before the
	 * delete, so the preview no longer uses the file. When the delete reports back, the list
	 * refreshes and the panel in currentView is shown again.
	 */
	public void onPreviewDelete(View view) {

		final ExplorerActivity activity = this;

		String msgTitle = getString(com.bumptech.glide.ResourceIds.string("sodk_editor_delete"));
		String msgBody = String.format(getString(com.bumptech.glide.ResourceIds.string("sodk_editor_do_you_really_want_to_delete")), previewFile.getDocType());

		Utilities.yesNoMessage(this, msgTitle, msgBody, msgTitle, getString(com.bumptech.glide.ResourceIds.string("sodk_editor_cancel")), new Runnable() {

			@Override
			public void run() {
				((PreviewAdapter)previewPager.getAdapter()).releaseDocument();
				SODocSession session = ((PreviewAdapter)previewPager.getAdapter()).getSession();
				if ( session!=null )
					session.abort();

				previewFile.deleteFile(activity, new AppFile.AppFileListener() {
					@Override
					public void onComplete(AppFile.OperationResult result) {
						scheduleRefresh();
						showPanelWithRefresh(currentView);
					}
				});
			}
		}, null);
	}

	public void onPreviewCopy(View view) {
		copyFile(previewFile);
	}

	public void onPreviewShare(View view) {
		// No remote copy is made, because the preview file was already copied locally before the
		// preview opened.
		if (!configOptions.isShareEnabled())
			return;
		shareFile(previewFile, false);
	}

	/**
	 * Does nothing when neither printing mode is enabled, and throws if no data leak handlers are
	 * registered. The preview file's stored state is serialized for printing before the print
	 * handler gets the document.
	 */
	public void onPreviewPrint(View view) {
		if (!configOptions.isPrintingEnabled() && !configOptions.isSecurePrintingEnabled())
			return;

		DataLeakHandlersImpl h = (DataLeakHandlersImpl) Utilities.getDataLeakHandlers();
		if (h == null)
			throw new UnsupportedOperationException();

		try {
			Utilities.setFileStateForPrint(SOFileState.toString(SOFileDatabase.getDatabase().getValue(previewFile.getPath())));
			h.initDataLeakHandlers(this);
			h.printHandler(((PreviewAdapter) previewPager.getAdapter()).getDoc());
		} catch (Exception e) {
			// print failures are ignored
		}
	}

	public void onPreviewRename(View view) {
		showRenameDialogFor(previewFile,true);
	}

	/**
	 * The preview's session is handed to the slideshow through a static setter, and the intent
	 * carries only a flag that says so.
	 */
	public void onPreviewSlideshow(View view) {
		Utilities.hideKeyboard(this);

		SlideShowActivity.setSession(((PreviewAdapter) previewPager.getAdapter()).getSession());
		Intent intent = new Intent(this, SlideShowActivity.class);
		intent.putExtra("SESSION", true);
		startActivityForResult(intent, 1);
	}
}
