/*
 * Binder proxy for a query with no arguments: getMsaId writes only the interface token, sends
 * transaction code 1 and returns the string from the reply.
 */
package device.info;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMsaIdInterface extends IInterface
{

    public static abstract class Stub extends Binder implements IMsaIdInterface
    {
        public static final int DEFAULT_RESULT = 0;

        public static class Proxy
                implements IMsaIdInterface
        {

            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * The remote side checks the interface token, so a mismatched token makes the call
             * fail there; both parcels are recycled in finally even if the call throws.
             */
            public String getMsaId() throws RemoteException
            {
                Parcel parcel;
                Parcel parcel1;
                parcel = Parcel.obtain();
                parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    if (!mRemote.transact(1, parcel, parcel1, 0)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                    // readException turns an exception reported by the remote side into a local
                    // one before the result string is read.
                    parcel1.readException();
                    String s = parcel1.readString();
                    return s;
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
