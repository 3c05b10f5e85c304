/*
 * Runs as a no-argument function that writes device readings into a caller-supplied MaskedSignals
 * builder. Each reading is turned into bytes, passed through the encrypter, wrapped by
 * ExceptionHandling.toByteString and handed to its matching setter, in a fixed order. Readings
 * come from DeviceProperties, AudioDevices, the DeviceInfo object and the info provider. The only
 * lasting effect is on the builder, since invoke returns Unit.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import io.bidmachine.DeviceInfo;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Fills the masked signals with encrypted device values; missing or empty values are skipped.
public final class DeviceSignalsBuilder extends LambdaBase implements Function0 {
    public final Context context;
    /**
     * Shared with the caller and filled in place; invoke hands back nothing else of use.
     */
    public final MaskedSignals.Builder builder;
    public final Encrypter encrypter;
    public final io.bidmachine.o infoProvider;
    public final DeviceInfo deviceInfo;

    /**
     * All five collaborators are fixed here, so one instance always fills the same builder from
     * the same sources.
     */
    public DeviceSignalsBuilder(Context context, MaskedSignals.Builder builder, Encrypter encrypter, io.bidmachine.o infoProvider, DeviceInfo deviceInfo) {
        super(0);
        this.context = context;
        this.builder = builder;
        this.encrypter = encrypter;
        this.infoProvider = infoProvider;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        DeviceInfo deviceInfo = this.deviceInfo;
        HashSet<String> inputLanguages = DeviceProperties.getInputLanguages(context);
        if (!inputLanguages.isEmpty()) {
            Charset charset = StandardCharsets.UTF_8;
            // The language set becomes a list whose toString text is encoded as UTF-8; its order
            // follows HashSet iteration, which nothing here sorts.
            String language = ListUtils2.toList(inputLanguages).toString();
            this.builder.setInputlanguage(ExceptionHandling.toByteString(this.encrypter.encrypt(language.getBytes(charset))));
        }
        Double num = DeviceProperties.getBatteryLevel(context);
        if (num != null) {
            // The double reading is narrowed to float before conversion, so a level such as
            // 0.123456789 is sent as about 0.12345679.
            this.builder.setBatterylevel(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.floatToBytes((float) num.doubleValue()))));
        }

        String inputDeviceName = DeviceProperties.getDeviceName(context);
        if (
            inputDeviceName != null) {
            // The device name is skipped when blank, a stricter test than the length-only checks
            // used for the CPU, GPU and carrier text below.
            if (!StringsHelper.isBlank(inputDeviceName)) {
                this.builder.setDevicename(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.stringToBytes(inputDeviceName))));
            }
            new ArrayList<>();
        }

        num = DeviceProperties.getScreenBrightness(context);
        if (num != null) {
            this.builder.setScreenbright(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.floatToBytes((float) num.doubleValue()))));
        }

        // Wall-clock time, time since boot and the info provider's value are set on every run,
        // with no null or empty check.
        this.builder.setTime(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.longToBytes(System.currentTimeMillis()))));
        this.builder.setLastbootup(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.longToBytes(SystemClock.elapsedRealtime()))));
        this.builder.setLastbootupV2(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.longToBytes(this.infoProvider.f(context)))));
        Collection headsetName = AudioDevices.getHeadsetNames(context);
        // Only the first headset name is sent; an empty collection is treated like null and leaves
        // the field unset.
        if (headsetName != null) {
            if (headsetName.isEmpty()) {
                headsetName = null;
            }

            if (
                headsetName != null) {
                String name = (String) CollectionUtils2.firstOrNull(headsetName);
                if (name != null) {
                    this.builder.setHeadsetname(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.stringToBytes(name))));
                }
            }
        }

        // Disk figures arrive as Number and are narrowed with longValue, so any fractional
        // megabytes are dropped.
        Number amount = deviceInfo.getAvailableDiskSpaceInMB();
        if (amount != null) {
            this.builder.setDiskspace(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.longToBytes(amount.longValue()))));
        }

        amount = deviceInfo.getTotalDiskSpaceInMB();
        if (amount != null) {
            this.builder.setTotaldisk(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.longToBytes(amount.longValue()))));
        }

        // getRam must return non-null here, as must getCpu, getGpu and getAudio below; only the
        // values they hold are null-checked.
        amount = deviceInfo.getRam().getTotalMemBytes();
        if (amount != null) {

            this.builder.setTotalmem(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.longToBytes(amount.longValue()))));
        }

        amount = deviceInfo.getRam().getFreeMemBytes();
        if (amount != null) {

            this.builder.setFreemem(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.longToBytes(amount.longValue()))));
        }

        String cpuName = deviceInfo.getCpu().getName();
        if (cpuName != null) {
            // Only empty strings are dropped here, so whitespace-only text is still encrypted and
            // set.
            if (cpuName.length() <= 0) {
                cpuName = null;
            }

            if (
                cpuName != null) {
                this.builder.setCpuname(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.stringToBytes(cpuName))));
            }
        }

        String vendorCpu = deviceInfo.getCpu().getVendor();
        if (vendorCpu != null) {
            if (vendorCpu.length() <= 0) {
                vendorCpu = null;
            }

            if (
                vendorCpu != null) {
                this.builder.setCpuvendor(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.stringToBytes(vendorCpu))));
            }
        }

        String gpuName = deviceInfo.getGpu().getName();
        if (gpuName != null) {
            if (gpuName.length() <= 0) {
                gpuName = null;
            }

            if (
                gpuName != null) {
                this.builder.setGpuname(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.stringToBytes(gpuName))));
            }
        }

        String vendorGpu = deviceInfo.getGpu().getVendor();
        if (vendorGpu != null) {
            if (vendorGpu.length() <= 0) {
                vendorGpu = null;
            }

            if (
                vendorGpu != null) {
                this.builder.setGpuvendor(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.stringToBytes(vendorGpu))));
            }
        }

        String simCarrier = deviceInfo.getSimCarrier();
        if (simCarrier != null) {
            if (simCarrier.length() <= 0) {
                simCarrier = null;
            }

            if (
                simCarrier != null) {
                this.builder.setSimCarrier(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.stringToBytes(simCarrier))));
            }
        }


        // Unlike the other DeviceInfo readings, this one needs the context; it is sent as float
        // bytes.
        Number level = deviceInfo.getAudio().getVolumeLevel(context);
        if (level != null) {
            this.builder.setVolumeLevel(ExceptionHandling.toByteString(this.encrypter.encrypt(ListUtils2.floatToBytes(level.floatValue()))));
        }

        return Unit.INSTANCE;
    }
}
