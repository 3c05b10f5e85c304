/*
 * Function object that tests whether a reflective Member is synthetic. It is exposed as one shared
 * INSTANCE for use wherever a Function1 is expected.
 */
package unnamed;

import java.lang.reflect.Member;

import kotlin.jvm.functions.Function1;

public final class SyntheticMemberPredicate extends FunctionReferenceBase implements Function1 {
    public static final SyntheticMemberPredicate INSTANCE = new SyntheticMemberPredicate(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);

    @Override
    public final Object invoke(Object obj) {
        Member member = (Member) obj;
        // A null argument fails here with a NullPointerException. The result is boxed as a
        // Boolean.
        member.getClass();
        return Boolean.valueOf(member.isSynthetic());
    }

    public SyntheticMemberPredicate(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
