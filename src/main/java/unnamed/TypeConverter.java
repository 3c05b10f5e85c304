/*
 * Converts values to the type chosen by mode: 0 is boolean, 1 double, 2 float, 3 int, and any
 * other mode long. convertToNumber accepts numbers and strings and hands strings to
 * ListUtils2.parseText. parseValue parses a string directly and returns null when parsing fails.
 * Mode 0 has no branch in convertToNumber, so there it takes the long path.
 */
package unnamed;

public final class TypeConverter extends ListUtils2 {
    public final int mode;

    public TypeConverter(int i) {
        super();
        this.mode = i;
    }

    /**
     * A null argument throws NullPointerException at the getClass check in every mode.
     */
    public Object convertToNumber(Object obj) {
        int ordinal = this.mode;
        Number number = null;
        switch (ordinal) {
            case 1:
                obj.getClass();
                if (obj instanceof Integer) {
                    number = (double) ((Number) obj).intValue();
                } else if (obj instanceof Long) {
                    number = (double) ((Number) obj).longValue();
                } else if (obj instanceof String) {
                    number = (Double) ListUtils2.parseText(this, (String) obj);
                } else {
                    // Other values fall back to parsing their toString text, e.g. a BigDecimal 1.5
                    // yields 1.5, and text that cannot be parsed leaves null.
                    String obj2 = obj.toString();
                    obj2.getClass();
                    try {
                        number = Double.parseDouble(obj2);
                    } catch (Throwable unused) {
                    }
                }
                return number;
            case 2:
                obj.getClass();
                if (!(obj instanceof Integer)) {
                    if (!(obj instanceof Long)) {
                        if (obj instanceof String) {
                            number = (Float) ListUtils2.parseText(this, (String) obj);
                        } else {
                            String obj3 = obj.toString();
                            obj3.getClass();
                            try {
                                number = Float.parseFloat(obj3);
                            } catch (Throwable unused2) {
                            }
                        }
                    } else {
                        number = Float.valueOf((float) ((Number) obj).longValue());
                        return number;
                    }
                } else {
                    number = Float.valueOf((float) ((Number) obj).intValue());
                    return number;
                }
                return number;
            case 3:
                obj.getClass();
                // Any Number is narrowed with intValue, so 3.9 becomes 3 and a Long 4294967297
                // wraps to 1; values that are neither Number nor String give null.
                if (obj instanceof Number) {
                    return Integer.valueOf(((Number) obj).intValue());
                }
                if (obj instanceof String) {
                    return (Integer) ListUtils2.parseText(this, (String) obj);
                }
                return null;
            default:
                obj.getClass();
                if (obj instanceof Number) {
                    return Long.valueOf(((Number) obj).longValue());
                }
                if (obj instanceof String) {
                    return (Long) ListUtils2.parseText(this, (String) obj);
                }
                return null;
        }
    }

    /**
     * Only mode 0 never fails: Boolean.parseBoolean gives true just for true in any letter case,
     * so yes becomes false.
     */
    @Override
    public final Object parseValue(String str) {
        int i = this.mode;
        Number number = null;
        switch (i) {
            case 0:
                str.getClass();
                return Boolean.valueOf(Boolean.parseBoolean(str));
            case 1:
                str.getClass();
                try {
                    number = Double.parseDouble(str);
                    return number;
                } catch (Throwable unused) {
                    break;
                }
            case 2:
                str.getClass();
                try {
                    number = Float.parseFloat(str);
                    return number;
                } catch (Throwable unused2) {
                    break;
                }
            case 3:
                str.getClass();
                // A failed parse breaks out of the switch and returns null, e.g. 3.5 in mode 3
                // fails in Integer.parseInt.
                try {
                    number = Integer.parseInt(str);
                    return number;
                } catch (Throwable unused3) {
                    break;
                }
            default:
                str.getClass();
                try {
                    number = Long.parseLong(str);
                    // Here break, not return, carries the parsed long to the shared return below.
                    break;
                } catch (Throwable unused4) {
                    break;
                }
        }
        return number;
    }
}
