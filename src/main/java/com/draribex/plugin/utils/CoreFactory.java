/*
 * Acts as a shared registry for the core services of the player. Other code fills each public
 * field through its setter and reads it back through a getter, so components reach one another
 * through one instance. Nothing is created here. release tears down every held service in a fixed
 * sequence and clears the references, after which the getters return null.
 */
package com.draribex.plugin.utils;

import android.content.Context;

import com.draribex.plugin.adapters.base.DefaultBufferService;
import com.draribex.plugin.core.Download.DownloadController;
import com.draribex.plugin.core.decision.DecisionManager;
import com.draribex.plugin.core.services.AnalyticsService;
import com.draribex.plugin.core.services.UtilsService;
import com.draribex.plugin.core.services.VerifyDataService;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.manifest.ManifestService;
import com.draribex.plugin.manifest.DraribexManifestParser;
import com.draribex.plugin.p2pcom.DraribexP2P;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;

public class CoreFactory {
    /**
     * Fields are public as well as exposed by accessors, so writes through either path land in the
     * same slot.
     */
    public ManifestService manifestService;
    public AnalyticsService analyticsService;
    public DraribexP2P draribexP2P;
    public StorageCustomDecision storageCustomDecision;
    public DraribexManifestParser draribexManifestParser;
    public Context context;
    public GeneralSettings generalSettings;
    public VariableSettings variableSettings;
    public DownloadController downloadController;
    public MyLogger myLogger;
    public DecisionManager decisionManager;
    public DefaultBufferService bufferService;
    public VerifyDataService verifyDataService;
    public UtilsService utilsService;

    /**
     * Getters hand back the current field as it stands: null before its setter runs and after
     * release.
     */
    public AnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    public DefaultBufferService getBufferService() {
        return bufferService;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Named getCustomDecision but returns the storageCustomDecision field; its pair is
     * setCustomDecision.
     */
    public StorageCustomDecision getCustomDecision() {
        return storageCustomDecision;
    }

    public DecisionManager getDecisionManager() {
        return decisionManager;
    }

    public DownloadController getDownloadController() { return downloadController; }

    public GeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    public ManifestService getManifestService() {
        return manifestService;
    }

    public MyLogger getMyLogger() {
        return myLogger;
    }

    public DraribexP2P getP2P() {
        return draribexP2P;
    }

    public DraribexManifestParser getDraribexManifestParser() {
        return draribexManifestParser;
    }

    public UtilsService getUtilsService() {
        return utilsService;
    }

    public VariableSettings getVariableSettings() {
        return variableSettings;
    }

    public VerifyDataService getVerifyDataService() {
        return verifyDataService;
    }

    /**
     * Has an empty body, so calling it leaves every reference as it is.
     */
    public void reset() {

    }

    /**
     * Releases each non-null service and then nulls its field, so a second call finds nothing left
     * to release. All steps share one try block: an exception from any release call skips every
     * later step and is only logged.
     */
    public void release() {
        try {
            MyLogger.trace("CORE_FACTORY", "Releasing CoreFactory resources");

            // Sequence: buffer, manifest parser, download controller, P2P, storage decision,
            // manifest service, analytics, decision manager, verify data, utils, then general and
            // variable settings last.
            if (bufferService != null) {
                bufferService.release();
                bufferService = null;
            }

            if (draribexManifestParser != null) {
                draribexManifestParser.release();
                draribexManifestParser = null;
            }

            if (downloadController != null) {
                downloadController.release();
                downloadController = null;
            }

            if (draribexP2P != null) {
                draribexP2P.release();
                draribexP2P = null;
            }

            if (storageCustomDecision != null) {
                storageCustomDecision.release();
                storageCustomDecision = null;
            }

            if (manifestService != null) {
                manifestService.release();
                manifestService = null;
            }

            if (analyticsService != null) {
                analyticsService.release();
                analyticsService = null;
            }

            if (decisionManager != null) {
                decisionManager.release();
                decisionManager = null;
            }

            if (verifyDataService != null) {
                verifyDataService.release();
                verifyDataService = null;
            }

            if (utilsService != null) {
                utilsService.release();
                utilsService = null;
            }

            if (generalSettings != null) {
                generalSettings.release();
                generalSettings = null;
            }

            // VariableSettings.release also nulls its own coreFactory reference and shuts its HTTP
            // client down, waiting up to ten seconds.
            if (variableSettings != null) {
                variableSettings.release();
                variableSettings = null;
            }

            // Context and the logger instance are only dropped, not released; the trace below
            // still works because MyLogger is called statically.
            context = null;
            myLogger = null;

            MyLogger.trace("CORE_FACTORY", "CoreFactory resources have been released");
        } catch (Exception e) {
            MyLogger.error("CORE_FACTORY", "Error releasing CoreFactory resources: " + e.getMessage());
        }
    }

    /**
     * Setters only store the reference, with no null check and no release of a value already held.
     */
    public void setAnalyticsService(AnalyticsService service) {
        this.analyticsService = service;
    }

    public void setBufferService(DefaultBufferService service) {
        this.bufferService = service;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCustomDecision(StorageCustomDecision storageCustomDecision) {
        this.storageCustomDecision = storageCustomDecision;
    }

    public void setDecisionManager(DecisionManager decisionManager) {
        this.decisionManager = decisionManager;
    }

    public void setDownloadController(DownloadController downloadController) { this.downloadController = downloadController; }

    public void setGeneralSettings(GeneralSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    public void setManifestService(ManifestService service) {
        this.manifestService = service;
    }

    public void setMyLogger(MyLogger logger) {
        this.myLogger = logger;
    }

    public void setP2P(DraribexP2P draribexP2P) {
        this.draribexP2P = draribexP2P;
    }

    public void setDraribexManifestParser(DraribexManifestParser manifestParser) {
        this.draribexManifestParser = manifestParser;
    }

    public void setUtilsService(UtilsService utilsService) {
        this.utilsService = utilsService;
    }

    public void setVariableSettings(VariableSettings variableSettings) {
        this.variableSettings = variableSettings;
    }

    public void setVerifyDataService(VerifyDataService verifyDataService) {
        this.verifyDataService = verifyDataService;
    }

}
