/*
 * Holds direct references to the widgets of one settings screen so callers can reach each one
 * without another lookup. Every field is public and final and is set once, by position, from the
 * constructor's arguments. Those arguments form three repeating blocks, an IndicatorSeekBar with a
 * text view between the first two blocks, and a toolbar and extra switch at the end. Each block is
 * a ConstraintLayout, image views, text views, a SwitchCompat, a MaterialTextView and an
 * AppCompatSeekBar. Nothing here reads or changes view state.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;

public final class AdSettingsViewHolder {
    /**
     * constraintLayout1, constraintLayout2 and constraintLayout3 each open one block, in
     * constructor order.
     */
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    /**
     * Fields are declared in name order, so imageView10 to imageView15 come before imageView2. The
     * number in each name is the view's position among the constructor's ImageView arguments, not
     * its place in this list.
     */
    public final ImageView imageView1;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final IndicatorSeekBar indicatorSeekBar;
    public final MaterialTextView materialTextView1;
    public final MaterialTextView materialTextView2;
    public final MaterialTextView materialTextView3;
    /**
     * One AppCompatSeekBar per block; seekBar1 belongs to the block that constraintLayout1 opens,
     * and so on.
     */
    public final AppCompatSeekBar seekBar1;
    public final AppCompatSeekBar seekBar2;
    public final AppCompatSeekBar seekBar3;
    /**
     * switchCompat1 to switchCompat3 belong to the three blocks; switchCompat4 is the last
     * constructor argument, after the toolbar.
     */
    public final SwitchCompat switchCompat1;
    public final SwitchCompat switchCompat2;
    public final SwitchCompat switchCompat3;
    public final SwitchCompat switchCompat4;
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are bound purely by position, and many neighbours share a type. Swapping two
     * ImageView or TextView arguments at the call site still compiles but points the fields at the
     * wrong widgets.
     */
    public AdSettingsViewHolder(CoordinatorLayout coordinatorLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, ImageView imageView3, TextView textView, TextView textView2, SwitchCompat switchCompat, MaterialTextView materialTextView, TextView textView3, AppCompatSeekBar appCompatSeekBar, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, IndicatorSeekBar indicatorSeekBar, TextView textView4, ConstraintLayout constraintLayout2, ImageView imageView8, TextView textView5, TextView textView6, SwitchCompat switchCompat2, MaterialTextView materialTextView2, TextView textView7, AppCompatSeekBar appCompatSeekBar2, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ConstraintLayout constraintLayout3, ImageView imageView13, TextView textView8, TextView textView9, SwitchCompat switchCompat3, MaterialTextView materialTextView3, TextView textView10, AppCompatSeekBar appCompatSeekBar3, ImageView imageView14, ImageView imageView15, MaterialToolbar materialToolbar, SwitchCompat switchCompat4) {
        // The first two ImageView arguments come before any layout and fill imageView1 and
        // imageView2.
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout;
        this.imageView3 = imageView3;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.switchCompat1 = switchCompat;
        this.materialTextView1 = materialTextView;
        this.textView3 = textView3;
        this.seekBar1 = appCompatSeekBar;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.indicatorSeekBar = indicatorSeekBar;
        this.textView4 = textView4;
        // The second block has the same shape as the first: a layout, one image, two texts, a
        // switch, a material text, a text, a seek bar and then four images.
        this.constraintLayout2 = constraintLayout2;
        this.imageView8 = imageView8;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.switchCompat2 = switchCompat2;
        this.materialTextView2 = materialTextView2;
        this.textView7 = textView7;
        this.seekBar2 = appCompatSeekBar2;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        // The third block ends with only two images, imageView14 and imageView15, before the
        // toolbar.
        this.constraintLayout3 = constraintLayout3;
        this.imageView13 = imageView13;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.switchCompat3 = switchCompat3;
        this.materialTextView3 = materialTextView3;
        this.textView10 = textView10;
        this.seekBar3 = appCompatSeekBar3;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.toolbar = materialToolbar;
        this.switchCompat4 = switchCompat4;
    }
}
