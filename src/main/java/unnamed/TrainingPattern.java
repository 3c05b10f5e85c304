/*
 * Parses a breathing pattern string into four phase durations, and rebuilds the string from the
 * parsed state. The first four colon-separated parts are the phases. A phase ending in "!" is
 * fixed and never scaled, while the others are combined with an adjustment and multiplied by
 * scale. Up to two further parts may set the range, repeats, scale, cycles or a flag. counts keeps
 * the numbers as typed, and averageFlags marks the fixed phases. durations, cycleTime (the sum
 * times cycles) and phaseTotal are derived from them, and setScale recomputes them.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import taltelin.breathing.prana.meditate.R;
import taltelin.breathing.prana.meditate.TrainingEditActivity;

public final class TrainingPattern {
   public String pattern;
   public final float baseScale;
   public final int defaultRepeat;
   /**
    * Only entries 0 and 2 of defaultValues and ranges are read or changed: they are the two range
    * ends.
    */
   public final List defaultValues;
   public final ArrayList counts;
   public final ArrayList averageFlags;
   public final ArrayList durations;
   public int repeats;
   public final ArrayList ranges;
   public float scale;
   public int cycles;
   public boolean flagged;
   public float cycleTime;
   public float phaseTotal;

   public final void setScale(float scale) {
      this.scale = scale;

      int index = 0;

      // Durations are rebuilt from counts alone. Fixed phases keep their count and the others
      // become count times scale, so the adjustments used by the constructor do not appear here.
      while(index < 4) {
         this.durations.set(index, ((Number)this.counts.get(index)).floatValue() * (((Boolean)this.averageFlags.get(index)).booleanValue() ? 1.0F : this.scale));
         ++index;
      }

      this.cycleTime = CollectionUtils2.sum(this.durations) * (float)this.cycles;
      this.phaseTotal = CollectionUtils2.sum(this.durations);
   }

   public final String formatPhase(TrainingEditActivity activity, int index) {
      // Uses at most one decimal with a dot separator, so 3.0 shows as "3" and 1.5 as "1.5". Zero
      // or negative values show as "0", and fixed phases get the secAverage text after a space.
      return ((Boolean)this.averageFlags.get(index)).booleanValue() ? MessageFormatter.concat(((Number)this.durations.get(index)).floatValue() <= 0.0F ? "0" : (new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US))).format(((Number)this.durations.get(index)).floatValue()), " ", activity.getString(R.string.secAverage)) : (((Number)this.durations.get(index)).floatValue() <= 0.0F ? "0" : (new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US))).format(((Number)this.durations.get(index)).floatValue()));
   }

   public final String toPatternString() {
      // Phases are joined by ":", with "!" after each fixed one. For example, counts 4, 7, 8, 0
      // with only the first phase fixed, and every other setting at its default, give "4!:7:8:0".
      String result = this.counts.get(0) + (((Boolean)this.averageFlags.get(0)).booleanValue() ? "!" : "") + ":";
      result = result + this.counts.get(1) + (((Boolean)this.averageFlags.get(1)).booleanValue() ? "!" : "") + ":";
      result = result + this.counts.get(2) + (((Boolean)this.averageFlags.get(2)).booleanValue() ? "!" : "") + ":";
      result = result + this.counts.get(3) + (((Boolean)this.averageFlags.get(3)).booleanValue() ? "!" : "");
      if (this.scale != this.baseScale) {
         result = MessageFormatter.concat(result, "", String.format("", Arrays.copyOf(new Object[]{Float.valueOf(this.scale)}, 1)));
      }

      if (this.repeats != this.defaultRepeat) {
         result = result + "" + this.repeats;
      }

      // The range is written when either end differs from its default.
      if (((Number)this.ranges.get(0)).intValue() != ((Number)this.defaultValues.get(0)).intValue()
            || ((Number)this.ranges.get(2)).intValue() != ((Number)this.defaultValues.get(2)).intValue()) {
         result = result + "" + this.ranges.get(0) + "-" + this.ranges.get(2);
      }

      if (this.cycles > 1) {
         result = result + "" + this.cycles;
      }

      // Any comma in the result, such as a locale decimal separator, becomes a dot.
      return StringReplacer.replace(result, ",", ".");
   }

   public TrainingPattern(String pattern, float baseScale, int defaultRepeat, List defaultValues, ArrayList adjustments) {
      this.pattern = pattern;
      this.baseScale = baseScale;
      this.defaultRepeat = defaultRepeat;
      this.defaultValues = defaultValues;
      this.counts = ArrayUtils.arrayListOf(new Integer[]{1, 1, 1, 1});
      this.averageFlags = ArrayUtils.arrayListOf(new Boolean[]{false, false, false, false});
      this.durations = ArrayUtils.arrayListOf(new Float[]{1.0F, 1.0F, 1.0F, 1.0F});
      this.repeats = defaultRepeat;
      this.ranges = new ArrayList();
      this.scale = baseScale;
      this.cycles = 1;
      // ranges starts as a copy of the defaults, so toPatternString writes a range only after a
      // suffix part changes it.
      this.ranges.addAll(defaultValues);
      if (StringUtils.areEqual(this.pattern, "")) {
         this.pattern = "1:0:2.5:0";
      }

      // The split is limited to 6 parts, so at most two parts follow the four phases.
      List parts = StringsHelper.split(this.pattern, new String[]{":"}, 6);
      if (parts.size() > 4) {
         int size = parts.size();

         // Optional suffix parts after the four phase values
         for(int index = 4; index < size; ++index) {
            String part = (String)parts.get(index);
            if (StringsHelper.contains(part, "", false)) {
               List range = StringsHelper.split(StringReplacer.replace(part, "", ""), new String[]{"-"}, 6);
               // A range is applied only when it splits into exactly two pieces on "-". Otherwise
               // it is ignored.
               if (range.size() == 2) {
                  Integer from = IntegerParser.toIntOrNull((String)range.get(0));
                  this.ranges.set(0, from != null ? from.intValue() : 0);
                  Integer to = IntegerParser.toIntOrNull((String)range.get(1));
                  this.ranges.set(2, to != null ? to.intValue() : 0);
               }
            } else if (StringsHelper.contains(part, "", false)) {
               Integer repeatValue = IntegerParser.toIntOrNull(StringReplacer.replace(part, "", ""));
               this.repeats = repeatValue != null ? repeatValue.intValue() : 0;
            } else if (StringsHelper.contains(part, "", false)) {
               Float scaleValue = FloatParser.toFloatOrNull(StringReplacer.replace(part, "", ""));
               this.scale = scaleValue != null ? scaleValue.floatValue() : this.baseScale;
            } else if (StringsHelper.contains(part, "", false)) {
               Integer cycleValue = IntegerParser.toIntOrNull(StringReplacer.replace(part, "", ""));
               this.cycles = cycleValue != null ? cycleValue.intValue() : 1;
            } else if (StringsHelper.contains(part, "", false)) {
               this.flagged = true;
            }
         }
      }

      for(int index = 0; index < 4; ++index) {
         String part = (String)parts.get(index);
         if (StringsHelper.contains(part, "!", false)) {
            // "!" marks a fixed duration that is not scaled
            Float fixed = FloatParser.toFloatOrNull(StringReplacer.replace(part, "!", ""));
            // Unparsable fixed text gives 1.0. A fixed duration is stored as written, without the
            // scale.
            this.durations.set(index, fixed != null ? fixed.floatValue() : 1.0F);
            this.counts.set(index, countOf(((Number)this.durations.get(index)).floatValue()));
            this.averageFlags.set(index, Boolean.TRUE);
         } else {
            float value;
            // The adjustment is multiplied only when the list has exactly six entries and entry 5
            // is 1.0; otherwise it is added. For example, with part "4", scale 1.5 and entry 0 at
            // 0.5, the additive form gives (0.5 + 4) * 1.5 = 6.75. With entry 0 at 2 and entry 5
            // at 1.0, the multiplied form gives 2 * 4 * 1.5 = 12.
            if (adjustments.size() < 5 || adjustments.size() != 6 || ((Number)adjustments.get(5)).floatValue() != 1.0F) {
               float parsed = Float.parseFloat(part);
               value = ((Number)adjustments.get(index)).floatValue() + parsed;
            } else {
               float parsed = Float.parseFloat(part);
               value = ((Number)adjustments.get(index)).floatValue() * parsed;
            }

            this.durations.set(index, value * this.scale);
            // counts stores the number as typed, before adjustment and scale, so toPatternString
            // reproduces the original text.
            this.counts.set(index, countOf(Float.parseFloat(part)));
            this.averageFlags.set(index, Boolean.FALSE);
         }
      }

      Objects.toString(parts.get(0));
      Objects.toString(parts.get(1));
      Objects.toString(parts.get(2));
      Objects.toString(parts.get(3));
      // cycleTime repeats the summed phases once per cycle. For example, phases totalling 10 with
      // cycles 3 give 30.
      this.cycleTime = CollectionUtils2.sum(this.durations) * (float)this.cycles;
      this.phaseTotal = CollectionUtils2.sum(this.durations);
   }

   // A whole count stays an Integer, so toPatternString writes "2", and a fraction such as 2.5 is kept.
   private static Number countOf(float value) {
      return value == (int)value ? (Number)(int)value : (Number)value;
   }

   public TrainingPattern(String pattern, float baseScale, ArrayList defaultValues) {
      // Six zero adjustments select the additive form with no offset, so each unfixed phase is its
      // value times scale. The default repeat count is 0.
      this(pattern, baseScale, 0, defaultValues, ArrayUtils.arrayListOf(new Float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F}));
   }
}
