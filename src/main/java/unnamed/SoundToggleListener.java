/*
 * Handles the switches of SoundsEditActivity, with id choosing the handler. For cycle, metro and
 * shuffle, the handler stores the state in the activity's soundsProfile, shows or removes the
 * matching settings panel, then calls hideSoundViews. The default switch only copies its state
 * into the profile. When a field a handler needs is null, it throws through
 * StringUtils.throwUninitialized naming that field.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import taltelin.breathing.prana.meditate.SoundsEditActivity;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SoundsEditActivity activity;
    public final int id;

    /**
     * id is fixed at construction and decides which profile flag this listener writes.
     */
    public SoundToggleListener(SoundsEditActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {

        // id selects which switch of the sounds screen this listener serves
        switch (this.id) {
            case 0:
                onCycleChecked(button, z);
                return;
            case 1:
                onDefaultChecked(button, z);
                return;
            case 2:
                onMetroChecked(button, z);
                return;
            // Every id other than 0, 1 or 2 falls through to the shuffle handler.
            default:
                onShuffleChecked(button, z);
                return;
        }
    }

    private void onCycleChecked(CompoundButton buttonView, boolean isChecked) {
        int i = SoundsEditActivity.DEFAULT_MODE;
        // Rejects a null button with NullPointerException before any state changes.
        buttonView.getClass();
        if (isChecked) {
			if (this.activity.soundsProfile == null) {
				StringUtils.throwUninitialized("mSoundsProfile");
				throw null;
			}
			// The profile flag is written before binding is checked, so if binding is missing the
			// flag has already changed when the exception is thrown.
			this.activity.soundsProfile.cycleEnabled = true;
			if (this.activity.binding == null) {
				StringUtils.throwUninitialized("binding");
				throw null;
			}
			// The panel is VISIBLE when on and GONE when off, so a hidden panel takes no layout
			// space; hideSoundViews runs afterwards in both branches.
			this.activity.binding.cycleSettings.setVisibility(View.VISIBLE);
			this.activity.hideSoundViews();
			return;
        } else {
			if (this.activity.soundsProfile == null) {
				StringUtils.throwUninitialized("mSoundsProfile");
				throw null;
			}
			this.activity.soundsProfile.cycleEnabled = false;
			if (this.activity.binding == null) {
				StringUtils.throwUninitialized("binding");
				throw null;
			}
			this.activity.binding.cycleSettings.setVisibility(View.GONE);
			this.activity.hideSoundViews();

        }
    }

    private void onDefaultChecked(CompoundButton buttonView, boolean isChecked) {
        int i = SoundsEditActivity.DEFAULT_MODE;
        buttonView.getClass();
        if (this.activity.soundsProfile == null) {
            StringUtils.throwUninitialized("mSoundsProfile");
            throw null;

        }
        // Copies the switch state directly, with no layout change and no binding access.
        this.activity.soundsProfile.defaultEnabled = isChecked;
    }

    private void onMetroChecked(CompoundButton buttonView, boolean isChecked) {
        int i = SoundsEditActivity.DEFAULT_MODE;
        buttonView.getClass();
        if (isChecked) {
			if (this.activity.soundsProfile == null) {
				StringUtils.throwUninitialized("mSoundsProfile");
				throw null;
			}
			// Same sequence as the cycle handler, applied to metroEnabled and the metro settings
			// panel.
			this.activity.soundsProfile.metroEnabled = true;
			if (this.activity.binding == null) {
				StringUtils.throwUninitialized("binding");
				throw null;
			}
			this.activity.binding.metroSettings.setVisibility(View.VISIBLE);
			this.activity.hideSoundViews();
			return;
        } else {
			if (this.activity.soundsProfile == null) {
				StringUtils.throwUninitialized("mSoundsProfile");
				throw null;
			}
			this.activity.soundsProfile.metroEnabled = false;
			if (this.activity.binding == null) {
				StringUtils.throwUninitialized("binding");
				throw null;
			}
			this.activity.binding.metroSettings.setVisibility(View.GONE);
			this.activity.hideSoundViews();
        }

    }

    private void onShuffleChecked(CompoundButton buttonView, boolean isChecked) {
        int i = SoundsEditActivity.DEFAULT_MODE;
        buttonView.getClass();
        if (isChecked) {
			if (this.activity.soundsProfile == null) {
				StringUtils.throwUninitialized("mSoundsProfile");
				throw null;
			}
			// Same sequence again for shuffleEnabled and the shuffle settings panel.
			this.activity.soundsProfile.shuffleEnabled = true;
			if (this.activity.binding == null) {
				StringUtils.throwUninitialized("binding");
				throw null;
			}
			this.activity.binding.shuffleSettings.setVisibility(View.VISIBLE);
			this.activity.hideSoundViews();
        } else {
			if (this.activity.soundsProfile == null) {
				StringUtils.throwUninitialized("mSoundsProfile");
				throw null;
			}
			this.activity.soundsProfile.shuffleEnabled = false;
			if (this.activity.binding == null) {
				StringUtils.throwUninitialized("binding");
				throw null;
			}
			this.activity.binding.shuffleSettings.setVisibility(View.GONE);
			this.activity.hideSoundViews();
        }

    }
}
