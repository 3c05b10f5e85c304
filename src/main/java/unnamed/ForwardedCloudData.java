/*
 * Copies two optional JSON payloads as strings into the bundles of a BundleHolder, skipping any
 * payload that is null.
 */
package unnamed;

import android.os.BaseBundle;

import org.json.JSONObject;

public final class ForwardedCloudData implements RequestDecorator {

  public final JSONObject deviceData;

  public final JSONObject commonData;

  public ForwardedCloudData(JSONObject deviceData, JSONObject commonData) {
    this.deviceData = deviceData;
    this.commonData = commonData;
  }

  /**
   * Writes the device payload under fwd_cld and the common payload under fwd_common_cld, both into
   * mainBundle. dataHolder must be a BundleHolder.
   */
  @Override
  public final void applyTo(Object dataHolder) {
    BundleHolder bundleHolder = (BundleHolder) dataHolder;
    BaseBundle bundle = bundleHolder.mainBundle;
    if (deviceData != null) {
      bundle.putString("fwd_cld", deviceData.toString());
    }
    if (commonData != null) {
      bundle.putString("fwd_common_cld", commonData.toString());
    }
  }

  /**
   * Writes only the common payload, into commonBundle rather than mainBundle.
   */
  @Override
  public final void applyCommonTo(Object dataHolder) {
    BundleHolder bundleHolder = (BundleHolder) dataHolder;
    if (commonData != null) {
      BaseBundle commonBundle = bundleHolder.commonBundle;
      commonBundle.putString("fwd_common_cld", commonData.toString());
    }
  }
}
