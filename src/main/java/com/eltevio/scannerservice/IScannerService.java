/*
 * Declares a Binder interface through which a client registers and removes IScannerServiceCallback
 * objects with the service. Stub is the service side: it decodes each incoming transaction by
 * code, calls the matching method and writes the boolean result back as an int. asInterface
 * returns the local object when client and service share a process, and otherwise a Proxy that
 * writes the same parcels and sends them through the remote binder. Default answers false to both
 * calls.
 */
package com.eltevio.scannerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScannerService extends IInterface {

    /**
     * コールバック登録メソッド
     *
     * デーモンにコールバックオブジェクトを登録します。
     *
     * @param callback コールバック
     * @throws RemoteException 例外
     *
     */
    public boolean addCallback(IScannerServiceCallback callback)
            throws RemoteException;

    /**
     * コールバック解除メソッド
     *
     * デーモンに登録されたコールバックオブジェクトを解除します。
     *
     * @param callback コールバック
     * @throws RemoteException 例外
     *
     */
    public boolean removeCallback(IScannerServiceCallback callback)
            throws RemoteException;

    public static abstract class Stub extends Binder implements IScannerService {
        private static final String DESCRIPTOR = "com.eltevio.scannerservice.IScannerService";

        /**
         * Proxy sends these codes and onTransact dispatches on them, so both sides must use the
         * same numbering.
         */
        static final int TRANSACTION_addCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_removeCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Attaching under the descriptor lets queryLocalInterface find this object within the
            // same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IScannerService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder that lives in this process is returned directly without parceling; any
            // other binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IScannerService))) {
                return ((IScannerService) iin);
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
                // Answers the standard descriptor query with the interface name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_addCallback: {
                    // enforceInterface rejects a parcel whose interface token differs from the
                    // descriptor. A null callback binder gives a null client after asInterface.
                    data.enforceInterface(DESCRIPTOR);
                    IScannerServiceCallback client = IScannerServiceCallback.Stub.asInterface(data.readStrongBinder());
                    boolean ret = this.addCallback(client);
                    // Proxy reads this reply layout back: an exception marker followed by an int,
                    // 1 for true and 0 for false.
                    reply.writeNoException();
                    reply.writeInt(ret ? 1 : 0);
                    return true;
                }
                case TRANSACTION_removeCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IScannerServiceCallback client = IScannerServiceCallback.Stub.asInterface(data.readStrongBinder());
                    boolean ret = this.removeCallback(client);
                    reply.writeNoException();
                    reply.writeInt(ret ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Once a default is set, any further call throws. Passing null sets nothing and returns
         * false.
         */
        public static boolean setDefaultImpl(IScannerService impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IScannerService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        private static class Proxy implements IScannerService {
            public static IScannerService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean addCallback(IScannerServiceCallback callback) throws RemoteException {
                boolean rc = false;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder())
                            : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addCallback, data,
                            reply, 0);
                    // When transact returns false and a default implementation is registered, that
                    // implementation answers instead of the reply parcel.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().addCallback(callback);
                    }
                    // readException rethrows any exception the remote side reported before the
                    // result int is read.
                    reply.readException();
                    rc = (0 != reply.readInt());
                } finally {
                    // The finally block recycles both parcels on every path, including the early
                    // return through the default implementation.
                    reply.recycle();
                    data.recycle();
                }
                return rc;
            }

            @Override
            public boolean removeCallback(IScannerServiceCallback callback)
                    throws RemoteException {
                boolean rc = false;

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((callback != null)) ? (callback.asBinder())
                            : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeCallback, data,
                            reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().removeCallback(callback);
                    }
                    reply.readException();
                    rc = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return rc;
            }
        }
    }

    /**
     * 何もしないデフォルト実装
     */
    public static class Default implements IScannerService {
        /**
         * Does nothing and reports false for both calls; asBinder returns null.
         */
        @Override
        public boolean addCallback(IScannerServiceCallback callback) throws RemoteException {
            return false;
        }

        @Override
        public boolean removeCallback(IScannerServiceCallback callback) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
