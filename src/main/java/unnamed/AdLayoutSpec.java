/*
 * Holds an offset, scale and on/off flag for a primary slot, a cycle slot and a metro slot, plus a
 * metro count and one default flag. The constructor first sets defaults. It then overwrites fields
 * from each definition that StringsHelper.B0 returns for the placement and a space. toConfigString
 * writes the fields back out in the order primary, cycle, metro, default. All fields are public
 * and mutable, so callers can change them between parsing and serializing.
 */
package unnamed;

import java.util.List;

public final class AdLayoutSpec {
    public final ResourceHost owner;
    public boolean cycleEnabled;
    public boolean defaultEnabled;
    public boolean metroEnabled;

    public int cycleOffset;
    public int metroCount;
    public int metroOffset;

    public float cycleScale;
    public float metroScale;
    public float primaryScale;

    public boolean primaryEnabled;
    public int primaryOffset;

    public AdLayoutSpec(ResourceHost srv, String adPlacement) {
        // getClass throws NullPointerException for a null placement before any field is set.
        adPlacement.getClass();
        this.owner = srv;
        // These defaults must match the values toConfigString checks for its early return; if one
        // side changes and not the other, a default spec stops taking that return.
        this.primaryScale = 0.5f;
        this.primaryEnabled = true;
        this.cycleScale = 0.5f;
        this.cycleEnabled = true;
        this.metroScale = 0.5f;
        this.metroCount = 1;
        this.defaultEnabled = true;

        if (adPlacement.equals("")) return;

        List slotDefs = StringsHelper.B0(adPlacement, new String[]{" "}, 6);
        // Each definition is tested against the markers in a fixed order, and continue stops at
        // the first branch that applies, so one definition updates at most one slot.
        for (String slotDef : (Iterable<String>) slotDefs) {
            if (StringsHelper.g0(slotDef, "", false)) {
                // Unless StringsHelper.g0 also accepts the colon, the definition is skipped and no
                // field changes.
                if (!StringsHelper.g0(slotDef, ":", false)) continue;
                List parts = StringsHelper.B0(slotDef, new String[]{":"}, 6);
                // Exactly four parts are needed: index 0 is the marker and is never read, then
                // come offset, scale and flag. Any other count leaves the primary fields as they
                // were.
                if (parts.size() != 4) continue;
                Integer intVal = yb4.U((String) parts.get(1));
                // A null from yb4.U gives offset 0; likewise a null from xb4.S gives scale 0.5.
                this.primaryOffset = intVal != null ? intVal : 0;
                Float floatVal = xb4.S((String) parts.get(2));
                this.primaryScale = floatVal != null ? floatVal : 0.5f;
                Integer boolVal = yb4.U((String) parts.get(3));
                // The slot is on only when the value is 1, and a null counts as 1. For example, a
                // flag part that yields 2 turns the slot off, while a null from yb4.U keeps it on.
                this.primaryEnabled = (boolVal != null ? boolVal : 1) == 1;
                continue;
            }
            if (StringsHelper.g0(slotDef, "cycle", false)) {
                if (!StringsHelper.g0(slotDef, ":", false)) continue;
                List parts = StringsHelper.B0(slotDef, new String[]{":"}, 6);
                // Same four-part layout as the primary slot, stored in the cycle fields.
                if (parts.size() != 4) continue;
                Integer intVal = yb4.U((String) parts.get(1));
                this.cycleOffset = intVal != null ? intVal : 0;
                Float floatVal = xb4.S((String) parts.get(2));
                this.cycleScale = floatVal != null ? floatVal : 0.5f;
                Integer boolVal = yb4.U((String) parts.get(3));
                this.cycleEnabled = (boolVal != null ? boolVal : 1) == 1;
                continue;
            }
            if (StringsHelper.g0(slotDef, "metro", false)) {
                if (!StringsHelper.g0(slotDef, ":", false)) continue;
                List parts = StringsHelper.B0(slotDef, new String[]{":"}, 6);
                // Metro needs five parts, because a count comes between the scale and the flag.
                if (parts.size() != 5) continue;
                Integer intVal = yb4.U((String) parts.get(1));
                this.metroOffset = intVal != null ? intVal : 0;
                Float floatVal = xb4.S((String) parts.get(2));
                this.metroScale = floatVal != null ? floatVal : 0.5f;
                Integer intVal2 = yb4.U((String) parts.get(3));
                // A null count falls back to 1, matching the constructor default.
                this.metroCount = intVal2 != null ? intVal2 : 1;
                Integer boolVal = yb4.U((String) parts.get(4));
                // Unlike the other flags, a null here falls back to 0, so metro stays off unless
                // the flag part yields 1.
                this.metroEnabled = (boolVal != null ? boolVal : 0) == 1;
                continue;
            }
            if (StringsHelper.g0(slotDef, "", false) && StringsHelper.g0(slotDef, ":", false)) {
                List parts = StringsHelper.B0(slotDef, new String[]{":"}, 6);
                // Only a two-part definition is used; its second part sets defaultEnabled, with
                // null counting as on.
                if (parts.size() != 2) continue;
                Integer boolVal = yb4.U((String) parts.get(1));
                this.defaultEnabled = (boolVal != null ? boolVal : 1) == 1;
            }
        }
    }

    /**
     * Rebuilds a placement in the order primary, cycle, metro, default, joining each slot's
     * numbers with colons and writing flags as 1 or 0.
     */
    public final String toConfigString() {
        // When every field still holds its constructor default, the method returns at once instead
        // of building the full string.
        if (primaryOffset == 0 && primaryScale == 0.5f && primaryEnabled
                && cycleOffset == 0 && cycleScale == 0.5f && cycleEnabled
                && metroOffset == 0 && metroScale == 0.5f && metroCount == 1
                && !metroEnabled && defaultEnabled) return "";

        StringBuilder sb = new StringBuilder();
        sb.append("").append(primaryOffset).append(":");
        // Each formatted scale goes through zb4.d0 with a comma and a dot, and the finished string
        // goes through it once more before returning.
        sb.append(zb4.d0(String.format("", primaryScale), ",", ".")).append(":");
        sb.append(primaryEnabled ? "1" : "0").append(" ");

        sb.append("cycle:").append(cycleOffset).append(":");
        sb.append(zb4.d0(String.format("", cycleScale), ",", ".")).append(":");
        sb.append(cycleEnabled ? "1" : "0").append(" ");

        sb.append("metro:").append(metroOffset).append(":");
        sb.append(zb4.d0(String.format("", metroScale), ",", ".")).append(":");
        sb.append(metroCount).append(":");
        sb.append(metroEnabled ? "1" : "0").append("");

        sb.append("".concat(defaultEnabled ? "1" : "0"));
        return zb4.d0(sb.toString(), ",", ".");
    }
}
