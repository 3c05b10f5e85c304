/*
 * A DelegateBase that also implements Delegating, constructed from a genome.
 */
package unnamed;

public final class ContextDelegate extends DelegateBase implements Delegating {
    public ContextDelegate(Genome genome, ConstraintSpec constraints) {
        super(genome);
    }
}
