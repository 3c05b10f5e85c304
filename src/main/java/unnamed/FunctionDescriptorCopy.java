/*
 * Holds annotations, source, visibility, containing declaration and user data, and returns each
 * one through the ProtoBackedDescriptor getters. Both copy entry points, createCopy and
 * createConstructorCopy, go through copyWith. copyWith builds a new instance that reuses these
 * same references along with this instance's flag and preserved state. Only the key, owner, kind,
 * name and extra annotations change on a copy. The external, inline, suspend and marked queries
 * always answer false.
 */
package unnamed;

public final class FunctionDescriptorCopy extends ConstructorDescriptorBase implements ProtoBackedDescriptor {
    public final DeclarationInfo containingDeclaration;

    public final AnnotationsMessage annotations;

    public final SourceInfo source;

    public final VisibilityInfo visibility;

    public final UserDataInfo userData;

    public FunctionDescriptorCopy(ContainingDeclaration key, OriginalDescriptor original, DescriptorName name, boolean flag, int kind, AnnotationsMessage annotations, SourceInfo source, VisibilityInfo visibility, DeclarationInfo containingDeclaration, UserDataInfo userData, ExtraAnnotations extraAnnotations) {
        // A null extraAnnotations is replaced by ExtraAnnotations.DEFAULT, so this constructor
        // never hands null to the superclass.
        super(key, original, name, flag, kind, extraAnnotations == null ? ExtraAnnotations.DEFAULT : extraAnnotations);
        this.annotations = annotations;
        this.source = source;
        this.visibility = visibility;
        this.containingDeclaration = containingDeclaration;
        this.userData = userData;
    }

    @Override
    public final ConstructorDescriptorBase createConstructorCopy(int kind, DescriptorName newName, Declaration key, CallableBase newOwner, CopyOptions options, ExtraAnnotations newAnnotations) {
        // copyWith casts key to ContainingDeclaration and newOwner to OriginalDescriptor, so
        // callers must pass those types or a ClassCastException is thrown.
        return copyWith(key, newOwner, kind, newName, newAnnotations);
    }

    @Override
    public final boolean isMarked() {
        return false;
    }

    // The copy keeps this descriptor's data and carries its preserved state over.
    public final FunctionDescriptorCopy copyWith(Declaration key, CallableBase newOwner, int kind, DescriptorName newName, ExtraAnnotations newAnnotations) {
        // The superclass flag and the five fields of this class are taken from this instance
        // unchanged; the copy shares these references with it.
        FunctionDescriptorCopy copy = new FunctionDescriptorCopy((ContainingDeclaration) key, (OriginalDescriptor) newOwner, newName, this.flag, kind, this.annotations, this.source, this.visibility, this.containingDeclaration, this.userData, newAnnotations);
        // preservedState is not a constructor parameter, so it has to be assigned after
        // construction. Without this line the copy would keep whatever value the base class gives
        // a new instance.
        copy.preservedState = this.preservedState;
        return copy;
    }

    @Override
    public final VisibilityInfo getVisibilityInfo() {
        return this.visibility;
    }

    @Override
    public final MessageBase getAnnotationsInfo() {
        return this.annotations;
    }

    @Override
    public final SourceInfo getSourceInfo() {
        return this.source;
    }

    @Override
    public final UserDataInfo getUserDataInfo() {
        return this.userData;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final FunctionDescriptorBase createCopy(int kind, DescriptorName newName, Declaration toSkip, CallableBase newOwner, CopyOptions options, ExtraAnnotations newAnnotations) {
        // toSkip becomes the key argument of copyWith and is cast there, just as in
        // createConstructorCopy.
        return copyWith(toSkip, newOwner, kind, newName, newAnnotations);
    }
}
