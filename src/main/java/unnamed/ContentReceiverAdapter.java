/*
 * Adapts the platform content-receive callback to a handler: the incoming ContentInfo is wrapped,
 * passed to the delegate, and the handler's result is mapped back to a ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

public final class ContentReceiverAdapter implements OnReceiveContentListener {
    public final ContentListener delegate;

    public ContentReceiverAdapter(ContentListener contentListener) {
        this.delegate = contentListener;
    }

    @Override // android.view.OnReceiveContentListener
    public final ContentInfo onReceiveContent(View view, ContentInfo contentInfo) {
        ReceivedContent wrapped = new ReceivedContent(new ContentInfoWrapper(contentInfo));
        ReceivedContent result = ((ContentHandler) this.delegate).handle(view, wrapped);
        if (result == null) {
            return null;
        }
        // A handler that returns the very same wrapper gets the original ContentInfo object back
        // without an unwrap; any other result is unwrapped.
        return result == wrapped ? contentInfo : result.unwrap();
    }
}
