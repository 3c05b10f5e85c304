/*
 * Parcelable wrapper that sends its payload as a ParcelFileDescriptor, which is the only field
 * written to the parcel, under id 2. When no descriptor is set yet, writeToParcel marshals the
 * wrapped parcelable into bytes and opens a pipe. It hands the write stream and the bytes to
 * BackgroundExecutor and keeps the read end, so the payload travels through the pipe and not
 * inline in the parcel. The resulting descriptor is stored, so later writes reuse it without
 * marshalling again.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.IOUtils;

import java.io.IOException;

public final class LargeParcelTeleporter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LargeParcelTeleporter> CREATOR = new SafeParcelCreator(8);
    public ParcelFileDescriptor fileDescriptor;
    /**
     * Must be non-null whenever fileDescriptor is null, or writeToParcel throws
     * NullPointerException.
     */
    public Parcelable parcelable;
    public boolean usesDescriptor;

    public LargeParcelTeleporter(ParcelFileDescriptor parcelFileDescriptor) {
        this.fileDescriptor = parcelFileDescriptor;
        this.parcelable = null;
        this.usesDescriptor = true;
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        if (this.fileDescriptor == null) {
            Parcel parcelObtain = Parcel.obtain();
            byte[] bArrMarshall;
            try {
                this.parcelable.writeToParcel(parcelObtain, 0);
                bArrMarshall = parcelObtain.marshall();
            } finally {
                // Recycled in finally so the pooled parcel is released even if the payload's own
                // writeToParcel throws.
                parcelObtain.recycle();
            }
            ParcelFileDescriptor parcelFileDescriptor = null;
            ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = null;
            try {
                // the marshalled bytes are written into a pipe on a background thread
                ParcelFileDescriptor[] parcelFileDescriptorArrCreatePipe = ParcelFileDescriptor.createPipe();
                ParcelFileDescriptor writeDescriptor = parcelFileDescriptorArrCreatePipe[1];
                autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(writeDescriptor);
                BackgroundExecutor.executor.execute(new MoveRunnable(autoCloseOutputStream, 23, bArrMarshall));
                parcelFileDescriptor = parcelFileDescriptorArrCreatePipe[0];
            } catch (IOException e) {
                zzo.zzg("Error transporting the ad response", e);
                zzt.zzh().d("LargeParcelTeleporter.pipeData.2", e);
                IOUtils.closeQuietly(autoCloseOutputStream);
            }
            this.fileDescriptor = parcelFileDescriptor;
        }
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null descriptor leaves field 2 out of the parcel.
        SafeParcelWriter.writeParcelable(parcel, 2, this.fileDescriptor, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
