/*
 * Runs one of three actions on a MediaSourceHost, chosen by action. 0 refreshes the host, 1
 * renders it through its renderer unless the host is released, and any other value marks it
 * invalidated.
 */
package unnamed;

public final class ViewUpdateTask implements Runnable {
    public final int action;
    public final MediaSourceHost receiver;

    public ViewUpdateTask(MediaSourceHost mediaSourceHost, int i) {
        this.action = i;
        this.receiver = mediaSourceHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        MediaSourceHost mediaSourceHost = this.receiver;
        switch (i) {
            case 0:
                mediaSourceHost.refresh();
                return;
            case 1:
                if (!mediaSourceHost.released) {
                    ViewRenderer viewRenderer = mediaSourceHost.renderer;
                    // getClass throws a NullPointerException when renderer is null, so a missing
                    // renderer fails here instead of inside render.
                    viewRenderer.getClass();
                    viewRenderer.render(mediaSourceHost);
                    return;
                }
                return;
            default:
                mediaSourceHost.invalidated = true;
                return;
        }
    }
}
