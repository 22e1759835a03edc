/*
 * Represents a Google Drive file or folder as an AppFile and carries out listing, download into a
 * local cache, upload, rename, delete and existence checks against the Drive API. Every remote
 * operation first calls connect, which runs a background probe of the root folder and then reports
 * 0 for connected or 1 for failure; only on 0 does the operation start its own AsyncTask.
 * Connection state, the Drive client, the account name, the current activity and the pending auth
 * callback are static, so all instances share one session and one pending connection attempt.
 * Listings come back as ContentValues rows keyed gdid, name, mime, size, date and prnt, which
 * enumerateDir turns into new instances. Google-native documents are exported to Office formats on
 * download, and the MIME-to-extension table decides the local extension, icon, color and support
 * check.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.artifex.solib.ExtensionUtils;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of AppFile class for Google Drive
 */

class AppFileGoogleDrive extends AppFile {

	/**
	 * Drive file id; the alias root stands for the top folder. It is what isSameAs compares, and
	 * it is null for an entry made by child.
	 */
	private String fileId;
	private String parentId; // needed for when saving back
	/**
	 * Drive MIME type from the listing; a value containing vnd.google-apps makes copyFromRemote
	 * export the file instead of downloading it.
	 */
	private String mimeType;
	/**
	 * Local extension looked up from mimeExtensions; null when the MIME type is not in the table,
	 * and then icon, color and support checks fall back to docType alone.
	 */
	private String extension;
	/**
	 * Made true only by a successful root probe in verifyConnection or by onActivityResult;
	 * verifyConnection resets it before each probe, and queryFiles returns nothing while it is
	 * false.
	 */
	private static boolean connected = false;

	/**
	 * Static and shared; while null, queries return an empty list and verifyConnection reports
	 * an error without probing.
	 */
	private static Drive driveService;

	/**
	 * Leaves every subclass field null; enumerateDir and child fill them in afterwards.
	 */
	public AppFileGoogleDrive() {
		type = 2;
	}

	/**
	 * initFields clears the base fields first, so only docType, folder and cached come from the
	 * arguments; parentId, mimeType and extension stay null.
	 */
	public AppFileGoogleDrive(String fileId, String docType, boolean isFolder, boolean isCached) {
		initFields( fileId );

		this.docType = docType;
		this.folder = isFolder;
		this.cached = isCached;
	}

	/**
	 * Resets the base and subclass fields to empty values and keeps only fileId from the argument.
	 */
	private void initFields( String fileId ) {
		type = 2;
		docType = null;
		folder = false;
		path = null;
		name = null;
		size = 0;
		lastModified = 0;

		this.fileId = fileId;
		this.parentId = null;
		this.mimeType = null;
		this.extension = null;
	}

	/**
	 * Callback of the connection attempt in progress; beginAuth overwrites it, so a second connect
	 * before the first finishes takes over the result.
	 */
	private static AuthCallback authCallback = null;
	/**
	 * Activity captured by connect and Logout; copyFromRemote passes it to createTempPath as the
	 * context for the cache directory.
	 */
	private static Activity currentActivity;
	/**
	 * Preference store handed to Utilities for the account_name key; assigned in Logout.
	 */
	private static Object preferences = null;
	/**
	 * Maps a Drive MIME type to the extension used locally: the three Google-native types map to
	 * the Office format they are exported as, the rest are Office MIME types. Unlisted types get
	 * no extension.
	 */
	private static final Map<String, String> mimeExtensions = new HashMap<>();
	static {
		mimeExtensions.put("application/vnd.google-apps.document",             "docx");
		mimeExtensions.put("application/vnd.google-apps.spreadsheet",          "xlsx");
		mimeExtensions.put("application/vnd.google-apps.presentation",         "pptx");

		mimeExtensions.put("application/vnd.ms-word.document.macroenabled.12",                "docm");
		mimeExtensions.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template",      "dotx");
		mimeExtensions.put("application/vnd.ms-word.template.macroenabled.12", "dotm");
		mimeExtensions.put("application/vnd.ms-excel.sheet.macroenabled.12", "xlsm");
		mimeExtensions.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", "xltx");
		mimeExtensions.put("application/vnd.ms-excel.template.macroenabled.12", "xltm");
		mimeExtensions.put("application/vnd.ms-powerpoint", "pps");
		mimeExtensions.put("application/vnd.ms-powerpoint.presentation.macroenabled.12", "pptm");
		mimeExtensions.put("application/vnd.openxmlformats-officedocument.presentationml.template", "potx");
		mimeExtensions.put("application/vnd.ms-powerpoint.template.macroenabled.12", "potm");
		mimeExtensions.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", "ppsx");
		mimeExtensions.put("application/vnd.ms-powerpoint.slideshow.macroenabled.12", "ppsm");
	}
	/**
	 * Most recent copy, rename or delete task on this instance; the progress dialog's cancel
	 * listener reads the field when pressed, so it cancels whichever task is current.
	 */
	private AsyncTask task;
	/**
	 * Cache of the account_name preference; storeAccountName writes both, and while it is null
	 * getAccountName reads the preference again.
	 */
	private static String accountName = null;


	/**
	 * Prefers the mapped extension, so a Google Sheet named Budget gets the xlsx icon even though
	 * its name has no extension.
	 */
	@Override
	public int getIcon() {
		if( extension == null )
			return (Utilities.iconForDocType( getDocType() ));
		else
			return(Utilities.iconForDocExt(extension));
	}

	@Override
	public int getColor(Context context) {
		if( extension == null )
			return(Utilities.colorForDocType( context, getDocType() ));
		else
			return(Utilities.colorForDocExt( context, extension ));
	}

	/**
	 * Builds a cache path unique to the parent and file ids, each reduced to one path component.
	 * Example: cache dir /c, parentId root, fileId abc, docType Report, extension docx gives
	 * /c/GoogleDrive-root-abc/Report.docx. A null id is concatenated as the text null.
	 */
	@Override
	public String createTempPath(Context context, String docType) {
		String folder = getCacheDir(context) + File.separator + "GoogleDrive-" + fileNameComponent(parentId) + "-" + fileNameComponent(fileId);

		String path = "";
		path = path + folder + File.separator + fileNameComponent(docType) ;

		if( extension != null )
			path = path + "." + extension;

		return( path );
	}

	// a Drive name may contain characters that have a meaning in local paths,
	// so keep it to a single path component
	private static String fileNameComponent(String s) {
		if( s == null )
			return null;
		String n = s.replace('/', '_').replace('\\', '_');
		// A bare . or .. would name the current or parent directory, so its dots become
		// underscores: .. becomes __, while a/b has already become a_b above.
		if( n.equals(".") || n.equals("..") )
			n = n.replace('.', '_');
		return n;
	}

	/**
	 * Builds a pipe-separated key of display part, fileId, parentId and docType, writing null as
	 * the text null. Example: docType Report.docx, fileId abc, parentId root gives Google
	 * Drive/Report.docx|abc|root|Report.docx. enumerateDir stores it in name, and getDisplayPath
	 * reads back its first field.
	 */
	@Override
	public String getName() {

		String _name = "Google Drive/" + docType;

		if( fileId == null )
			_name = _name + "|null";
		else
			_name = _name + "|" + fileId;

		if( parentId == null )
			_name = _name + "|null";
		else
			_name = _name + "|" + parentId;

		if( docType == null )
			_name = _name + "|null";
		else
			_name = _name + "|" + docType;

		return( _name );
	}

	/**
	 * With the example name above the first field is Google Drive/Report.docx; docType is the
	 * fallback when there is no name or the split yields no field.
	 */
	@Override
	public String getDisplayPath() {
		// the display path is the first field of the name
		if( name == null )
			return( docType );
		String[] a = name.split("\\|");
		if( a.length >= 1 )
			return (a[0]);
		return( docType );
	}

	/**
	 * The root alias, compared case-insensitively, gets the Google Drive cloud icon; every other
	 * folder gets the generic folder icon.
	 */
	@Override
	public int getFolderResourceId() {
		if( fileId.equalsIgnoreCase("root") )
			return(com.bumptech.glide.ResourceIds.drawable("sodk_icon_cloud_googledrive"));
		else
			return com.bumptech.glide.ResourceIds.drawable("sodk_editor_icon_folder");
	}

	/**
	 * Equal when both are type 2 and share the same fileId; the cast relies on type 2 meaning this
	 * class, as both constructors set it.
	 */
	@Override
	public boolean isSameAs(AppFile otherFile) {

		if( otherFile == null )
			return false;
		if( this.getType() != otherFile.getType())
			return false;

		AppFileGoogleDrive otherGoogleDrive = (AppFileGoogleDrive)otherFile;

		if( fileId.compareTo(otherGoogleDrive.fileId ) == 0 )
			return true;
		else {
			return false;
		}
	}

	@Override
	public boolean serviceAvailable() {
		return( true );
	}

	@Override
	public boolean isCloud() {
		return( true );
	}

	/**
	 * Appends the mapped extension before asking Utilities, so Budget with extension xlsx is
	 * checked as Budget.xlsx and a Google-native file is judged by its export format.
	 */
	@Override
	public boolean isSupported(Context context) {
		String queryDocType = getDocType();
		if( extension != null ) {
			queryDocType = queryDocType + "." + extension;
		}
		boolean supported = Utilities.isDocTypeSupported(context, queryDocType);
		return supported;
	}

	/**
	 * Returns this at once; results arrive later. The listener goes into the shared
	 * AppFile.enumerateListener and is read again when the task finishes, so a newer enumerateDir
	 * redirects the results. A null list means the connection failed, while query errors give an
	 * empty or partial list because queryFiles catches them.
	 */
	@Override
	public AppFile enumerateDir( EnumerateListener listener ) {
		enumerateListener = listener;
		connect(new ProgressListener() {
			public void onProgress(int mode) {
				if (mode == 0 ) {
					// now do the query
					final ArrayList<AppFile> results = new ArrayList<AppFile>();
					new AsyncTask<Void, String, Void>() {
						@Override
						protected Void doInBackground(Void... nothing) {

							// Runs on the background thread; queryFiles does the paging and
							// returns the rows.
							ArrayList<ContentValues> contents = listFolder(fileId);

							for( ContentValues values : contents ) {

								String fileId = values.getAsString("gdid");
								String docType = values.getAsString("name");
								String mime = values.getAsString("mime");
								String parentId = values.getAsString("prnt");
								// Size and date may be null in a row, so both default to 0.
								long size = 0;
								if (values.getAsLong("size") != null)
									size = values.getAsLong("size");
								boolean folder = isFolderEntry(values);
								long lastModified = 0;
								if (values.getAsLong("date") != null)
									lastModified = values.getAsLong("date");

								AppFileGoogleDrive entry = new AppFileGoogleDrive();
								entry.docType = docType;
								entry.folder = folder;
								entry.setFileId( fileId );
								entry.size = size;
								entry.lastModified = lastModified;
								entry.setMimeType( mime );
								entry.setParentId( parentId );
								// An unmapped MIME type yields null, leaving extension unset.
								entry.setExtension( (String) getExtensionMap().get(mime) );
								// Computed last because getName reads fileId, parentId and docType
								// set just above.
								entry.name = entry.getName();

								results.add(entry);

							}

							return (null);
						}

						protected void onProgressUpdate(String... params) {
							super.onProgressUpdate(params);
						}

						@Override
						protected void onPostExecute(Void result) {
							super.onPostExecute(result);
							// Read at completion rather than captured, so it is whichever listener
							// the latest enumerateDir stored; null means nobody is waiting.
							EnumerateListener l = AppFile.enumerateListener;
							if( l != null )
								l.onEnumerated(results);
						}
					}.execute();
				}
				else { // something went wrong trying to connect to drive
					logDebug(String.format("AppFileGoogleDrive enumerateDir connection failed %d", mode));
					EnumerateListener l = AppFile.enumerateListener;
					if( l != null )
						l.onEnumerated(null);
				}
			}
		});
		return( this );
	}

	/**
	 * Uploads the local file at path into parentId under the name docType, replacing any
	 * same-named files there. Replacing means creating a new file and then deleting the old ones,
	 * so the upload gets a new id. Reports Success, Fail or Cancel to listener.
	 */
	@Override
	public void copyToRemote( final Context context, final AppFileListener listener) {
		connect(new ProgressListener() {
			public void onProgress(int mode) {
				if (mode == 0) {
					showProgressDialog( context, context.getString( com.bumptech.glide.ResourceIds.string("sodk_editor_uploading") ), new CancelListener() {
						public void onCancel() {
							// Cancelling makes AsyncTask call onCancelled instead of
							// onPostExecute, so the listener hears Cancel.
							task.cancel( true );
						}
					}, ProgressDialog.STYLE_HORIZONTAL, false);

					task = new AsyncTask<Void, Integer, Void>() {
						boolean succeeded = false;

						@Override
						protected Void doInBackground(Void... nothing) {
							try {
								// A missing local file goes straight to the catch, leaving
								// succeeded false so Fail is reported.
								java.io.File localFile = new java.io.File( path );
								if( !localFile.exists() )
									throw new java.io.IOException();

								// does a file with this name exist already?
								ArrayList<ContentValues> list = findFiles( getParentId(), docType );
								String mimeType = AppFileGoogleDrive.getMimeType( path );
								// Content is sent with the local file's type, but the metadata
								// takes the type of an existing same-named file, so the
								// replacement keeps the type the old one had; with no match both
								// stay the local type, which is null for an unknown extension.
								String targetMimeType = mimeType;

								if( list != null && list.size() > 0 ) {
									// file exists, keep its mime type
									targetMimeType = list.get(0).getAsString("mime");
								}
								String parentFolder = getParentId();

								com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
								fileMetadata.setName(docType);
								fileMetadata.setParents(Collections.singletonList(parentFolder));
								fileMetadata.setMimeType(targetMimeType);
								FileContent mediaContent = new FileContent(mimeType, localFile);

								// Only id and parents are requested back, since nothing else in
								// the response is read.
								Drive.Files.Create createRequest = getDrive().files().create(fileMetadata, mediaContent).setFields("id, parents");
								// Resumable upload in 1 MiB chunks lets the listener below see
								// progress after each chunk; the client library requires chunk
								// sizes that are multiples of 256 KiB.
								createRequest.getMediaHttpUploader().setDirectUploadEnabled(false);
								createRequest.getMediaHttpUploader().setChunkSize(1024 * 1024);
								createRequest.getMediaHttpUploader().setProgressListener(new MediaHttpUploaderProgressListener() {
									public void progressChanged(MediaHttpUploader uploader) throws IOException {
										switch (uploader.getUploadState()) {
											case INITIATION_STARTED:
												break;
											case INITIATION_COMPLETE:
												break;
											case MEDIA_IN_PROGRESS:
												// getProgress() is a fraction (0.0 - 1.0), so
												// multiply by 100 to get a percentage
												int percentage = (int)(uploader.getProgress() * 100.0d);
												System.out.println(String.format("upload: %d / %d", percentage, 100) );
												if( progressDialog != null ) {
													progressDialog.setMax( 100 );
													progressDialog.setProgress(percentage);
												}
												break;
											case MEDIA_COMPLETE:
												System.out.println("uploadcomplete");
												// delete the old version, if it was there
												succeeded = true;
												// The list was fetched before create ran, so it
												// holds only the older files and never the new
												// upload; each is deleted by id.
												if( list != null && list.size() > 0 ) {
													// there was a file with the same name,
													// so let's get rid of the old one
													for (ContentValues contentValues : list) {
														String oldFileId = contentValues.getAsString("gdid");
														getDrive().files().delete(oldFileId).execute();
													}
												}
												break;
											case NOT_STARTED:
												break;
											default:
												break;
										}
									}
								});
								// Blocks this background thread until the upload ends; the
								// progress listener runs during the call, so the deletions also
								// happen before it returns.
								createRequest.execute();
							} catch (IOException e) {
								e.printStackTrace();
							}
							return (null);
						}

						protected void onProgressUpdate(Integer... progress) {
							super.onProgressUpdate(progress);
						}

						@Override
						protected void onPostExecute(Void result) {
							super.onPostExecute(result);
							hideProgressDialog();
							// succeeded is set only at MEDIA_COMPLETE, so any exception before
							// that reports Fail.
							listener.onComplete(succeeded ? OperationResult.Success : OperationResult.Fail);
						}

						@Override
						protected void onCancelled() {
							listener.onComplete(OperationResult.Cancel);
						}

					}.execute();
				} else { // something went wrong trying to connect to drive
					logDebug(String.format("AppFileGoogleDrive copyToRemote connection failed %d", mode));
					listener.onComplete(OperationResult.Fail);
				}
			}
		});
	}

	/**
	 * Downloads the file into the cache path from createTempPath and, on completion, points path
	 * at the local copy. Google-native types are exported in the Office format from mapExportMime;
	 * anything else is fetched as raw media.
	 */
	@Override
	public void copyFromRemote( final Context context, final AppFileListener listener ) {
		connect(new ProgressListener() {
			public void onProgress(int mode) {
				if (mode == 0) {

					showProgressDialog( context, context.getString( com.bumptech.glide.ResourceIds.string("sodk_editor_downloading") ), new CancelListener() {
						public void onCancel() {
							task.cancel( true );
						}
					}, ProgressDialog.STYLE_HORIZONTAL, true);

					task = new AsyncTask<Void, Integer, Void>() {
						boolean succeeded = false;

						@Override
						protected Void doInBackground(Void... nothing) {
							OutputStream outStr = null;
							try {
								// get the cache path, and copy to it

								String targetPath = createTempPath(getActivity(), docType);

								File targetFile = new File( targetPath );

								// Ensure parent directory exists
								targetFile.getParentFile().mkdirs();

								// FileOutputStream does not create directories, hence the mkdirs
								// above; an existing file at the path is overwritten.
								outStr = new FileOutputStream(targetFile);
								// Counts bytes written against the size from the listing and
								// mirrors the count in the progress dialog.
								ProgressOutputStream outputStream = new ProgressOutputStream( size, outStr,
									new ProgressOutputStream.ByteCountListener() {
										@Override
										public void onBytes(long progress, long max) {
											if( progressDialog != null ) {
												progressDialog.setMax( (int) max );
												progressDialog.setProgress( (int) progress );
											}
										}
									}
								);

								final String localPath = targetPath;

								Drive.Files.Export export = null;
								Drive.Files.Get get = null;
								// Example: application/vnd.google-apps.spreadsheet is exported as
								// the spreadsheetml type and stored with the xlsx extension from
								// mimeExtensions, while a PDF goes through get.
								if( getMimeType().contains("vnd.google-apps")) {
									export = getDrive().files().export(getFileId(), mapExportMime( getMimeType()));
								}
								else {
									get = getDrive().files().get(getFileId());
								}

								MediaHttpDownloader downloader = null;
								if( get != null )
									downloader = get.getMediaHttpDownloader();
								if( export != null )
									downloader = export.getMediaHttpDownloader();
								downloader.setProgressListener(new MediaHttpDownloaderProgressListener() {
									public void progressChanged( MediaHttpDownloader downloader ) throws IOException {
										switch( downloader.getDownloadState() ) {
											case MEDIA_IN_PROGRESS: {
												break;
											}
											case MEDIA_COMPLETE: {
												// Closing here makes the file complete before path
												// is switched to it and success is recorded.
												outputStream.flush();
												outputStream.close();
												path = localPath;
												succeeded = true;
												break;
											}
										}
									}
								});

								// Exactly one of the two requests is non-null, and each call
								// blocks until the download ends.
								if( get != null) get.executeMediaAndDownloadTo(outputStream);
								if( export != null) export.executeMediaAndDownloadTo(outputStream);

							} catch (IOException e) {
								e.printStackTrace();
							} finally {
								// Closes the file on every path, including a failed download;
								// closing a FileOutputStream that is already closed has no effect.
								if( outStr != null ) {
									try {
										outStr.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
							return (null);
						}

						protected void onProgressUpdate(Integer... progress) {
							super.onProgressUpdate(progress);
						}

						@Override
						protected void onPostExecute(Void result) {
							super.onPostExecute(result);
							hideProgressDialog();
							listener.onComplete(succeeded ? OperationResult.Success : OperationResult.Fail);
						}

						@Override
						protected void onCancelled() {
							listener.onComplete(OperationResult.Cancel);
						}

					}.execute();
				} else { // something went wrong trying to connect to drive
					logDebug(String.format("AppFileGoogleDrive copyFromRemote connection failed %d", mode));
					listener.onComplete(OperationResult.Fail);
				}
			}
		});
	}

	public void setFileId( String fileId ) { this.fileId = fileId; }
	public String getFileId() {	return( fileId ); }
	public void setParentId( String parentId ) { this.parentId = parentId; }
	public String getParentId() { return( parentId ); }
	public void setMimeType( String mimeType ) { this.mimeType = mimeType; }
	public String getMimeType() { return( mimeType ); }
	public void setExtension( String extension ) { this.extension = extension; }

	/**
	 * Rows for files named docType inside parentId; used to find the files an upload will replace
	 * and to test existence.
	 */
	public static ArrayList<ContentValues> findFiles(String parentId, String docType ) {
		return( queryFiles(parentId, docType));
	}

	/**
	 * All children of folderId, in the same row format as findFiles.
	 */
	public static ArrayList<ContentValues> listFolder( String folderId ) {
		return(listChildren(folderId));
	}

	private static ArrayList<ContentValues> listChildren(String folderId ) {
		return(queryFiles(folderId, null));
	}

	/**
	 * Runs a blocking Drive list query, so call it off the main thread. Returns an empty list
	 * without contacting Drive when there is no client or no verified connection. Each row records
	 * the queried folderId as prnt, not the file's own parents.
	 */
	private static ArrayList<ContentValues> queryFiles(String folderId, String docType) {
		ArrayList<ContentValues> list = new ArrayList<>();
		Drive.Files.List fileList;

		if( driveService == null || !connected ) {
			return(list);
		}
		String queryString;
		try {
			// For the root alias the query also takes in files shared with the user so they appear
			// at the top level; both forms exclude trashed files.
			if( folderId.equalsIgnoreCase( "root" )) {
				queryString = "(sharedWithMe or '" + folderId +  "' in parents) and trashed = false";
			}
			else {
				queryString = "'" + folderId + "' in parents and trashed = false";
			}
			// Example: the name Q1's plan.docx becomes Q1\'s plan.docx inside the quoted value.
			// Backslashes are doubled first so the ones added for quotes are not doubled again.
			if( docType != null ) {
				// quotes and backslashes in the name must be escaped in the query
				String escapedName = docType.replace("\\", "\\\\").replace("'", "\\'");
				queryString = queryString + " and name = '" + escapedName + "'";
			}

			// Requests only the fields read below plus nextPageToken, at 250 files per page.
			fileList = driveService.files().list().setQ(queryString).setFields("files(id, name, modifiedTime, size, mimeType, parents),nextPageToken").setPageSize(250);

			if( fileList != null ) {

				String nextPageToken = null;
				// Keeps fetching pages, feeding each page's token into the next request, until the
				// token is null or empty.
				do {
					FileList results = fileList.execute();
					if (results != null) {
						List<com.google.api.services.drive.model.File> files = results.getFiles();
						for (com.google.api.services.drive.model.File file : files) {

							ContentValues values = new ContentValues();
							values.put("name", file.getName());
							values.put("gdid", file.getId());
							values.put("mime", file.getMimeType());
							values.put("size", file.getSize());
							// Modified time as milliseconds since the epoch, taken from the
							// client's DateTime.
							values.put("date", file.getModifiedTime().getValue());
							values.put("prnt", folderId);

							list.add(values);
						}
						nextPageToken = results.getNextPageToken();
						fileList.setPageToken(nextPageToken);
					}
				}
				while (nextPageToken != null && nextPageToken.length() > 0);
			}

		} catch (final Exception e) {
			// Any failure, including one partway through paging, is logged and the rows collected
			// so far are returned.
			logError(e);
		}
		return(list);
	}

	private static Drive getDrive() {
		return(driveService);
	}

	private static Activity getActivity() {
		return( currentActivity );
	}

	/**
	 * Captures the current activity and its default shared-preferences store, then clears the
	 * account name in both the cache and the preference. Requires BaseActivity to have a current
	 * activity.
	 */
	@Override
	public void Logout( LogoutListener listener ) {
		Activity a = BaseActivity.getCurrentActivity();
		currentActivity = a;
		Context c = a.getApplicationContext();
		String name = PreferenceManager.getDefaultSharedPreferencesName(c);
		Object p = Utilities.getPreferencesObject(c, name);
		preferences = p;
		storeAccountName(null);
		listener.onLogout();
	}

	/**
	 * Result of one connection attempt; connect turns onSuccess into progress 0 and onError into
	 * progress 1.
	 */
	public interface AuthCallback {
		void onSuccess();
		void onError(Exception e);
	}

	public static boolean isConnected() { return( connected); }
	public static void notifyConnected() {

		announceConnected();

	}

	private static boolean hasAccount() {
		return(false);
	}

	public static boolean checkAccount() {
		return(hasAccount()); // we need an account
	}


	/**
	 * Returns the cached name if there is one, otherwise reads account_name through Utilities and
	 * caches the result, which may be null.
	 */
	private static String getAccountName() {
		String name = accountName;
		if( name == null ) {
			Object p = preferences;
			name = Utilities.getStringPreference(p, "account_name", null);
			accountName = name;
		}
		return(name);
	}
	/**
	 * Updates the cache and the stored preference together, so the two never disagree.
	 */
	private static void storeAccountName(String name) {
		Object p = preferences;
		accountName = name;
		Utilities.setStringPreference(p, "account_name", name);
	}

	public static void clearAccount( String n ) {
		storeAccountName(n);
	}


	/**
	 * Starts an asynchronous connection check and reports to listener with 0 when connected or 1
	 * on failure. While it runs, BaseActivity forwards activity results with request codes 1001
	 * and 1002 to onActivityResult; either outcome removes that handler.
	 */
	private void connect(final ProgressListener listener) {

		// get current activity, save in a static
		Activity a = BaseActivity.getCurrentActivity();
		currentActivity = a;
		BaseActivity.setResultHandler(new BaseActivity.ResultHandler() {
			public boolean handle(int _requestCode, int _resultCode, Intent _Data) {
				if( _requestCode == 1001 || _requestCode == 1002 ) {
					// let the AppFileGoogleDrive know about it
					AppFileGoogleDrive.onActivityResult( _requestCode, _resultCode, _Data );
					return( true );
				}
				return( false );
			}
		});
		// need to verify connection.
		beginAuth(new AuthCallback() {
			@Override
			public void onSuccess() {
				BaseActivity.setResultHandler(null);
				listener.onProgress(0);
			}
			@Override
			public void onError(Exception ex) {
				BaseActivity.setResultHandler(null);
				listener.onProgress(1);
			}
		});

	}

	/**
	 * Stores the callback before probing because verifyConnection reports through authCallback,
	 * even on its early returns.
	 */
	private static void beginAuth(AuthCallback callback ) {
		authCallback = callback;
		verifyConnection();
	}

	/**
	 * Fails at once through handleError when there is no account or no Drive client; otherwise
	 * probes Drive on a background thread and reports on the main thread.
	 */
	private static void verifyConnection() {
		if( !hasAccount() && getAccountName() == null ) {
			handleError(null);
			return;
		}

		if( driveService == null ) {
			handleError(null);
			return;
		}

		// Reset before the probe so isConnected afterwards reflects only this attempt.
		connected = false;

		new AsyncTask<Void, Void, Exception>() {
			boolean failed = false;
			@Override
			protected Exception doInBackground(Void... nothing) {
				// fetch the root folder to test the connection
				try{
					getDrive().files().get("root").setFields("name").execute();
					setConnected(true);
				}
				catch( final UserRecoverableAuthIOException ex ) {
					// Both auth exceptions are subclasses of IOException and must be caught before
					// it; they are returned to be passed to handleError, while a plain IOException
					// leaves the result null.
					return(ex);
				}
				catch( final GoogleAuthIOException ex ) {
					return( ex );
				}
				catch( final IOException ex) {
				}
				catch( Exception ex) {
					// A failure that is not an IOException marks the attempt failed, which makes
					// onPostExecute clear the stored account before reporting the error.
					logError(ex);
					failed = true;
				}
				return( null );
			}

			@Override
			protected void onPostExecute(Exception ex) {
				super.onPostExecute( ex );
				// Runs on the main thread, so callbacks through notifyConnected and handleError
				// arrive on the UI thread.
				if( isConnected() ) {
					notifyConnected();
				} else {
					if( failed ) {
						clearAccount(null);
						checkAccount();
						handleError(ex);
					}
					else {
						handleError(ex);
					}
				}
			}

		}.execute();
	}

 	/**
 	 * Logs and passes e, which may be null, to the pending callback; when the callback comes from
 	 * connect this becomes progress 1.
 	 */
 	public static void handleError(Exception e) {
		if( e == null ) {
			logDebug("connFail - UNSPECD 1");
			authCallback.onError(e);
			return;
		}
		else {
			logDebug("connFail - UNSPECD 2");
			authCallback.onError(e);
			return;
		}
	}

	private static void setConnected( boolean connected ) {
		AppFileGoogleDrive.connected = connected;
	}

	/**
	 * Logs the account name and signals success to the pending callback; connect turns that into
	 * progress 0.
	 */
	private static void announceConnected() {
		logDebug("CONNECTED TO: " + getAccountName());
		authCallback.onSuccess();
	}

	/**
	 * Handles the results routed by connect. For 1001 an authAccount extra is stored as the
	 * account name, and the callback gets onSuccess only if hasAccount reports an account,
	 * otherwise onError. For 1002 with RESULT_OK the probe runs again under a callback that
	 * ignores the outcome and replaces authCallback; any other result is only logged.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		String s = "connFail - UNSPECD 1";

		if( requestCode == 1001 ) {
			if (data != null) {
				if (data.getStringExtra("authAccount") != null) {
					storeAccountName(data.getStringExtra("authAccount"));
				}

				if (hasAccount()) {
					setConnected(true);
					authCallback.onSuccess();
					return;
				} else {
					s = "act result - NO ACCOUNT";
				}
			}
			logDebug(s);
			authCallback.onError(null);
		}
		else if( requestCode == 1002 ) {
			if (resultCode == Activity.RESULT_OK) {
				beginAuth(new AuthCallback() {
					@Override public void onSuccess() {}
					@Override public void onError(Exception ex) {}
				});
			}
			else {
				logDebug("act result - NO AUTH");
			}
		}
	}

	private static Map getExtensionMap() {
		return( mimeExtensions );
	}


	/**
	 * A row is a folder when its mime is the Drive folder type, compared case-insensitively; a
	 * null mime is not a folder.
	 */
	static boolean isFolderEntry(ContentValues values) {
		String mime = values.getAsString("mime");
		return( mime != null && mime.equalsIgnoreCase("application/vnd.google-apps.folder") );
	}

	/**
	 * The check runs only after connect succeeds; ExistsConnectionListener reports false when it
	 * does not.
	 */
	@Override
	public void exists( ExistsListener listener ) {
		connect( new ExistsConnectionListener(this, listener) );
	}

	/**
	 * Reverses toString: AppFile.deserialize restores the base fields, and the four fields of this
	 * class sit at indices 7 to 10 of the pipe-split string, so the base part must fill indices 0
	 * to 6.
	 */
	@Override
	public AppFile fromString(String s) {
		AppFileGoogleDrive drive = (AppFileGoogleDrive) AppFile.deserialize(s);
		String[] parts = s.split("\\|");
		drive.fileId = AppFile.decode(parts[7]);
		drive.parentId = AppFile.decode(parts[8]);
		drive.mimeType = AppFile.decode(parts[9]);
		drive.extension = AppFile.decode(parts[10]);
		return drive;
	}

	/**
	 * Renames the remote file, keeping its extension. Example with docType Report.docx: Summary
	 * becomes Summary.docx, Summary.DOCX is accepted as typed, and Summary.xlsx is refused with a
	 * message and Fail before any connection. context must be an Activity for the message.
	 */
	@Override
	public void rename(String displayName, Context context, AppFileListener listener) {

		String s = displayName;

		String oldExt = ExtensionUtils.getExtension(getDocType());
		String newExt = ExtensionUtils.getExtension(displayName);

		if( newExt == null || newExt.isEmpty() ) {
			// add the old extension
			s = displayName + "." + oldExt;
			newExt = oldExt;
		}
		if( !newExt.equalsIgnoreCase( oldExt ) ) {

			String message = context.getString( com.bumptech.glide.ResourceIds.string("sodk_editor_cant_change_extension"));
			message = String.format(message, oldExt, newExt );
			Utilities.showMessage( (Activity) context, context.getString( com.bumptech.glide.ResourceIds.string("sodk_editor_error")), message );
			if( listener != null )
				listener.onComplete(OperationResult.Fail);
			return;
		}

		final String finalName = s;

		connect( new ProgressListener() {
			public void onProgress(int mode) {
				if( mode == 0 ) {
					showProgressDialog(context, context.getString(com.bumptech.glide.ResourceIds.string("sodk_editor_renaming")), new CancelListener() {
						public void onCancel() { task.cancel(true); }
					});
					task = new AsyncTask<Void, Integer, Void>() {
						boolean succeeded = false;

						@Override
						protected Void doInBackground(Void... nothing) {
							// rename in doInBackground

								try {
									// File's new metadata.
									com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
									fileMetadata.setName(finalName);
									// Only the name is set in the metadata, so the update changes
									// the name and leaves content and parents as they are.
									Drive.Files.Update request = getDrive().files().update(getFileId(), fileMetadata );

									// Send the request to the API.
									com.google.api.services.drive.model.File file = request.execute();

									if( file != null )
										succeeded = true;

								} catch (IOException e) {
									e.printStackTrace();
								}

							return (null);
						}

						protected void onProgressUpdate(Integer... progress) {
							progressDialog.setProgress(progress[0]);
							super.onProgressUpdate(progress);
						}

						@Override
						protected void onPostExecute( Void result) {
							super.onPostExecute(result);
							hideProgressDialog();
							listener.onComplete(succeeded ? AppFile.OperationResult.Success : AppFile.OperationResult.Fail);
						}

						@Override
						protected void onCancelled() {
							listener.onComplete(AppFile.OperationResult.Cancel);
						}

					}.execute();
				} else { // something went wrong trying to connect to drive
					logDebug(String.format("AppFileGoogleDrive rename connection failed %d", mode));
					listener.onComplete(AppFile.OperationResult.Fail);
				}
			}
		});
	}

	/**
	 * Maps the three Google-native types to the Office type they are exported as, matching the
	 * docx, xlsx and pptx entries in mimeExtensions; any other type is returned unchanged.
	 */
	private String mapExportMime( String mimeType ) {
		String queryMimeType = mimeType;
		if( mimeType.equalsIgnoreCase("application/vnd.google-apps.document") ) {
			queryMimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
		}
		else if( mimeType.equalsIgnoreCase("application/vnd.google-apps.spreadsheet") ) {
			queryMimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		}
		else if( mimeType.equalsIgnoreCase("application/vnd.google-apps.presentation") ) {
			queryMimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
		}
		return( queryMimeType );
	}

	/**
	 * copy restores the base fields; the four fields of this class are copied by hand.
	 */
	@Override
	public AppFile duplicate() {
		AppFileGoogleDrive _new = (AppFileGoogleDrive)copy( this );
		// fill the new one
		_new.fileId = fileId;
		_new.parentId = parentId;
		_new.mimeType = mimeType;
		_new.extension = extension;
		return _new;
	}

	/**
	 * Deletes the file by id after connecting; Drive's delete call removes it permanently rather
	 * than moving it to trash. Success means the call returned without an IOException.
	 */
	@Override
	public void deleteFile(final Context appContext, final AppFileListener listener) {
		connect(new ProgressListener() {
			public void onProgress(int mode) {
				if (mode == 0) {

					showProgressDialog( appContext, appContext.getString( com.bumptech.glide.ResourceIds.string("sodk_editor_deleting")), new CancelListener() {
						public void onCancel() {
							task.cancel(true);
						}
					});

					task = new AsyncTask<Void, Integer, Void>() {
						boolean succeeded = false;

						@Override
						protected Void doInBackground(Void... nothing) {
							// delete in doInBackground

							try {
								Drive.Files.Delete deleteRequest = getDrive().files().delete(getFileId());
								deleteRequest.execute();

								// the delete request returns no content, so reaching here means it succeeded
								succeeded = true;

							} catch (IOException e) {
								e.printStackTrace();
							}

							return (null);
						}

						protected void onProgressUpdate(Integer... progress) {
							progressDialog.setProgress(progress[0]);
							super.onProgressUpdate(progress);
						}

						@Override
						protected void onPostExecute( Void result) {
							super.onPostExecute(result);
							hideProgressDialog();
							listener.onComplete(succeeded ? AppFile.OperationResult.Success : AppFile.OperationResult.Fail);
						}

						@Override
						protected void onCancelled() {
							listener.onComplete(AppFile.OperationResult.Cancel);
						}

					}.execute();
				} else { // something went wrong trying to connect to drive
					logDebug(String.format("AppFileGoogleDrive deleteFile connection failed %d", mode));
					listener.onComplete(AppFile.OperationResult.Fail);
				}
			}
		});
	}

	/**
	 * Guesses a MIME type from the extension of path through Android's MimeTypeMap, for example
	 * Report.pdf gives application/pdf; returns null when there is no extension or no mapping.
	 */
	public static String getMimeType(String path) {
		String mimeType = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl( path );
		if( extension != null ) {
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return mimeType;
	}

	/**
	 * Returns null unless this is a folder. The child has no fileId, only a name and parentId,
	 * which is what copyToRemote and exists use to find or create it.
	 */
	@Override
	public AppFile child(String docType) {
		if( !folder )
			return( null );
		// create a child with the given name
		AppFileGoogleDrive googleDrive = new AppFileGoogleDrive();
		googleDrive.docType = docType;
		googleDrive.parentId = fileId;
		googleDrive.name = null;
		googleDrive.path = null;
		return googleDrive;
	}

	/**
	 * Base serialization followed by fileId, parentId, mimeType and extension, each encoded and
	 * followed by a pipe, in the order fromString reads them.
	 */
	@Override
	public String toString() {
		return AppFile.serialize(this)
				+ AppFile.encode(fileId) + "|"
				+ AppFile.encode(parentId) + "|"
				+ AppFile.encode(mimeType) + "|"
				+ AppFile.encode(extension) + "|";
	}

}
