/*
 * Describes one action signature on demand: each instance keeps a kind code and a key. invoke
 * casts its argument to ActionSignatureBuilder and adds argument and result value types under that
 * key, in a fixed pattern chosen by the kind. No state changes between calls, so one instance
 * makes the same additions every time it is invoked. The return value is always Unit.INSTANCE, as
 * a Kotlin Unit-returning function expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case; every other value,
     * including 29 and negatives, falls into the default.
     */
    public final int kind;
    /**
     * Passed as the first argument of every builder call, so all types added by one invocation sit
     * under this one key.
     */
    public final String key;

    public ActionDispatcher(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for anything other than an ActionSignatureBuilder.
        // The builder is changed in place.
        ActionSignatureBuilder builder = (ActionSignatureBuilder) obj;
        switch (this.kind) {
            case 0:
                // Some kinds pass several types in one call, in order: kind 0 adds two STANDARD
                // arguments at once, kind 11 three and kind 15 four.
                builder.addArguments(this.key, ValueTypes.STANDARD, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 1:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 2:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 3:
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 4:
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 5:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 6:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 7:
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 8:
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 9:
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 10:
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 11:
                builder.addArguments(this.key, ValueTypes.STANDARD, ValueTypes.STANDARD, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 12:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                // Kinds 12, 13, 16 and 18 share this shape: two separate one-type addArguments
                // calls, then a single ALTERNATE result.
                builder.addResults(this.key, ValueTypes.ALTERNATE);
                return Unit.INSTANCE;
            case 13:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addResults(this.key, ValueTypes.ALTERNATE);
                return Unit.INSTANCE;
            case 14:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                // Kinds 14, 17, 23 and 24 add only arguments and then set a BOOLEAN return kind
                // instead of adding results. Kind 14 uses three separate calls; kind 17 uses one
                // call with two types.
                builder.setReturnKind(PrimitiveKind.BOOLEAN);
                return Unit.INSTANCE;
            case 15:
                builder.addArguments(this.key, ValueTypes.STANDARD, ValueTypes.STANDARD, ValueTypes.STANDARD, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 16:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addResults(this.key, ValueTypes.ALTERNATE);
                return Unit.INSTANCE;
            case 17:
                builder.addArguments(this.key, ValueTypes.STANDARD, ValueTypes.STANDARD);
                builder.setReturnKind(PrimitiveKind.BOOLEAN);
                return Unit.INSTANCE;
            case 18:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addResults(this.key, ValueTypes.ALTERNATE);
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 to 21 are the only ones using EXTENDED. Kind 19 adds a STANDARD and an
                // EXTENDED result; kind 21 adds the same two types as arguments.
                builder.addResults(this.key, ValueTypes.STANDARD, ValueTypes.EXTENDED);
                return Unit.INSTANCE;
            case 20:
                builder.addResults(this.key, ValueTypes.EXTENDED);
                return Unit.INSTANCE;
            case 21:
                builder.addArguments(this.key, ValueTypes.STANDARD, ValueTypes.EXTENDED);
                return Unit.INSTANCE;
            case 22:
                builder.addResults(this.key, ValueTypes.ALTERNATE);
                return Unit.INSTANCE;
            case 23:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.setReturnKind(PrimitiveKind.BOOLEAN);
                return Unit.INSTANCE;
            case 24:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.setReturnKind(PrimitiveKind.BOOLEAN);
                return Unit.INSTANCE;
            case 25:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 26:
                builder.addResults(this.key, ValueTypes.STANDARD, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 27:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            case 28:
                builder.addArguments(this.key, ValueTypes.STANDARD);
                // Kind 28 adds one argument and one result, both STANDARD.
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
            default:
                // Reached for kind 29 and any code outside 0 to 28: two one-type STANDARD
                // arguments and one STANDARD result.
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addArguments(this.key, ValueTypes.STANDARD);
                builder.addResults(this.key, ValueTypes.STANDARD);
                return Unit.INSTANCE;
        }
    }
}
