/*
 * Defines a Binder callback interface that reports either a result Intent or a cancellation,
 * possibly across processes. The stub runs on the receiving side: onTransact checks the descriptor
 * token, unmarshals the arguments and calls the local onResult or onCancel. asInterface gives
 * callers either the local object, when it is registered in the same process, or a proxy that
 * marshals each call into a Parcel and sends it with transact. A process-wide default
 * implementation, settable once, receives calls for which transact returns false. A no-op class is
 * also provided.
 */
package com.android.app.lib.aidl;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMediaProjectionResultListener extends IInterface {
    void onResult(Intent intent) throws RemoteException;

    void onCancel() throws RemoteException;

    abstract class MediaProjectionResultListenerStub extends Binder implements IMediaProjectionResultListener {
        /**
         * Both sides must use exactly this string. It is written by writeInterfaceToken, checked
         * by enforceInterface and used as the key for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.android.app.lib.aidl.permission.OnRequestMediaProjectionResultListener";

        /**
         * These transaction codes are shared by the stub and the proxy. Changing one side alone
         * routes calls to the wrong method or to super.onTransact.
         */
        static final int TRANSACTION_result = 1;

        static final int TRANSACTION_cancel = 2;

        /**
         * Registering itself under DESCRIPTOR lets queryLocalInterface return this object to
         * callers in the same process.
         */
        public MediaProjectionResultListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the binder's local object when it is registered
         * under DESCRIPTOR and implements this interface. In every other case it returns a new
         * proxy wrapping the binder.
         */
        public static IMediaProjectionResultListener asInterface(IBinder binder) {
            if (null != binder) {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (null != iInterface) {
                    if (iInterface instanceof IMediaProjectionResultListener) {
                        return (IMediaProjectionResultListener) iInterface;
                    }
                }
                return new MediaProjectionResultListenerProxy(binder);
            }
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_result: {
                    data.enforceInterface(DESCRIPTOR);
                    Intent _arg0;
                    // A leading int flags whether an Intent follows. A value of 0 yields null, and
                    // any other value means an Intent is read next, matching the proxy's
                    // writeInt(1) before writeToParcel.
                    if ((0 != data.readInt())) {
                        _arg0 = Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onResult(_arg0);
                    // Writing no exception lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancel: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onCancel();
                    reply.writeNoException();
                    return true;
                }
                // Descriptor queries are answered with DESCRIPTOR without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Unknown codes go to Binder's own handling, which returns false for codes it does
                // not recognise.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Succeeds at most once per process. A second call after a default is set throws
         * IllegalStateException, and a null impl returns false without setting anything.
         */
        public static boolean setDefaultImpl(IMediaProjectionResultListener impl) {
            if (MediaProjectionResultListenerProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (null != impl) {
                MediaProjectionResultListenerProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMediaProjectionResultListener getDefaultImpl() {
            return MediaProjectionResultListenerProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Marshals calls on the caller's side. Each call obtains two Parcels, sends them through
         * mRemote and recycles both in finally, even when transact or readException throws.
         */
        private static class MediaProjectionResultListenerProxy implements IMediaProjectionResultListener {
            private IBinder mRemote;

            MediaProjectionResultListenerProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * This static field is shared by every proxy of this interface and is assigned only
             * through setDefaultImpl.
             */
            public static IMediaProjectionResultListener sDefaultImpl;

            @Override
            public void onResult(Intent intent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the same 1-or-0 presence flag that the stub reads before the Intent.
                    if (intent != null) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Passing flags 0 makes the call synchronous, so reply is filled before
                    // transact returns.
                    boolean _status = mRemote.transact(MediaProjectionResultListenerStub.TRANSACTION_result, data, reply, 0);
                    // When transact returns false and a default is set, the default handles the
                    // call with the same Intent and readException is skipped.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onResult(intent);
                        return;
                    }
                    // Rethrows an exception the remote method wrote into the reply; after
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(MediaProjectionResultListenerStub.TRANSACTION_cancel, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCancel();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Its callbacks do nothing and asBinder returns null, so it has no binder that could be sent
     * to another process.
     */
    class MediaProjectionResultListenerNoOp implements IMediaProjectionResultListener {

        @Override
        public void onResult(Intent data) throws RemoteException {

        }

        @Override
        public void onCancel() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
