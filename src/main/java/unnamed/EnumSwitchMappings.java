/*
 * Builds, once at class load, lookup tables that turn the ordinal of a protobuf rendering enum
 * constant into a small fixed case number for switch statements. Each array is sized to its enum's
 * runtime values() length, so any constant not listed maps to 0. Each assignment sits in its own
 * try, so a constant missing from the enum present at runtime (NoSuchFieldError) leaves its slot
 * at 0. Without that, class initialization would fail and the other entries would be lost.
 */
package unnamed;

import io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.Layout.Constraint.Anchor;
import io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;

public abstract class EnumSwitchMappings {
   /**
    * Indexed by Anchor.ordinal(). For example, ANCHOR_LEFT yields 3, and an Anchor constant not
    * listed below yields 0.
    */
   public static final int[] anchorMapping;
   public static final int[] watermarkAlgorithmMapping;
   public static final int[] watermarkPayloadTypeMapping;
   public static final int[] watermarkLocationMapping;
   public static final int[] injectTimingMapping;

   static {
      // One local array variable is reused for all five enums. Each array is stored in its field
      // before the variable is pointed at a new array.
      int[] mapping = new int[Anchor.values().length];

      try {
         mapping[Anchor.ANCHOR_WIDTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[Anchor.ANCHOR_HEIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[Anchor.ANCHOR_LEFT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[Anchor.ANCHOR_TOP.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[Anchor.ANCHOR_RIGHT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[Anchor.ANCHOR_BOTTOM.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[Anchor.ANCHOR_CENTER_X.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[Anchor.ANCHOR_CENTER_Y.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      // The eight anchors get the numbers 1 to 8 in the order assigned above.
      anchorMapping = mapping;
      mapping = new int[WatermarkAlgorithm.values().length];

      try {
         // Only WM_ALGO_RGB_STRIP receives a case number; every other WatermarkAlgorithm ordinal
         // keeps the default 0.
         mapping[WatermarkAlgorithm.WM_ALGO_RGB_STRIP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      watermarkAlgorithmMapping = mapping;
      mapping = new int[WatermarkPayloadType.values().length];

      try {
         mapping[WatermarkPayloadType.WM_PAYLOAD_BID_ID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      watermarkPayloadTypeMapping = mapping;
      mapping = new int[WatermarkLocation.values().length];

      try {
         // The six locations are numbered 1 to 6, top row left to right, then bottom row left to
         // right.
         mapping[WatermarkLocation.WM_LOCATION_TOP_LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[WatermarkLocation.WM_LOCATION_TOP_CENTER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[WatermarkLocation.WM_LOCATION_TOP_RIGHT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[WatermarkLocation.WM_LOCATION_BOTTOM_LEFT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[WatermarkLocation.WM_LOCATION_BOTTOM_CENTER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[WatermarkLocation.WM_LOCATION_BOTTOM_RIGHT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      watermarkLocationMapping = mapping;
      mapping = new int[InjectTiming.values().length];

      try {
         // Document start maps to 1 and document end to 2; any other InjectTiming value maps to 0.
         mapping[InjectTiming.INJECT_TIMING_AT_DOCUMENT_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[InjectTiming.INJECT_TIMING_AT_DOCUMENT_END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      injectTimingMapping = mapping;
   }
}
