/*
 * Hands app install and removal to the system installer by starting activities with the inherited
 * context, and returns silently when that context is null. The inner Binder callback maps a
 * numeric install status onto InstallResultCallback.
 */
package com.tellato.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tellato.aidl.InstallResultCallBack;

public class AppInstaller extends BaseManager {

    public interface InstallObserver {
    }

    private class InstallResultCallbackWrapper extends InstallResultCallBack.Stub {

        private InstallResultCallback callback;

        @Override
        public void onInstallResult(int statusCode, String message) {
            // Status 0 is success; any other code, such as 1, goes to onFailure with the service's
            // message.
            if (statusCode == 0) {
                callback.onSuccess();
            } else {
                callback.onFailure(message);
            }
        }

        @Override
        public void onInstallError(int errCode, String errMsg) {
        }
    }

    public void uninstallApp(String packageToDel) {
        // Builds a package-scheme URI such as package:a.b, the form ACTION_UNINSTALL_PACKAGE
        // takes.
        Uri packageUri = Uri.parse("package:" + packageToDel);
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        // Asks for removal for every user and for the activity to return a result.
        uninstallIntent.putExtra(Intent.EXTRA_UNINSTALL_ALL_USERS, true);
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        // Needed because the context need not be an Activity, and starting an activity from a
        // non-Activity context without a new task fails.
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = this.context;
        if(context == null){
        return;
        }
        context.startActivity(uninstallIntent);
    }

    /** Hands the APK at apkPath to the system installer, as uninstallApp does for removal. */
    public void installApp(String apkPath) {
        Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE, Uri.fromFile(new java.io.File(apkPath)));
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context == null) {
            return;
        }
        context.startActivity(installIntent);
    }

    public void placeholder(String packagename){
       
    }

}
