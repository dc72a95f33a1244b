/*
 * Binder IPC contract for scanner events sent from a service to a client: read results, timeout,
 * start and stop, connect and disconnect, and image buffers. A caller turns an IBinder into this
 * interface with Stub.asInterface. In the same process that returns the local object; otherwise it
 * returns a Proxy that writes each call into a Parcel and sends it with transact. On the receiving
 * side Stub.onTransact matches the code against the TRANSACTION_ constants, reads the arguments in
 * the order the Proxy wrote them and calls the concrete implementation. A process-wide default
 * implementation, set once, takes calls the remote side does not handle, and Default supplies
 * empty methods.
 */
package com.eltevio.scannerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method is a synchronous two-way call through the Proxy: the caller waits for the reply and
 * any exception the remote side wrote into it is rethrown.
 */
public interface IScannerServiceCallback extends IInterface {
    /**
     * Through the Proxy only the lengths of barcodeData and aim_id cross to the remote side. The
     * remote implementation gets zero-filled arrays of those lengths, and whatever it writes into
     * them is copied back into the caller's arrays when the call returns.
     */
    public void onReadData(String jsonData, byte[] barcodeData, byte eltevio_id, byte[] aim_id) throws RemoteException;
    public void onTimeout() throws RemoteException;
    public void onStart() throws RemoteException;
    public void onStop() throws RemoteException;
    public void onConnect() throws RemoteException;
    public void onDisconnect() throws RemoteException;
    public void onImgBuffer(byte[] byteArray, int format) throws RemoteException;


    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IScannerServiceCallback {
        /**
         * Interface token written at the head of every request and checked by enforceInterface,
         * which throws when the two sides use different strings.
         */
        private static final String DESCRIPTOR = "com.eltevio.scannerservice.IScannerServiceCallback";
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IScannerServiceCallback interface,
         * generating a proxy if needed.
         */
        public static IScannerServiceCallback asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy.
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same process: the object is used directly, so arguments are passed without a Parcel.
            if (((iin!=null)&&(iin instanceof IScannerServiceCallback))) {
                return ((IScannerServiceCallback)iin);
            }
            // Remote binder: wrap it so that each call is marshalled through transact.
            return new IScannerServiceCallback.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming request and returns true for each code it knows; other codes go
         * to Binder.onTransact, and when that returns false the sender's transact returns false
         * too.
         */
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onReadData: {
                    // Rejects a request whose token is not DESCRIPTOR; this must come before any
                    // argument is read because the token sits first in the Parcel.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    // A length of -1 stands for a null array; any other length yields a fresh
                    // zero-filled array of that size, because the array contents are never sent.
                    int _arg1_length = data.readInt();
                    byte[] _arg1;
                    if (_arg1_length<0) {
                        _arg1 = null;
                    } else {
                        _arg1 = new byte[_arg1_length];
                    }
                    byte _arg2;
                    // The read order string, length, byte, length mirrors the writes in
                    // Proxy.onReadData; changing one side alone misreads every later field.
                    _arg2 = data.readByte();
                    int _arg3_length = data.readInt();
                    byte[] _arg3;
                    if (_arg3_length<0) {
                        _arg3 = null;
                    } else {
                        _arg3 = new byte[_arg3_length];
                    }

                    this.onReadData(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    // Sends back whatever the implementation put into the arrays; the Proxy reads
                    // them into the caller's arrays in this same order.
                    reply.writeByteArray(_arg1);
                    reply.writeByteArray(_arg3);
                    return true;
                }
                case TRANSACTION_onTimeout: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onTimeout();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStart: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onStart();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onStop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnect: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDisconnect: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onDisconnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onImgBuffer: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    // As with onReadData, only the image length arrives; the implementation gets a
                    // zero-filled buffer of that size and its contents go back in the reply.
                    int _arg0_length = data.readInt();
                    if (_arg0_length<0) {
                        _arg0 = null;
                    } else {
                        _arg0 = new byte[_arg0_length];
                    }
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onImgBuffer(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeByteArray(_arg0);
                    return true;
                }
                // Answers the framework's descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScannerServiceCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override public void onReadData(String jsonData, byte[] barcodeData, byte eltevio_id, byte[] aim_id) throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(jsonData);
                    if ((barcodeData==null)) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(barcodeData.length);
                    }
                    _data.writeByte(eltevio_id);
                    if ((aim_id==null)) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(aim_id.length);
                    }
                    // A false result means the remote side did not handle the code; the call is
                    // then replayed on the default implementation if one is set, otherwise the
                    // reply is read as usual.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onReadData, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onReadData(jsonData, barcodeData, eltevio_id, aim_id);
                        return;
                    }
                    // Rethrows an exception reported by the remote implementation before any array
                    // data is read.
                    _reply.readException();
                    // Copies the returned bytes into the caller's array; Parcel throws if the
                    // returned length differs from barcodeData.length.
                    _reply.readByteArray(barcodeData);
                    _reply.readByteArray(aim_id);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onTimeout() throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onTimeout, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onTimeout();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback shared by every Proxy, written only through setDefaultImpl.
             */
            public static IScannerServiceCallback sDefaultImpl;
            @Override public void onStart() throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStart, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStart();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onStop() throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStop, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onStop();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onConnect() throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onConnect, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onConnect();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onDisconnect() throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDisconnect, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDisconnect();
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override public void onImgBuffer(byte[] byteArray, int format) throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((byteArray==null)) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(byteArray.length);
                    }
                    _data.writeInt(format);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onImgBuffer, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onImgBuffer(byteArray, format);
                        return;
                    }
                    _reply.readException();
                    // Copies the image bytes returned by the remote side back into byteArray.
                    _reply.readByteArray(byteArray);
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION in method order; sender and receiver
         * must agree, so inserting a method shifts every later code.
         */
        static final int TRANSACTION_onReadData = (IBinder.FIRST_CALL_TRANSACTION+0);
        static final int TRANSACTION_onTimeout = (IBinder.FIRST_CALL_TRANSACTION+1);
        static final int TRANSACTION_onStart = (IBinder.FIRST_CALL_TRANSACTION+2);
        static final int TRANSACTION_onStop = (IBinder.FIRST_CALL_TRANSACTION+3);
        static final int TRANSACTION_onConnect = (IBinder.FIRST_CALL_TRANSACTION+4);
        static final int TRANSACTION_onDisconnect = (IBinder.FIRST_CALL_TRANSACTION+5);
        static final int TRANSACTION_onImgBuffer = (IBinder.FIRST_CALL_TRANSACTION+6);

        /**
         * Takes effect once: a call after a successful one throws even with null, while null as
         * the first call returns false and leaves no default set.
         */
        public static boolean setDefaultImpl(IScannerServiceCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IScannerServiceCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every event is ignored and asBinder returns null, so an instance has no binder to pass to
     * another process.
     */
    class Default implements IScannerServiceCallback {
        @Override public void onReadData(String jsonData, byte[] barcodeData, byte eltevio_id, byte[] aim_id) throws RemoteException {
        }

        @Override public void onTimeout() throws RemoteException {
        }

        @Override public void onStart() throws RemoteException {
        }

        @Override public void onStop() throws RemoteException {
        }

        @Override public void onConnect() throws RemoteException {
        }

        @Override public void onDisconnect() throws RemoteException {
        }

        @Override public void onImgBuffer(byte[] byteArray, int format) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
