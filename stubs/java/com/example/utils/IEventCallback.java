/*
 * Plain stand-in, not the real thing: the device vendor's system event callback interface, which
 * this project does not have. Only what CameraState uses is here.
 */
package com.example.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for system events. flag and type are sent in that order.
 */
public interface IEventCallback extends IInterface {
    public void onSystemEvent(int flag, String type) throws RemoteException;


    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IEventCallback {
        private static final String DESCRIPTOR = "com.example.utils.IEventCallback";
        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IEventCallback interface,
         * generating a proxy if needed.
         */
        public static IEventCallback asInterface(IBinder obj) {
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IEventCallback))) {
                return ((IEventCallback)iin);
            }
            return new IEventCallback.Stub.Proxy(obj);
        }

        @Override public IBinder asBinder() {
            return this;
        }

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onSystemEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onSystemEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IEventCallback {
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

            @Override public void onSystemEvent(int flag, String type) throws RemoteException { Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    _data.writeString(type);
                    mRemote.transact(Stub.TRANSACTION_onSystemEvent, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onSystemEvent = (IBinder.FIRST_CALL_TRANSACTION+0);
    }
}
