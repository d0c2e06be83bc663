// Stand-in for the Innopia VRM service AIDL (com.innopiatech.vrmservice, vendor device service, not
// served). The service is not rebuilt: asInterface hands back only a local implementation.
package com.innopiatech.vrmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Unlike an AIDL-generated Stub, this one has no proxy and no onTransact: asInterface gives null
 * for any binder that holds no local IFptVrmService.
 */
public interface IFptVrmService extends IInterface {
    void initVrm() throws RemoteException;

    void releaseVrm() throws RemoteException;

    void setAccessToken(String token) throws RemoteException;

    void setFptEventListener(IFptVrmEventListener listener) throws RemoteException;

    String getCasRightUrl() throws RemoteException;

    void setCasRightUrl(String url) throws RemoteException;

    String getProvisionUrl() throws RemoteException;

    void setProvisionUrl(String url) throws RemoteException;

    String getLicenseUrl() throws RemoteException;

    void setLicenseUrl(String url) throws RemoteException;

    abstract class Stub extends Binder implements IFptVrmService {
        public static final String DESCRIPTOR = "com.innopiatech.vrmservice.IFptVrmService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFptVrmService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFptVrmService ? (IFptVrmService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
