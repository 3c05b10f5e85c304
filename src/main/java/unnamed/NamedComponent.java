/*
 * Base for components named within an owner; the owner must be non-null, and toString renders the
 * owner, a dot and the formatted name.
 */
package unnamed;

public abstract class NamedComponent {
    public final Owner owner;
    public final String name;

    public NamedComponent(Owner owner, String name) {
        owner.getClass();
        this.owner = owner;
        this.name = name;
    }

    public final Name nameAt(int index) {
        return Name.of(((Object) this.name) + index);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(new StringBuilder().append(this.owner).append('.'), this.name, 'N');
    }
}
