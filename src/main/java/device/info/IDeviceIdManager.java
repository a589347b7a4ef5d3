/*
 * Client-side Binder proxy that asks a remote service for a device identifier string. Proxy keeps
 * the IBinder it was built with, writes an interface token and the caller's argument into a
 * request parcel, and sends transaction code 2. It then rethrows any remote exception and reads
 * the reply string.
 */
package device.info;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdManager extends IInterface
{

    public static abstract class Stub extends Binder implements IDeviceIdManager
    {
        public static final int DEFAULT_RESULT = 0;

        public static class Proxy
                implements IDeviceIdManager
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Both parcels come from the pool and are recycled in finally, so they go back even
             * when transact or readException throws.
             */
            public String getDeviceId(String s) throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    parcel.writeString(s);
                    if (!mRemote.transact(2, parcel, parcel1, 0)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                    // The reply starts with the exception header, so readException must run before
                    // readString or the payload would be misread.
                    parcel1.readException();
                    String s1 = parcel1.readString();
                    return s1;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IBinder mRemote;

            public Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }

    }

}
