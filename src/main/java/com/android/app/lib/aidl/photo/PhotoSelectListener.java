/*
 * Binder IPC contract for sending a list of selected photo strings across processes.
 * Stub.asInterface returns the local Stub when the binder is in the same process; otherwise it
 * returns a Proxy that parcels the list into one transaction. The receiving Stub's onTransact
 * unparcels the list and calls its own onPhotoSelected. A default implementation, held in a static
 * on Proxy, can be installed once and is used when transact returns false. NoOpPhotoSelectListener
 * ignores every call.
 */
package com.android.app.lib.aidl.photo;

import android.os.IBinder;

public interface PhotoSelectListener extends android.os.IInterface {
	public void onPhotoSelected(java.util.List<String> photos)throws android.os.RemoteException;

	public static abstract class Stub extends android.os.Binder implements PhotoSelectListener {
		/**
		 * Interface token written by each Proxy call and enforced by onTransact, so both ends must
		 * carry the same string.
		 */
		private static final java.lang.String DESCRIPTOR = "com.android.app.lib.aidl.photo.OnPhotoSelectListener";

		private static class Proxy implements PhotoSelectListener {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onPhotoSelected(java.util.List<String> photos) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStringList(photos);
					// Flags 0 makes a two-way call that blocks until the remote side fills _reply;
					// false means the code went unhandled.
					boolean _status = mRemote.transact(Stub.TRANSACTION_onPhotoSelected, _data, _reply, 0);
					if (!_status && getDefaultImpl() != null) {
						getDefaultImpl().onPhotoSelected(photos);
						return;
					}
					// Rethrows here any exception the remote side wrote into the reply.
					_reply.readException();
				} finally {
					// Both pooled parcels are returned on every path, including the early return
					// and thrown exceptions.
					_reply.recycle();
					_data.recycle();
				}
			}

			public static PhotoSelectListener sDefaultImpl;
		}

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static PhotoSelectListener asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof PhotoSelectListener))) {
				return ((PhotoSelectListener) iin);
			}
			return new PhotoSelectListener.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			java.lang.String descriptor = DESCRIPTOR;
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(descriptor);
				return true;
			}
			case TRANSACTION_onPhotoSelected: {
				data.enforceInterface(descriptor);
				java.util.List<java.lang.String> photos;
				// Mirrors writeStringList on the Proxy side; a null list sent arrives as null.
				photos = data.createStringArrayList();
				this.onPhotoSelected(photos);
				reply.writeNoException();
				return true;
			}
			default: {
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		static final int TRANSACTION_onPhotoSelected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		/**
		 * A second call after a non-null default is set throws; passing null returns false and
		 * sets nothing.
		 */
		public static boolean setDefaultImpl(PhotoSelectListener impl) {
			if (Stub.Proxy.sDefaultImpl != null) {
				throw new IllegalStateException("setDefaultImpl() called twice");
			}
			if (impl != null) {
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static PhotoSelectListener getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}
	}

	public static class NoOpPhotoSelectListener implements PhotoSelectListener {

		@Override
		public void onPhotoSelected(java.util.List<String> photos) {
		}

		/**
		 * No Binder stands behind this instance, so it can only be called directly within its own
		 * process.
		 */
		@Override
		public IBinder asBinder() {
			return null;
		}

	}
}
