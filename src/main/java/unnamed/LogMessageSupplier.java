/*
 * Lazily built log message over a captured list: kind 0 gives a header followed by the entries
 * joined one per line, and any other kind reports the list size as the number of installed
 * document-start scripts.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier extends LambdaBase implements Function0 {
    public final int kind;
    public final List $messages;

    public LogMessageSupplier(int i, List list) {
        super(0);
        this.kind = i;
        this.$messages = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Start picking best file from:\n" + CollectionUtils2.joinToString(this.$messages, "\n", null, null, null, 62);
            default:
                return "installed " + this.$messages.size() + " document-start scripts";
        }
    }
}
