/*
 * Declares a boolean isEnabled check and a resolve step from ia2 to ut4.
 */
package unnamed;

public interface RequestMapper {
    boolean isEnabled();

    ut4 resolve(ia2 type);
}
