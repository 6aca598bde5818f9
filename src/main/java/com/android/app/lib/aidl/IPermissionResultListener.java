/*
 * Defines a Binder callback interface with two argument-free calls, granted and denied, that can
 * be made across processes. The stub dispatches incoming transactions by code, checks the
 * descriptor token, invokes the matching local method and writes an empty success reply. The proxy
 * used by remote callers writes only the descriptor token and sends the code through transact. It
 * falls back to a process-wide default implementation, settable once, when transact returns false.
 * A no-op implementation with a null binder is also provided.
 */
package com.android.app.lib.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPermissionResultListener extends IInterface {
    void onGranted() throws RemoteException;

    void onDenied() throws RemoteException;

    abstract class PermissionResultListenerStub extends Binder implements IPermissionResultListener {
        /**
         * The proxy writes this token and the stub enforces it, so both sides must use the
         * identical string.
         */
        private static final String DESCRIPTOR = "com.android.app.lib.aidl.permission.OnRequestPermissionResultListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public PermissionResultListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.android.app.lib.aidl.IPermissionResultListener interface,
         * generating a proxy if needed.
         */
        public static IPermissionResultListener asInterface(IBinder binder) {
            if (null != binder) {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (null != iInterface) {
                    if (iInterface instanceof IPermissionResultListener) {
                        return (IPermissionResultListener) iInterface;
                    }
                }
                return new PermissionResultListenerProxy(binder);
            }
            return null;
        }

        /**
         * The stub's switch and the proxy's transact calls must agree on these two codes.
         */
        static final int TRANSACTION_granted = 1;

        static final int TRANSACTION_denied = 2;


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // No arguments follow the token, so only enforceInterface reads from data.
                case TRANSACTION_granted: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onGranted();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_denied: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onDenied();
                    reply.writeNoException();
                    return true;
                }
                // Descriptor queries are answered with DESCRIPTOR without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Other codes go to Binder's own handling, which returns false for codes it does
                // not recognise.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Succeeds at most once per process. A second call after a default is set throws
         * IllegalStateException, and a null impl returns false and leaves the field unset.
         */
        public static boolean setDefaultImpl(IPermissionResultListener impl) {
            if (PermissionResultListenerProxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (null != impl) {
                PermissionResultListenerProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPermissionResultListener getDefaultImpl() {
            return PermissionResultListenerProxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each call obtains two Parcels, sends the token with the matching code and recycles both
         * Parcels in finally, whatever the outcome.
         */
        private static class PermissionResultListenerProxy implements IPermissionResultListener {
            private IBinder mRemote;

            PermissionResultListenerProxy(IBinder remote) {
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
             * This static field is shared across all proxies and is assigned only through
             * setDefaultImpl.
             */
            public static IPermissionResultListener sDefaultImpl;

            @Override
            public void onGranted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Passing flags 0 makes the call synchronous, so the reply is complete when
                    // transact returns.
                    boolean _status = mRemote.transact(PermissionResultListenerStub.TRANSACTION_granted, data, reply, 0);
                    // The default implementation is used only when transact returns false;
                    // readException is then skipped.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGranted();
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDenied() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(PermissionResultListenerStub.TRANSACTION_denied, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDenied();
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
     * Its callbacks are empty and asBinder returns null, so it has no binder that could be sent to
     * another process.
     */
    class PermissionResultListenerNoOp implements IPermissionResultListener {

        @Override
        public void onGranted() throws RemoteException {

        }

        @Override
        public void onDenied() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
