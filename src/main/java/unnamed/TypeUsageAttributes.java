/*
 * Immutable record of how a type is used: usage kind, flexibility, raw and annotation-parameter
 * flags, visited type parameters and a default type. A mask-driven constructor and copyWith choose
 * which arguments take effect. equals and hashCode ignore visitedTypeParameters, so values that
 * differ only there are equal.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class TypeUsageAttributes{
    public final UsageKind usage;
    public final Flexibility flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set visitedTypeParameters;
    public final SimpleTypeToken defaultType;

    /**
     * Flexibility is always INFLEXIBLE and defaultType is null. Mask bit 4 forces isRaw false, bit
     * 8 forces isForAnnotationParameter false, and bit 16 drops visitedTypeParameters; mask 24
     * keeps isRaw but clears the other two.
     */
    public TypeUsageAttributes(UsageKind usage, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask){
        this(usage
                , Flexibility.INFLEXIBLE, (mask & 4) != 0 ? false : isRaw, (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16)
                != 0 ? null : visitedTypeParameters, null);
    }

    public TypeUsageAttributes(
            final UsageKind usage, final Flexibility flexibility, final boolean isRaw, final boolean isForAnnotationParameter, final Set visitedTypeParameters,
            final SimpleTypeToken defaultType){
        super();
        this.usage = usage;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    // bits of mask select which values are taken over from attributes
    public static TypeUsageAttributes copyWith(TypeUsageAttributes attributes, Flexibility flexibility, boolean isRaw, Set visitedTypeParameters, SimpleTypeToken defaultType, int mask){
        final UsageKind usage = attributes.usage;
        // Bits 2, 4, 16 and 32 keep flexibility, isRaw, visitedTypeParameters and defaultType from
        // attributes. Mask 36 keeps isRaw and defaultType and takes the new flexibility and set.
        // usage and isForAnnotationParameter always come from attributes.
        final Flexibility newFlexibility = (mask & 2) != 0 ? attributes.flexibility : flexibility;
        final boolean newIsRaw = (mask & 4) != 0 ? attributes.isRaw : isRaw;
        final boolean forAnnotation = attributes.isForAnnotationParameter;
        final Set newVisited = (mask & 16) != 0 ? attributes.visitedTypeParameters : visitedTypeParameters;
        final SimpleTypeToken newDefaultType = (mask & 32) != 0 ? attributes.defaultType : defaultType;
        // A null usage or a null resulting flexibility throws NullPointerException here.
        Objects.requireNonNull(usage);
        Objects.requireNonNull(newFlexibility);
        return new TypeUsageAttributes(usage, newFlexibility, newIsRaw, forAnnotation, newVisited, newDefaultType);
    }

    @Override
    public final boolean equals(Object obj){
        if(!(obj instanceof TypeUsageAttributes)) return false;

        final TypeUsageAttributes flexibility = (TypeUsageAttributes) obj;
        return StringUtils.areEqual(flexibility.defaultType, this.defaultType) && flexibility.usage == this.usage
                && flexibility.flexibility == this.flexibility
                && flexibility.isRaw == this.isRaw
                && flexibility.isForAnnotationParameter == this.isForAnnotationParameter;

    }

    @Override
    public final int hashCode(){
        final TypeToken type = this.defaultType;
        int hashCode = 0;
        if(type != null){
            hashCode = type.hashCode();
        }
        // Each step computes h = 32 * h + field; with no defaultType, the first step yields just
        // the usage hash. visitedTypeParameters is left out to match equals.
        hashCode += hashCode * 31 + this.usage.hashCode();
        hashCode += hashCode * 31 + this.flexibility.hashCode();
        hashCode += hashCode * 31 + (this.isRaw ? 1 : 0);
        return hashCode + hashCode * 31 + (this.isForAnnotationParameter ? 1 : 0);
    }

    @Override
    public final String toString(){
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.usage + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw
                + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters
                + ", defaultType=" + this.defaultType + ")";
    }
}
