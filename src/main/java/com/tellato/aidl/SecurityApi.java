/*
 * Binder interface to a device service covering system properties, files, package install and
 * listing, device identity, display and audio output, power, network and picture settings.
 * Structured values cross as the IDisplayResolution and IEthernetAttribute parcelables. Later
 * notifications come back through the InstallResultCallBack and IOnHDMIStatusListener binders.
 * Every method throws RemoteException, so callers must handle a dead or failing remote.
 */
package com.tellato.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface SecurityApi extends IInterface
{
    String getProperty(String property) throws RemoteException;
    int readPropertyInt(String property, int defaultValue) throws RemoteException;
    void setProperty(String property, String value) throws RemoteException;
    void removeProperty(String property) throws RemoteException;
    boolean setBooleanProperty(String property, boolean boolvalue) throws RemoteException;
    int getPropertyInt(String property) throws RemoteException;
    void writeFile(String path) throws RemoteException;
    String readFile(String path) throws RemoteException;
    void deleteFile(String path) throws RemoteException;
    /**
     * Returns nothing; the outcome arrives later through the callback's onInstallResult or
     * onInstallError.
     */
    void installPackage(String path, String entryName, InstallResultCallBack installResultCallBack) throws RemoteException;
    void reboot() throws RemoteException;
    boolean isPackageInstalled(String packageName) throws RemoteException;
    String[] listPackages() throws RemoteException;
    String getBuildInfo() throws RemoteException;
    String getSerialNumber() throws RemoteException;
    String getChipId() throws RemoteException;
    int getDisplayMode() throws RemoteException;
    /**
     * Each element unparcels as an IDisplayResolution: an int code followed by a label.
     */
    IDisplayResolution[] getDisplayResolutions() throws RemoteException;
    IDisplayResolution getCurrentResolution() throws RemoteException;
    /**
     * Takes the same parcelable type the getters return, so a value from getDisplayResolutions can
     * be passed back unchanged.
     */
    boolean setDisplayResolution(IDisplayResolution init) throws RemoteException;
    int getAudioOutputMode() throws RemoteException;
    int getStatus() throws RemoteException;
    int getHdmiStatus() throws RemoteException;
    void setValueAt(int value, int offset) throws RemoteException;
    int getMappedCode(int code) throws RemoteException;
    void setPowerMode(int mode) throws RemoteException;
    void setWakeMode(int mode) throws RemoteException;
    void setDebugMode(boolean enable) throws RemoteException;
    void resetSettings() throws RemoteException;
    void setVolume(int volume) throws RemoteException;
    void setMute(boolean enable) throws RemoteException;
    void setBrightness(int value) throws RemoteException;
    void setContrast(int value) throws RemoteException;
    void setSaturation(int value) throws RemoteException;
    void setOverscan(int value) throws RemoteException;
    void setHostname(String name) throws RemoteException;
    int getSecurityLevel() throws RemoteException;
    String getSecureId() throws RemoteException;
    void setLedEnabled(boolean enable) throws RemoteException;
    int getPowerState() throws RemoteException;
    void commitChanges() throws RemoteException;
    /**
     * The listener is a binder, so the service calls back into the registering process through
     * IOnHDMIStatusListener.Stub.onTransact. The package name is sent alongside it.
     */
    void registerHdmiListener(String packageName, IOnHDMIStatusListener listener) throws RemoteException;
    void setScreenOn(boolean enable) throws RemoteException;
    boolean isLocked() throws RemoteException;
    String getFirmwareVersion() throws RemoteException;
    void setUsbMode(int mode) throws RemoteException;
    void setColorDepth(int value) throws RemoteException;
    void setOutputFormat(int colorFormat) throws RemoteException;
    void setSleepTimer(int value) throws RemoteException;
    void setRotation(int rotation) throws RemoteException;
    void setHdcpEnabled(boolean enable) throws RemoteException;
    boolean hasPermission(String permissionId) throws RemoteException;
    /**
     * Sends the whole IEthernetAttribute, a type plus five strings, any of which may be null.
     */
    boolean setEthernetAttribute(IEthernetAttribute request) throws RemoteException;
    IEthernetAttribute getEthernetAttribute() throws RemoteException;
    int getEthernetState() throws RemoteException;
    void setAutoUpdate(boolean enable) throws RemoteException;
    void setBootMode(int mode) throws RemoteException;
    int getAudioMode() throws RemoteException;
    void setAudioMode(int mode) throws RemoteException;

}
