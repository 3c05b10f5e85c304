/*
 * Final BaseWrapper subclass that only hands its source to the superclass.
 */
package unnamed;

public final class DelegateWrapper extends BaseWrapper {
  public DelegateWrapper(WrappedSource source) {
    super(source);
  }
}
