/*
 * Callback contract for handling window insets and padding on a view.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {

    public InsetsResult onApplyInsets(View view, InsetsInput input);

    public InsetsResult onApplyPadding(View view, InsetsInput input);
}
