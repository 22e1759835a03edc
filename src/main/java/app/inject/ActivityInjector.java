/*
 * Hands an activity the objects it depends on once its context is ready. An instance holds the
 * activity and a type code. onContextAvailable casts the activity to the class that code selects
 * and marks it as done with a boolean flag on the activity. It then gets the activity's generated
 * component, casts it to AppComponentImpl, and copies provider results into the activity's fields:
 * preferences, the repository from getRepository(), a billing manager and a consent manager. Code
 * 1 is the exception and prepares the AppCompat delegate instead of injecting.
 */
package app.inject;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ui.walkthrough.WalkThroughComponent;

import app.handlefile.EditComponent;

import app.scan.ui.ScanComponent;

import app.search.ScanImageComponent;

import app.search.SearchScanPdfComponent;

import app.pdfview.ViewPdfComponent;

import docview.ViewDocumentComponent;

import app.britera.HwpComponent;

import app.maindoc.MainDocComponent;

import app.di.AppComponentImpl;

import app.storage.AppPreferences;

import app.billing2.BillingManager;

import ads.ConsentManager;

import data.dao.FavoriteDao;

import app.ui.listener.FeedbackComponent;

import app.ui.listener.SettingComponent;

import app.snap.save.SnapDocComponent;

import app.snap.save.SnapResultComponent;

import app.selection.SelectComponent;

import app.search2.SearchComponent;

import ui.detail.handlers.DetailComponent;

import language.LanguageComponent;

import premium.PremiumComponent;

import splash.SplashComponent;

import app.tool.file.ToolFileComponent;

import app.ui.split.SplitComponent;

import scanresult.ScanResultComponent;

import scanned.ScannedPdfsComponent;

import android.content.Context;
import android.os.Bundle;

import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.ui.handlefile.create.CreateFileActivity;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.handlefile.scan.result.ResultScanActivity;
import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;
import com.torvozo.ui.handlefile.signature.SignatureActivity;
import com.torvozo.ui.handlefile.signature.SignatureCallback;
import com.torvozo.ui.handlefile.signature.SignatureListener;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import com.torvozo.ui.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.page.detail.DetailActivity;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;
import com.torvozo.ui.language.LanguageActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.search.SearchActivity;
import com.torvozo.ui.setting.FeedbackActivity;
import com.torvozo.ui.setting.SettingActivity;
import com.torvozo.ui.snap.SnapDocActivity;
import com.torvozo.ui.snap.SnapResultActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;
import com.torvozo.ui.walkthought.WalkThoughtActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import home.HomeInjector;

// Once the activity's context is available, injects the dependencies of the activity chosen by type
// (only once per activity); type 1 sets up the compat delegate instead.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Picks the branch in onContextAvailable. Codes 0 and 2 to 25 each name one concrete activity
     * class, and 1 means delegate setup. Any other value goes to the default branch, which treats
     * obj as a SplitActivity.
     */
    public final int type;
    /**
     * The activity that every branch casts and writes into. Its runtime class must match the class
     * the type code selects, or the cast throws ClassCastException when the callback runs.
     */
    public final AppCompatActivity obj;


    /**
     * Stores both values without checking them, so a host that does not match its type only fails
     * later, inside onContextAvailable.
     */
    public ActivityInjector(AppCompatActivity host, int type) {
        this.type = type;
        this.obj = host;
    }

    /**
     * The context argument is never read; all work goes through obj. Each injecting branch tests
     * and sets the activity's own flag before it fetches anything. If resolving a provider then
     * throws, the flag stays true, and a later call skips that activity instead of retrying.
     */
    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity host;
        // Example: type 12 with a MainDocActivity whose injected field is false. The flag becomes
        // true, then bannerHelper, sharedPref and billingManager are filled from one component. A
        // second call with the same object sees true and leaves the fields as they are.
        switch (type) {
            case 0:
                CreateFileActivity f = (CreateFileActivity) obj;
                // This is the once-only guard used by the injecting branches. Most branches use a
                // field named injected, while cases 11 and 21 use componentInjected and case 14
                // uses defaultViewModelLoaded.
                if (!f.injected){
                    f.injected = true;
                    // The component is read as HomeInjector and then cast again to
                    // AppComponentImpl, so the returned object must satisfy both types or the
                    // second cast throws.
                    HomeInjector item= (HomeInjector) f.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) item;
                    // Preferences come from the sharedPrefProvider of the nested appComponent
                    // field, not from AppComponentImpl directly; the get() result is cast to
                    // AppPreferences.
                    f.sharedPref= (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 1:
                host = (AppCompatActivity) this.obj;
                // This branch prepares AppCompat's delegate rather than filling fields. No flag
                // guards it, so every call repeats the steps below.
                AppCompatDelegate delegate = ((AppCompatDelegate) host.getDelegate());
                // Installs the delegate's view factory on the layout inflater so that inflated
                // layouts can produce AppCompat widgets. It has to happen before any view of this
                // activity is inflated.
                delegate.installViewFactory();
                // Takes the bundle saved under the androidx:appcompat key. It is null on a fresh
                // start with nothing saved. Consuming also removes it from the registry, so only
                // the first call receives it.
                Bundle savedState = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                // Hands that bundle, possibly null, to the delegate so it can rebuild its own
                // state.
                delegate.onCreate(savedState);
                break;
            case 2:
                WalkThoughtActivity walk = (WalkThoughtActivity) obj;
                if (!walk.injected){
                    walk.injected = true;
                    WalkThroughComponent throughComponent = (WalkThroughComponent) walk.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) throughComponent;
                    // The walkthrough activity gets the same preferences value, stored in its
                    // walkthroughState field rather than in sharedPref.
                    walk.walkthroughState = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 3:
                EditDocumentActivity edit= (EditDocumentActivity) obj;
                if (!edit.injected){
                    edit.injected= true;
                    EditComponent editComponent = (EditComponent) edit.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) editComponent;
                    // The getRepository() result goes into bannerHelper. The same call fills
                    // bannerHelper in cases 4, 10, 11, 12, 22, 23 and 25, and fills repository in
                    // case 9.
                    edit.bannerHelper = appComponent.getRepository();
                }
                break;
            case 4:
                ViewFileScanActivity view= (ViewFileScanActivity) obj;
                if (!view.injected){
                    view.injected= true;
                    ScanComponent scanComponent = (ScanComponent) view.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) scanComponent;
                    // Both values come from the same AppComponentImpl: preferences first, then the
                    // banner repository.
                    view.sharedPref = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    view.bannerHelper= appComponent.getRepository();
                }
                break;
            case 5:
                ResultScanActivity scan = (ResultScanActivity) obj;
                if (!scan.injected){
                    scan.injected = true;
                    // The cast checks the generated component's type. A mismatch throws
                    // ClassCastException after the flag is already true, so this activity is not
                    // retried.
                    ScanResultComponent scanResultComponent = (ScanResultComponent) scan.generatedComponent();

                }
                break;
            case 6:
                ScannedPdfsActivity scannedPdfsActivity = (ScannedPdfsActivity) obj;
                if (!scannedPdfsActivity.injected){
                    scannedPdfsActivity.injected= true;
                    ScannedPdfsComponent scannedPdfsComponent = (ScannedPdfsComponent) scannedPdfsActivity.generatedComponent();

                }
                break;
            case 7:
                SearchScannedImageActivity searchScanImage = (SearchScannedImageActivity) obj;
                if (!searchScanImage.injected){

                    searchScanImage.injected= true;
                    ScanImageComponent scanImageComponent = (ScanImageComponent) searchScanImage.generatedComponent();
                }
                break;
            case 8:
                SearchScannedPdfActivity searchScannedPdf = (SearchScannedPdfActivity) obj;
                if (!searchScannedPdf.injected){

                    searchScannedPdf.injected= true;
                    SearchScanPdfComponent pdfComponent = (SearchScanPdfComponent) searchScannedPdf.generatedComponent();
                }
                break;
            case 9:
                ViewDocumentActivity viewDoc = (ViewDocumentActivity) obj;
                if (!viewDoc.injected){
                    viewDoc.injected= true;
                    ViewDocumentComponent hwpComponent = (ViewDocumentComponent) viewDoc.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) hwpComponent;
                    FavoriteDao dao = (FavoriteDao) appComponent.appComponent.favoriteDaoProvider.get();
                    // This viewer receives the getRepository() result in a field named repository
                    // rather than bannerHelper.
                    viewDoc.repository = appComponent.getRepository();
                }
                break;
            case 10:
                ViewPdfActivity viewPdf= (ViewPdfActivity) obj;
                if (!viewPdf.injected){
                    viewPdf.injected= true;
                    ViewPdfComponent viewPdfComponent = (ViewPdfComponent) viewPdf.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) viewPdfComponent;
                    // Here the preferences land in a field named preferences, not sharedPref.
                    viewPdf.preferences = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    viewPdf.bannerHelper= appComponent.getRepository();
                }
                break;
            case 11:
                HWPDocumentViewerActivity viewerActivity= (HWPDocumentViewerActivity) obj;
                if(!viewerActivity.componentInjected){
                    viewerActivity.componentInjected= true;
                    HwpComponent hwpComponent= (HwpComponent) viewerActivity.generatedComponent();
                    AppComponentImpl appComponent= (AppComponentImpl) hwpComponent;
                    // The preferences are resolved into a local first and then stored as
                    // sharedPref. The banner repository comes from the same component right after.
                    AppPreferences preferences = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    viewerActivity.sharedPref = preferences;
                    viewerActivity.bannerHelper = appComponent.getRepository();
                }
                break;
            case 12:
                MainDocActivity mainDoc= (MainDocActivity) obj;
                if (!mainDoc.injected){
                    mainDoc.injected=true;
                    MainDocComponent mainDocComponent = (MainDocComponent) mainDoc.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) mainDocComponent;
                    mainDoc.bannerHelper = appComponent.getRepository();
                    mainDoc.sharedPref= (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    // billingManager is the value of pdfProvider cast to BillingManager. The same
                    // provider also feeds the billing fields in cases 18 and 21.
                    mainDoc.billingManager= (BillingManager) appComponent.appComponent.pdfProvider.get();
                }
                break;
            case 13:
                PdfSignViewActivity pdfSignView= (PdfSignViewActivity) obj;
                if (!pdfSignView.injected){
                    pdfSignView.injected= true;
                    // The signature screens read their component through their own interface types
                    // (SignatureCallback here, SignatureListener in case 14) before casting to
                    // AppComponentImpl.
                    SignatureCallback signatureCallback = (SignatureCallback) pdfSignView.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) signatureCallback;
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 14:
                SignatureActivity signatureActivity= (SignatureActivity) obj;
                // SignatureActivity uses defaultViewModelLoaded as its guard, with the same
                // set-before-resolve order as the other branches.
                if (!signatureActivity.defaultViewModelLoaded){
                    signatureActivity.defaultViewModelLoaded= true;
                    SignatureListener signatureListener = (SignatureListener) signatureActivity.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) signatureListener;
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 15:
                DetailActivity detailActivity= (DetailActivity) obj;
                if (!detailActivity.injected){
                    detailActivity.injected= true;
                    DetailComponent detailComponent = (DetailComponent) detailActivity.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) detailComponent;
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 16:
                SelectActivity selectActivity= (SelectActivity) obj;
                if (!selectActivity.injected){
                    selectActivity.injected= true;
                    SelectComponent selectComponent = (SelectComponent) selectActivity.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) selectComponent;
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 17:
                LanguageActivity language= (LanguageActivity) obj;
                if (!language.injected){
                    language.injected= true;
                    LanguageComponent languageComponent = (LanguageComponent) language.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) languageComponent;
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    // Only sharedPref is assigned on the language activity; the preferences come
                    // from the same provider as in the other branches.
                    language.sharedPref= sharedPrefProvider;
                    ConsentManager googleMobileAdsConsentManager = (ConsentManager) appComponent.appComponent.fileManagerProvider.get();
                }
                break;
            case 18:
                PremiumActivity premium= (PremiumActivity) obj;
                if (!premium.injected){
                    premium.injected=true;
                    PremiumComponent premiumComponent = (PremiumComponent) premium.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) premiumComponent;
                    // The premium screen gets the billing manager from pdfProvider and then the
                    // preferences, the same two values the settings branch reads.
                    premium.billingManager = (BillingManager) appComponent.appComponent.pdfProvider.get();
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    premium.sharedPref= sharedPrefProvider;
                }
                break;
            case 19:
                SearchActivity search= (SearchActivity) obj;
                if (!search.injected){
                    search.injected= true;
                    SearchComponent searchComponent = (SearchComponent) search.generatedComponent();
                }
                break;
            case 20:
                FeedbackActivity feedbackActivity= (FeedbackActivity) obj;
                if (!feedbackActivity.injected){
                    feedbackActivity.injected= true;
                    FeedbackComponent feedbackComponent = (FeedbackComponent) feedbackActivity.generatedComponent();
                }
                break;
            case 21:
                SettingActivity settingActivity= (SettingActivity) obj;
                if (!settingActivity.componentInjected){
                    settingActivity.componentInjected= true;
                    SettingComponent settingComponent = (SettingComponent) settingActivity.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) settingComponent;
                    // Settings receives three provider values: preferences, the billing manager
                    // from pdfProvider, and a ConsentManager read from fileManagerProvider.
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    settingActivity.sharedPref= sharedPrefProvider;
                    BillingManager pdfProvider = (BillingManager) appComponent.appComponent.pdfProvider.get();
                    settingActivity.billingManager= pdfProvider;
                    ConsentManager fileManagerProvider = (ConsentManager) appComponent.appComponent.fileManagerProvider.get();
                    settingActivity.googleMobileAdsConsentManager= fileManagerProvider;
                }
                break;
            case 22:
                SnapDocActivity snapDocActivity= (SnapDocActivity) obj;
                if (!snapDocActivity.injected){
                    snapDocActivity.injected= true;
                    SnapDocComponent snapDocComponent = (SnapDocComponent) snapDocActivity.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) snapDocComponent;
                    // On the snap screens, bannerHelper is the field filled from this component.
                    snapDocActivity.bannerHelper = appComponent.getRepository();
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 23:
                SnapResultActivity snapResult= (SnapResultActivity) obj;
                if (!snapResult.injected){
                    snapResult.injected= true;
                    SnapResultComponent snapResultComponent = (SnapResultComponent) snapResult.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) snapResultComponent;
                    snapResult.bannerHelper = appComponent.getRepository();
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
            case 24:
                SplashJoinActivity splash= (SplashJoinActivity) obj;
                if (!splash.injected){
                    splash.injected= true;
                    SplashComponent splashComponent = (SplashComponent) splash.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) splashComponent;
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    // The splash screen gets preferences and the ConsentManager from
                    // fileManagerProvider. This is the same pair the settings branch stores
                    // besides billing.
                    splash.sharedPref= sharedPrefProvider;
                    ConsentManager fileManagerProvider = (ConsentManager) appComponent.appComponent.fileManagerProvider.get();
                    splash.googleMobileAdsConsentManager= fileManagerProvider;
                }
                break;
            case 25:
                ToolFileActivity toolFile= (ToolFileActivity) obj;
                if (!toolFile.injected){
                    toolFile.injected= true;
                    ToolFileComponent toolFileComponent = (ToolFileComponent) toolFile.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) toolFileComponent;
                    // The tool screen stores preferences and then bannerHelper, the same pair as
                    // the scan viewer in case 4.
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                    toolFile.sharedPref= sharedPrefProvider;
                    toolFile.bannerHelper = appComponent.getRepository();
                }
                break;
            // Reached for any type not listed above, including negative values and values over 25,
            // so obj must be a SplitActivity in all of those cases.
            default:
                SplitActivity split= (SplitActivity) obj;
                if (!split.injected){
                    split.injected=true;
                    SplitComponent splitComponent = (SplitComponent) split.generatedComponent();
                    AppComponentImpl appComponent = (AppComponentImpl) splitComponent;
                    AppPreferences sharedPrefProvider = (AppPreferences) appComponent.appComponent.sharedPrefProvider.get();
                }
                break;
        }
    }
}
