/*
 * Binder callback through which an install started by SecurityApi.installPackage reports back:
 * onInstallResult carries a result code and onInstallError an error code, each with a package
 * name. Stub receives and tells the two calls apart by transaction code. Proxy, which asInterface
 * returns for a remote binder, sends them. Both calls use the same layout, an interface token then
 * an int then a string, and differ only in code, so swapping the codes on one side would send
 * results to the error method.
 */
package com.tellato.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallResultCallBack extends IInterface {
    public void onInstallResult(int resultCode, String packageName) throws RemoteException;

    public void onInstallError(int errorCode, String packageName) throws RemoteException;

    public static abstract class Stub extends Binder implements InstallResultCallBack {
        private static final String DESCRIPTOR = "com.tellato.aidl.InstallResultCallBack";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null, the local Stub when the binder lives in this process, and
         * otherwise a new Proxy on each call.
         */
        public static InstallResultCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof InstallResultCallBack) {
                return (InstallResultCallBack) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Each case checks the token, reads the int and then the string, calls the handler
                // and writes no exception. If the handler throws, writeNoException is skipped.
                case TRANSACTION_CALLBACK_INSTALL_RESULT:
                    data.enforceInterface(DESCRIPTOR);
                    int code1 = data.readInt();
                    String packageName = data.readString();

                    this.onInstallResult(code1, packageName);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_CALLBACK_INSTALL_ERROR:
                    data.enforceInterface(DESCRIPTOR);
                    int code2 = data.readInt();
                    String packageName2 = data.readString();

                    this.onInstallError(code2, packageName2);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements InstallResultCallBack {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onInstallResult(int code, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(packageName);
                    // Blocks until the remote onTransact returns; readException then rethrows
                    // anything it reported.
                    mRemote.transact(Stub.TRANSACTION_CALLBACK_INSTALL_RESULT, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onInstallError(int code, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_CALLBACK_INSTALL_ERROR, _data, _reply, 0);
                    // Same layout and error path as onInstallResult; only the transaction code
                    // differs.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

        }

        /**
         * These values are the wire contract with the other process: both sides must map the same
         * code to the same method.
         */
        static final int TRANSACTION_CALLBACK_INSTALL_RESULT = (IBinder.FIRST_CALL_TRANSACTION);
        /**
         * FIRST_CALL_TRANSACTION is 1, so results travel as code 1 and errors as code 2.
         */
        static final int TRANSACTION_CALLBACK_INSTALL_ERROR = TRANSACTION_CALLBACK_INSTALL_RESULT + 1;
    }
}
