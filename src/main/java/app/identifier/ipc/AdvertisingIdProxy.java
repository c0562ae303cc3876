/*
 * Client-side proxy for an advertising-ID binder service. Each method builds a request parcel
 * through RemoteProxy, sends it under a fixed transaction code (1, 2 or 6), reads one value from
 * the reply and recycles the reply. RemoteProxy recycles the request itself, so these methods own
 * only the reply.
 */
package app.identifier.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel parcelTransactAndReadReply = transactAndReadReply(1, createRequestParcel());
        String string = parcelTransactAndReadReply.readString();
        parcelTransactAndReadReply.recycle();
        return string;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcelCreateRequestParcel = createRequestParcel();
        int i = ParcelCodec.codecId;
        // The limit-ad-tracking request carries one extra int, 1, after the interface token; the
        // other two calls send only the token.
        parcelCreateRequestParcel.writeInt(1);
        Parcel parcelTransactAndReadReply = transactAndReadReply(2, parcelCreateRequestParcel);
        boolean result = parcelTransactAndReadReply.readInt() != 0;
        parcelTransactAndReadReply.recycle();
        return result;
    }

    @Override
    public final boolean isTrackingRestricted() throws RemoteException {
        Parcel parcelTransactAndReadReply = transactAndReadReply(6, createRequestParcel());
        int i = ParcelCodec.codecId;
        boolean result = parcelTransactAndReadReply.readInt() != 0;
        parcelTransactAndReadReply.recycle();
        return result;
    }
}
