/*
 * Describes the getter of a property. Its name is derived from the property, it takes no value
 * parameters, and its return type falls back to the property's type when set with null. A getter
 * built without an original uses itself, and each original accessor returns that same object.
 * Visitors are dispatched by passing this to visitor.visit.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PropertyGetterImpl extends AccessorDescriptorBase {
    public TypeToken returnType;

    public final PropertyGetterImpl original;

    public PropertyGetterImpl(ModuleConfig correspondingProperty, AnnotationSet annotations, ModalityKind modality, VisibilityKind visibility, boolean isDefault, boolean isExternal, boolean isInline, int kind, PropertyGetterImpl original, SourceRef source) {
        // For a property named x the symbol becomes <get-x>.
        super(modality, visibility, correspondingProperty, annotations, SymbolName.fromText("<get-" + correspondingProperty.getName() + ">"), isDefault, isExternal, isInline, kind, source);
        // A null original makes this getter its own original, so getOriginal never returns null.
        this.original = original != null ? original : this;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return super.collectOverridden(true);
    }

    @Override
    public final PropertyGetterImpl getOriginal() {
        PropertyGetterImpl result = this.original;
        return result;
    }

    @Override
    public final TypeToken getReturnType() {
        return this.returnType;
    }

    public final void setReturnType(TypeToken returnType) {
        // Passing null stores the property's type instead; getReturnType returns null until a type
        // is assigned.
        this.returnType = (returnType != null ? returnType : getCorrespondingProperty().getType());
    }

    @Override
    public final List getValueParameters() {
        List result = Collections.emptyList();
        return result;
    }

    @Override
    public final CallableMember originalCallable() {
        return this.getOriginal();
    }

    @Override
    public final DeclarationNode originalDeclaration() {
        return this.getOriginal();
    }

    @Override
    public final MemberNode originalMember() {
        return this.getOriginal();
    }

    @Override
    public final Object accept(DescriptorVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
