/*
 * Callback that receives one ProgressUtils value through dispatch.
 */
package unnamed;

public interface EventCallback {
  void dispatch(ProgressUtils value);
}
