/*
 * Wraps Android PackageManager install and uninstall calls in a class whose construction first
 * passes the permission check inherited from PlatformInterface. installPackage checks that the
 * file exists and parses as a package archive, then asks PackageManager to install it, replacing
 * any existing copy. Failures before that call and the result given to the PackageInstallObserver
 * both reach the optional InstallObserver. deletePackage2 requests an uninstall with an observer
 * that ignores the result, so callers learn no outcome for deletions.
 */
package com.tellato.box2018.platform;

import android.app.PackageInstallObserver;
import android.content.Context;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.io.File;

public class AppInstaller extends PlatformInterface  {

  private Context                  context;
  private InstallObserver          installObserver;

  public AppInstaller(Context context) {
    this(context, null);
  }

  public AppInstaller(Context context, InstallObserver installObserver) {
    this.context = context;
    this.installObserver = installObserver;
  }

  /**
   * Does nothing when no observer was given, so objects built with the one-argument constructor
   * drop every result.
   */
  private void notifyObserver(int retCode, String retMsg) {
    if (installObserver != null) {
      installObserver.onResult(retCode, retMsg);
    }
  }

  /**
   * Receives installation results.
   */
  public interface InstallObserver {

    /**
     * Invoked with the result of an installation request.
     * @param retCode
     *          Result code; -1 if the file does not exist or is not an APK.
     * @param retMsg
     *          Additional message describing the installation status.
     */
    void onResult(int retCode, String retMsg);
  }

  private PackageInstallObserver createInstallObserver() {
    PackageInstallObserver packageInstallObserver = new PackageInstallObserver() {

      @Override
      public void onPackageInstalled(String basePackageName, int returnCode, String msg, Bundle extras)  {
        // Passes the package manager's own return code and message through unchanged, so any
        // retCode other than -1 comes from PackageManager.
        notifyObserver(returnCode, msg);
      }

    };
    return packageInstallObserver;
  }

  private IPackageDeleteObserver.Stub createDeleteObserver() {
    IPackageDeleteObserver.Stub stub = new IPackageDeleteObserver.Stub() {

      // Empty body, so deletion results are discarded.
      @Override
      public void packageDeleted(String packageName, int returnCode) throws RemoteException {
      }

    };
    return stub;
  }

  /**
   * install the specified application
   * @param apkPath
   */
  public void installPackage(String apkPath) {
    File file = new File(apkPath);
    if (file.exists()) {
      Uri uri = Uri.fromFile(file);
      PackageManager pm = context.getPackageManager();
      // Parsing the archive rejects files that are not packages (info is null) and also supplies
      // the package name passed to installPackage.
      PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
      if (info != null) {
        // INSTALL_REPLACE_EXISTING lets an installed package with the same name be upgraded in
        // place.
        pm.installPackage(uri, createInstallObserver(), PackageManager.INSTALL_REPLACE_EXISTING, info.packageName);
      } else {
        notifyObserver(-1, "not a apk");
      }
    } else {
      notifyObserver(-1, "file not found");
    }
  }

  /**
   * delete the specified application
   * @param packageStr
   */
  public void deletePackage2(String packageStr) {
    PackageManager pm = context.getPackageManager();
    // Flags 0 requests a plain uninstall, and no outcome reaches the InstallObserver.
    pm.deletePackage(packageStr, createDeleteObserver(), 0);
  }

}
