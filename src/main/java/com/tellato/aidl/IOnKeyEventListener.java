/*
 * Binder callback that carries a key code and an action as two integers. Stub receives the call:
 * onTransact checks the token, reads the two ints in order and passes them to onKeyEvent. The
 * nested Proxy writes them in the same order.
 */
package com.tellato.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnKeyEventListener extends IInterface {
	void onKeyEvent(int keyCode, int action) throws RemoteException;

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends Binder implements IOnKeyEventListener {
		private static final String DESCRIPTOR = "com.tellato.aidl.IOnKeyEventListener";
		/**
		 * The single code this interface handles: Proxy sends it and onTransact matches it.
		 */
		private static final int TRANSACTION_CALLBACK = (IBinder.FIRST_CALL_TRANSACTION);
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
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
			case TRANSACTION_CALLBACK: {
				data.enforceInterface(DESCRIPTOR);
				// The first int becomes keyCode and the second becomes action. Proxy writes them
				// in that order as keyType and keyValue.
				int type = data.readInt();
				int value = data.readInt();
				onKeyEvent(type, value);
				// Writes the no-exception marker that the caller's readException expects.
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

        private static class Proxy implements IOnKeyEventListener {

            private IBinder remote;

            @Override
            public void onKeyEvent(int keyType, int keyValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyType);
                    _data.writeInt(keyValue);
                    // Flags 0 makes the call synchronous: it waits for the remote onTransact to
                    // finish before the reply is read.
                    this.remote.transact(Stub.TRANSACTION_CALLBACK, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
