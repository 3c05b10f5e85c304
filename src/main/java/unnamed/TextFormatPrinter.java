/*
 * Renders a message as name: value lines and nested { } blocks, finding its fields by reflection
 * on its declared getters. printMessage picks which getters to show and hands each value to
 * printField. printField writes one line per value and calls back into printMessage for nested
 * RequestContext values, two spaces deeper per level. Lists and maps expand into repeated fields,
 * and unknown fields print under their field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

    /**
     * An 80-space buffer that printIndent copies from in chunks, so indents of any width need no
     * per-call allocation.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void printField(
            StringBuilder sb, int indentSize, String name, Object field) {
        // A list becomes one line per element under the same name, so an empty list prints
        // nothing; a map becomes one block per entry.
        if (field instanceof List<?>) {
            List<?> list = (List<?>) field;
            for (Object elem : list) {
                printField(sb, indentSize, name, elem);
            }
        } else if (field instanceof Map<?, ?>) {
            Map<?, ?> map = (Map<?, ?>) field;
            for (Map.Entry<?, ?> elem : map.entrySet()) {
                printField(sb, indentSize, name, elem);
            }
        } else {
            sb.append('\n');
            printIndent(indentSize, sb);
            // camelCase names are printed as snake_case
            if (!name.isEmpty()) {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append(Character.toLowerCase(name.charAt(0)));
                // Each uppercase letter after the first gets an underscore: "userName" becomes
                // "user_name" and "URL" becomes "u_r_l"; an empty name prints as nothing.
                for (int i = 1; i < name.length(); i++) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        nameBuilder.append("_");
                    }
                    nameBuilder.append(Character.toLowerCase(ch));
                }
                name = nameBuilder.toString();
            }
            sb.append(name);
            if (field instanceof String) {
                sb.append(": \"");
                String text = (String) field;
                ByteSequence empty = ByteSequence.EMPTY;
                // Strings are encoded with InternalCharsets.TEXT and escaped the same way as a
                // ByteSequence, inside double quotes.
                sb.append(TextEscaper.escapeBytes(new ByteSequence(text.getBytes(InternalCharsets.TEXT))));
                sb.append('"');
            } else if (field instanceof ByteSequence) {
                sb.append(": \"");
                sb.append(TextEscaper.escapeBytes((ByteSequence) field));
                sb.append('"');
            } else if (field instanceof RequestContext) {
                sb.append(" {");
                // Nested messages and map entries are braced blocks whose contents sit two spaces
                // deeper than the name.
                printMessage((RequestContext) field, sb, indentSize + 2);
                sb.append("\n");
                printIndent(indentSize, sb);
                sb.append("}");
            } else if (field instanceof Map.Entry) {
                sb.append(" {");
                int entryIndentSize = indentSize + 2;
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) field;
                printField(sb, entryIndentSize, "key", entry.getKey());
                printField(sb, entryIndentSize, "value", entry.getValue());
                sb.append("\n");
                printIndent(indentSize, sb);
                sb.append("}");
            } else {
                sb.append(": ");
                sb.append(field);
            }
        }
    }

    public static void printMessage(RequestContext message, StringBuilder sb, int indent) {
        Set<String> setters = new HashSet<>();
        Map<String, Method> hasMethods = new HashMap<>();
        // The TreeMap keeps getters sorted, so fields print in alphabetical order of getter name,
        // not declaration order.
        Map<String, Method> getters = new TreeMap<>();
        // Only methods declared on the message's own class are scanned; setters are kept by name
        // only and later gate which getters print.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hasMethods.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }

        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String suffix = entry.getKey().substring(3);

            // A getter such as getTagsList returning List prints as repeated field tags even
            // without a setter; OrBuilderList getters and a bare getList go on to the checks
            // below.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                Method listGetter = entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, indent, suffix.substring(0, suffix.length() - "List".length()),
                            RequestContext.invoke(listGetter, message));
                    continue;
                }
            }

            // getLabelsMap returning a public, non-deprecated Map prints as labels, one key/value
            // block per entry.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method mapGetter = entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, indent, suffix.substring(0, suffix.length() - "Map".length()),
                            RequestContext.invoke(mapGetter, message));
                    continue;
                }
            }

            // Any other getter prints only when a matching setter exists; a getXBytes is also
            // dropped when getX is present.
            if (!setters.contains("set" + suffix)) {
                continue;
            }
            if (suffix.endsWith("Bytes") && getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                continue;
            }

            Method getter = entry.getValue();
            Method hasMethod = hasMethods.get("has" + suffix);
            if (getter != null) {
                Object value = RequestContext.invoke(getter, message);
                // fields without a has-method are skipped when they hold their default value
                boolean defaultValueRet = false;
                if (hasMethod == null) {
                    if (value instanceof Boolean) {
                        defaultValueRet = !(boolean) value;
                    } else if (value instanceof Integer) {
                        defaultValueRet = (int) value == 0;
                    } else if (value instanceof Float) {
                        // Floats and doubles count as default only for raw bits 0, which is +0.0;
                        // -0.0 and NaN are printed.
                        defaultValueRet = Float.floatToRawIntBits((float) value) == 0;
                    } else if (value instanceof Double) {
                        defaultValueRet = Double.doubleToRawLongBits((double) value) == 0;
                    } else if (value instanceof String) {
                        defaultValueRet = value.equals("");
                    } else if (value instanceof ByteSequence) {
                        defaultValueRet = value.equals(ByteSequence.EMPTY);
                    } else if (value instanceof MessageMetadata) {
                        // A nested message counts as default when it is the same object its
                        // dynamicCall(6) returns.
                        defaultValueRet = value == ((RequestContext) ((RequestContext) (MessageMetadata) value).dynamicCall(6));
                    } else if (value instanceof Enum) {
                        // Types not listed here, Long among them, leave the flag false and always
                        // print.
                        defaultValueRet = ((Enum<?>) value).ordinal() == 0;
                    }
                } else {
                    // With a has-method, presence alone decides, so a field explicitly set to its
                    // default value still prints.
                    defaultValueRet = !(boolean) RequestContext.invoke(hasMethod, message);
                }
                if (defaultValueRet) {
                    continue;
                }
                printField(sb, indent, suffix, value);
            }
        }

        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; ++i) {
                int field = unknownFields.tags[i];
                Object value = unknownFields.values[i];
                // The tag is shifted right by 3 to get the field number: tag 42 prints under 5.
                printField(sb, indent, String.valueOf(field >>> 3), value);
            }
        }
    }

    public static void printIndent(int indent, StringBuilder sb) {
        // Appends spaces in chunks of at most 80: an indent of 170 appends 80, 80 and 10, and zero
        // or negative appends nothing.
        for (int i = 0; i < indent; i += SPACES.length) {
            sb.append(SPACES, 0, Math.min(SPACES.length, indent - i));
        }
    }
}
