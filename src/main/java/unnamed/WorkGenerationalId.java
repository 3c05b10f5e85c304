/*
 * Identifies work by a work spec id plus a generation number. Two instances are equal only when
 * StringUtils.areEqual holds for the ids and the generations match. The constructor rejects a null
 * id through getClass. hashCode is 31 times the id's hash plus the generation, so an id hashing to
 * 10 with generation 3 gives 313.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId generationalId = (WorkGenerationalId) other;
        return StringUtils.areEqual(this.workSpecId, generationalId.workSpecId) && this.generation == generationalId.generation;
    }

    @Override
    public final int hashCode() {
        return (this.workSpecId.hashCode() * 31) + Integer.hashCode(this.generation);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        return MessageFormatter.appendAndClose(sb, this.generation, ')');
    }
}
