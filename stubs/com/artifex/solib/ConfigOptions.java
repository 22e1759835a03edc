// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib;

/** The editor's feature switches, one shared instance. */
public class ConfigOptions
{
    private static ConfigOptions instance;

    private boolean shareEnabled = true;
    private boolean openInEnabled = true;
    private boolean openPdfInEnabled = true;
    private boolean saveAsEnabled = true;
    private boolean saveAsPdfEnabled = true;
    private boolean printingEnabled = true;
    private boolean securePrintingEnabled = false;
    private boolean launchUrlEnabled = true;
    private boolean imageInsertEnabled = true;
    private boolean photoInsertEnabled = true;
    private boolean autoOpenEnabled = false;
    private boolean persistentFileState = true;
    private boolean adsEnabled = true;
    private boolean upgradePromptEnabled = true;
    private boolean watermarkEnabled = true;
    private boolean trialLimitsEnabled = true;
    private boolean proFeaturesEnabled = false;

    public static synchronized ConfigOptions getInstance()
    {
        if (instance == null)
            instance = new ConfigOptions();
        return instance;
    }

    public boolean isShareEnabled() { return shareEnabled; }
    public void setShareEnabled(boolean v) { shareEnabled = v; }
    public boolean isOpenInEnabled() { return openInEnabled; }
    public void setOpenInEnabled(boolean v) { openInEnabled = v; }
    public boolean isOpenPdfInEnabled() { return openPdfInEnabled; }
    public void setOpenPdfInEnabled(boolean v) { openPdfInEnabled = v; }
    public boolean isSaveAsEnabled() { return saveAsEnabled; }
    public void setSaveAsEnabled(boolean v) { saveAsEnabled = v; }
    public boolean isSaveAsPdfEnabled() { return saveAsPdfEnabled; }
    public void setSaveAsPdfEnabled(boolean v) { saveAsPdfEnabled = v; }
    public boolean isPrintingEnabled() { return printingEnabled; }
    public void setPrintingEnabled(boolean v) { printingEnabled = v; }
    public boolean isSecurePrintingEnabled() { return securePrintingEnabled; }
    public void setSecurePrintingEnabled(boolean v) { securePrintingEnabled = v; }
    public boolean isLaunchUrlEnabled() { return launchUrlEnabled; }
    public void setLaunchUrlEnabled(boolean v) { launchUrlEnabled = v; }
    public boolean isImageInsertEnabled() { return imageInsertEnabled; }
    public void setImageInsertEnabled(boolean v) { imageInsertEnabled = v; }
    public boolean isPhotoInsertEnabled() { return photoInsertEnabled; }
    public void setPhotoInsertEnabled(boolean v) { photoInsertEnabled = v; }
    public boolean isAutoOpenEnabled() { return autoOpenEnabled; }
    public void setAutoOpenEnabled(boolean v) { autoOpenEnabled = v; }
    public boolean usePersistentFileState() { return persistentFileState; }
    public void setUsePersistentFileState(boolean v) { persistentFileState = v; }
    public boolean isAdsEnabled() { return adsEnabled; }
    public void setAdsEnabled(boolean v) { adsEnabled = v; }
    public boolean isUpgradePromptEnabled() { return upgradePromptEnabled; }
    public void setUpgradePromptEnabled(boolean v) { upgradePromptEnabled = v; }
    public boolean isWatermarkEnabled() { return watermarkEnabled; }
    public void setWatermarkEnabled(boolean v) { watermarkEnabled = v; }
    public boolean isTrialLimitsEnabled() { return trialLimitsEnabled; }
    public void setTrialLimitsEnabled(boolean v) { trialLimitsEnabled = v; }
    public boolean isProFeaturesEnabled() { return proFeaturesEnabled; }
    public void setProFeaturesEnabled(boolean v) { proFeaturesEnabled = v; }
}
