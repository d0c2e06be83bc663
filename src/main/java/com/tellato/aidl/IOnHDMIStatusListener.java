/*
 * Binder callback that delivers an HDMI status integer across processes, for example to a listener
 * passed to SecurityApi.registerHdmiListener. Stub is the receiving side: it attaches itself under
 * DESCRIPTOR, and onTransact unpacks the status and calls onHdmiStatusChanged. Proxy is the
 * sending side: asInterface wraps a remote binder in it. Each Proxy call writes the token and
 * status, transacts synchronously, and rethrows any exception the other side reported.
 */
package com.tellato.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnHDMIStatusListener extends IInterface {

	void onHdmiStatusChanged(int status) throws RemoteException;


	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends Binder implements IOnHDMIStatusListener {
        /**
         * Must match the token written by the caller; enforceInterface rejects a parcel carrying a
         * different one.
         */
        private static final String DESCRIPTOR = "com.tellato.aidl.IOnHDMIStatusListener";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface hand back this object directly
            // within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IOnHDMIStatusListener interface,
         * generating a proxy if needed.
         */
        public static IOnHDMIStatusListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A caller in the same process gets the Stub itself with no parcelling; only a binder
            // from elsewhere is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IOnHDMIStatusListener))) {
                return ((IOnHDMIStatusListener) iin);
            }
            return new Proxy(obj);
        }

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_CALLBACK_HDMI_STATUS_CHANGE:
				// Checked before reading, so a parcel meant for another interface throws
				// SecurityException instead of being misread.
				data.enforceInterface(DESCRIPTOR);
				int status = data.readInt();

                this.onHdmiStatusChanged(status);
				reply.writeNoException();
				return true;
			}
			// Any other code falls back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

        private static class Proxy implements IOnHDMIStatusListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onHdmiStatusChanged(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_CALLBACK_HDMI_STATUS_CHANGE, _data, _reply, 0);
                    // Rethrows an exception that the remote onTransact wrote. Its writeNoException
                    // makes this a no-op.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only call code; sender and receiver must agree on it.
         */
        private static final int TRANSACTION_CALLBACK_HDMI_STATUS_CHANGE = (IBinder.FIRST_CALL_TRANSACTION);
    }
}
