/*
 * Creates a FloatVector3 from x, y and z float components.
 */
package unnamed;

public interface VectorFactory {
    FloatVector3 create(float x, float y, float z);
}
