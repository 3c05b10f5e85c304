/*
 * Wrapper whose constructor only hands the message to BaseWrapper.
 */
package unnamed;

public final class CacheEditorBase extends BaseWrapper {

  public CacheEditorBase(ProtoMessage message) {
    super(message);
  }

}
