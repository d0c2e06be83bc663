// Stand-in for the Innopia VRM service AIDL (vendor device service, not served): its event listener.
package com.innopiatech.vrmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFptVrmEventListener extends IInterface {
    void onEvent(int what, int arg1, String obj) throws RemoteException;

    abstract class Stub extends Binder implements IFptVrmEventListener {
        public static final String DESCRIPTOR = "com.innopiatech.vrmservice.IFptVrmEventListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
