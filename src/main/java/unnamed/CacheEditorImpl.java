/*
 * Adds nothing to BaseWrapper beyond a constructor taking a message.
 */
package unnamed;

public final class CacheEditorImpl extends BaseWrapper {

  public CacheEditorImpl(ProtoMessage message) {
    super(message);
  }

}
