/*
 * Drawable for an achievement medal: the constructor picks a background by earned state, maps the
 * achievement id to an icon and an optional count label, and prepares a text paint and a greyscale
 * filter. draw() lays out all three inside the largest centred square of the bounds. setAlpha and
 * setColorFilter forward to every part but keep the locked look of the icon.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import taltelin.breathing.prana.meditate.R;

public final class MedalDrawable extends Drawable {
	public final boolean earned;
	public final String label;
	public final Drawable background, icon;
	public final Paint textPaint;
	public final ColorMatrixColorFilter grayFilter;

	public MedalDrawable(ResourceHost host, int id, boolean isEarned) {
		super();
		this.earned = isEarned;
		Drawable b = host.getDrawable(
			isEarned ? R.drawable.silk_medal_earned : R.drawable.silk_medal_locked
		);
		if(b == null) {
			com.appodeal.ads.o1.h("Required value was null.");
			throw null;
		}
		background = b.mutate();
		int drawable;
		// Ids outside every listed value or range, including 0 and negatives, fall back to the
		// star icon, as id 1 does.
		if(id == 1) drawable = R.drawable.silk_ach_star;
		else if(id == 2) drawable = R.drawable.silk_ach_swallow;
		else if(3 <= id && id < 10) drawable = R.drawable.silk_ach_lungs;
		else if(id == 10) drawable = R.drawable.silk_ach_quill;
		else if(id == 11) drawable = R.drawable.silk_ach_lotus;
		else if(12 <= id && id < 15) drawable = R.drawable.silk_ach_meditator;
		else if(15 <= id && id < 20) drawable = R.drawable.silk_ach_calendar;
		else if(id == 20) drawable = R.drawable.silk_ach_stopwatch;
		else if(id == 21) drawable = R.drawable.silk_ach_lens;
		else if(id == 22) drawable = R.drawable.silk_ach_steps;
		else if(id == 23) drawable = R.drawable.silk_ach_cup;
		else if(id == 24) drawable = R.drawable.silk_ach_summit;
		else if(25 <= id && id < 28) drawable = R.drawable.silk_ach_cards;
		else if(id == 28) drawable = R.drawable.silk_ach_heart;
		else if(id == 29) drawable = R.drawable.silk_ach_moon;
		else if(id == 30) drawable = R.drawable.silk_ach_sun;
		else if(id == 31) drawable = R.drawable.silk_ach_sunrise;
		else if(id == 32) drawable = R.drawable.silk_ach_sunset;
		else if(id == 33) drawable = R.drawable.silk_ach_cycle;
		else drawable = R.drawable.silk_ach_star;
		Drawable ic = host.getDrawable(drawable);
		if(ic == null) {
			com.appodeal.ads.o1.h("Required value was null.");
			throw null;
		}
		icon = ic.mutate();
		// Only ids with a count get a label: id 17 gives "7", id 26 gives "5", and id 20 gives
		// null, which makes draw() enlarge the icon and skip the text.
		label = switch(id) {
			case 3, 16, 26 -> Integer.valueOf(5);
			case 4, 12, 27 -> Integer.valueOf(10);
			case 5 -> Integer.valueOf(25);
			case 6, 13 -> Integer.valueOf(50);
			case 7, 14 -> Integer.valueOf(100);
			case 8 -> Integer.valueOf(250);
			case 9 -> Integer.valueOf(500);
			case 15, 25 -> Integer.valueOf(3);
			case 17 -> Integer.valueOf(7);
			case 18 -> Integer.valueOf(14);
			case 19 -> Integer.valueOf(30);
			default -> null;
		} ==
			null ?
			null :
			(switch(id) {
				case 3, 16, 26 -> Integer.valueOf(5);
				case 4, 12, 27 -> Integer.valueOf(10);
				case 5 -> Integer.valueOf(25);
				case 6, 13 -> Integer.valueOf(50);
				case 7, 14 -> Integer.valueOf(100);
				case 8 -> Integer.valueOf(250);
				case 9 -> Integer.valueOf(500);
				case 15, 25 -> Integer.valueOf(3);
				case 17 -> Integer.valueOf(7);
				case 18 -> Integer.valueOf(14);
				case 19 -> Integer.valueOf(30);
				default -> null;
			}).toString();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTextAlign(Paint.Align.CENTER);
		p.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
		// Earned medals use the title colour for the count and locked medals use the body colour.
		p.setColor(ColorResolver.resolveColor(
			host,
			isEarned ? R.color.colorTitle : R.color.colorBody
		));
		textPaint = p;
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0.0F);
		grayFilter = new ColorMatrixColorFilter(cm);
		// Locked icons are drawn with saturation 0 and alpha 184 out of 255, so they look grey and
		// faded.
		if(!isEarned) {
			icon.setColorFilter(grayFilter);
			icon.setAlpha(184);
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		Objects.requireNonNull(canvas);
		// Everything is sized from the shorter side: bounds of 200 by 100 give s = 100, centre
		// (100, 50), and a background square from (50, 0) to (150, 100).
		float s = (float) Math.min(getBounds().width(), getBounds().height());
		float cx = (float) getBounds().exactCenterX(), cy = (float) getBounds().exactCenterY();
		int left = GraphConstants.roundToInt(cx - s / 2), top = GraphConstants.roundToInt(cy - s / 2);
		background.setBounds(left, top, left + (int) s, top + (int) s);
		background.draw(canvas);
		// With a label the icon shrinks to 0.43 of s to leave room for the text below; without one
		// it fills 0.6 of s.
		float r = label == null ? 0.6F : 0.43F;
		float targetSize = s * r;
		float textSize = s * 0.2F;
		textPaint.setTextSize(textSize);
		float labelHeight = label == null ?
			0.0F :
			textPaint.descent() - textPaint.ascent() + s * 0.012F;
		float originalW = icon.getIntrinsicWidth(), originalH = icon.getIntrinsicHeight();
		float scale = targetSize / Math.max(originalW, originalH);
		float drawW = originalW * scale, drawH = originalH * scale;
		// The icon moves up by half the label height, so icon plus label stay centred as one
		// block.
		float iconCenterY = cy - labelHeight / 2;
		icon.setBounds(
			GraphConstants.roundToInt(cx - drawW / 2), GraphConstants.roundToInt(iconCenterY - drawH / 2),
			GraphConstants.roundToInt(cx + drawW / 2), GraphConstants.roundToInt(iconCenterY + drawH / 2)
		);
		icon.draw(canvas);
		if(label != null) {
			// Baseline sits below the icon bottom plus a small gap; subtracting ascent, which is
			// negative, moves it further down by the text height above the baseline.
			float textY = iconCenterY + targetSize / 2 + s * 0.012F - textPaint.ascent();
			canvas.drawText(label, cx, textY, textPaint);
		}
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public final void setAlpha(int a) {
		background.setAlpha(a);
		// Locked icons keep their fade: alpha 255 becomes 184 and 128 becomes 92 after integer
		// division.
		icon.setAlpha(earned ? a : a * 184 / 255);
		textPaint.setAlpha(a);
		invalidateSelf();
	}

	@Override
	public final void setColorFilter(ColorFilter f) {
		background.setColorFilter(f);
		// A null filter puts the grey filter back on a locked icon instead of clearing it; any
		// non-null filter replaces it on all parts.
		icon.setColorFilter(f == null ? earned ? null : grayFilter : f);
		textPaint.setColorFilter(f);
		invalidateSelf();
	}
}
