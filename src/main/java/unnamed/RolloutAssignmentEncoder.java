/*
 * Stateless, singleton encoder that writes a rollout assignment as four named fields:
 * rolloutVariant, parameterKey, parameterValue and templateVersion. It does this through an
 * EncoderContext.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ValueEncoder
{
    public static final RolloutAssignmentEncoder INSTANCE;
    public static final FieldKey PARAMETER_KEY_DESCRIPTOR;
    public static final FieldKey PARAMETER_VALUE_DESCRIPTOR;
    public static final FieldKey ROLLOUT_VARIANT_DESCRIPTOR;
    public static final FieldKey TEMPLATE_VERSION_DESCRIPTOR;
    
    static {
        // The descriptor names are the keys the encoded output carries, so renaming one changes
        // the output format.
        INSTANCE = new RolloutAssignmentEncoder();
        ROLLOUT_VARIANT_DESCRIPTOR = FieldKey.of("rolloutVariant");
        PARAMETER_KEY_DESCRIPTOR = FieldKey.of("parameterKey");
        PARAMETER_VALUE_DESCRIPTOR = FieldKey.of("parameterValue");
        TEMPLATE_VERSION_DESCRIPTOR = FieldKey.of("templateVersion");
    }
    
    @Override
    public final void encode(final Object source, final Object output) throws IOException {
        // The source must be a RolloutEntryValue and the output an EncoderContext. Any other type
        // throws a ClassCastException.
        final RolloutEntry entry = (RolloutEntry)source;
        final EncoderContext context = (EncoderContext)output;
        final RolloutEntryValue value = (RolloutEntryValue)entry;
        context.add(RolloutAssignmentEncoder.ROLLOUT_VARIANT_DESCRIPTOR, value.rolloutVariant);
        context.add(RolloutAssignmentEncoder.PARAMETER_KEY_DESCRIPTOR, value.parameterKey);
        context.add(RolloutAssignmentEncoder.PARAMETER_VALUE_DESCRIPTOR, value.parameterValue);
        // templateVersion is the only field written through addLong; the other three go through
        // add.
        context.addLong(RolloutAssignmentEncoder.TEMPLATE_VERSION_DESCRIPTOR, value.templateVersion);
    }
}
