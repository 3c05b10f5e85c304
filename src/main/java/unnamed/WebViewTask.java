/*
 * Runnable that hands data to webHolder.webView when run: kind 0 loads it as UTF-8 HTML, and any
 * other kind passes it to zza. The kind is fixed at construction from the event argument.
 */
package unnamed;

public final class WebViewTask implements Runnable {

    public final int kind;
    public final WebHolder webHolder;
    public final String data;

    public WebViewTask(WebHolder webHolder, String data, int event) {
        this.kind = event;
        this.webHolder = webHolder;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                webHolder.webView.loadData(data, "text/html", "UTF-8");
                break;
            default:
                webHolder.webView.zza(data);
                break;
        }
    }
}
