/*
 * Maps names to KeyParameters with insert-only semantics, guarded by the instance lock;
 * DEFAULT_REGISTRY is one shared instance. A name can be registered again only with an equal
 * object; a different one raises GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParametersRegistry {
    public static final ParametersRegistry DEFAULT_REGISTRY = new ParametersRegistry();
    public final HashMap parameters = new HashMap<>();

    public final synchronized void register(String parametersName, KeyParameters params) throws GeneralSecurityException {
        if (this.parameters.containsKey(parametersName)) {
            // Re-registering an equal object is a no-op.
            if (((KeyParameters) this.parameters.get(parametersName)).equals(params)) {
                return;
            }
            String existing = String.valueOf(this.parameters.get(parametersName));
            // The capacity is only a sizing hint summed from the parts' lengths and the literal
            // lengths; it does not change the message.
            StringBuilder sb = new StringBuilder(existing.length() + 45 + String.valueOf(parametersName).length() + 17 + String.valueOf(params).length());
            sb.append("Parameters object with name ").append(parametersName);
            sb.append(" already exists (").append(existing).append("), cannot insert ").append(String.valueOf(params));
            throw new GeneralSecurityException(sb.toString());
        }
        this.parameters.put(parametersName, params);
    }

    public final synchronized void registerAll(Map parameterMap) throws GeneralSecurityException {
        for (Map.Entry entry : (Set<Map.Entry>) parameterMap.entrySet()) {
            // Entries are registered one at a time, so a conflict stops the loop with the earlier
            // entries already stored.
            register((String) entry.getKey(), (KeyParameters) entry.getValue());
        }
    }
}
