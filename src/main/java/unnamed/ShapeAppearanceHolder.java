/*
 * Contract for objects whose shape appearance model can be read and replaced.
 */
package unnamed;

public interface ShapeAppearanceHolder {
    ShapeModel getShapeAppearanceModel();

    void setShapeAppearanceModel(ShapeModel model);
}
