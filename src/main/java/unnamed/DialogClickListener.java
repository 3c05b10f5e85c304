/*
 * One click listener class serves several dialogs and menus: kind selects the action, and four
 * untyped slots carry the objects that action casts to. Kind 0 copies four picker values and four
 * toggle states into an edited entry, applies the stored entry, refreshes its row and closes the
 * dialog. Kind 1 writes the picker values into a FloatSetting in a form chosen by a TimeUnit2.
 * Kind 2 applies a single track override to a player and closes a popup. Any other kind passes the
 * slots and the clicked view to com.applovin.impl.z1.V.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener
{
    /** Selects which click action runs. */
    public final int kind;
    /**
     * The four slots hold different types for each kind, and a mismatch fails with
     * ClassCastException when clicked.
     */
    public final Object owner;
    public final Object binding;
    public final Object target;
    public final Object extra;

    /**
     * Always builds kind 1, with the time unit as owner, the pickers as binding, the setting as
     * target and the dialog as extra.
     */
    public DialogClickListener(TimeUnit2 timeUnit, PickerPairBinding binding, FloatSetting setting, DialogHost host, RateDialog dialog) {
        this.kind = 1;
        this.owner = timeUnit;
        this.binding = binding;
        this.target = setting;
        this.extra = dialog;
    }

    /**
     * Kind comes last here; any value other than 0, 1 or 2 goes to the default branch.
     */
    public DialogClickListener(Object owner, Object binding, Object target, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final EntryEditor editor = (EntryEditor) this.owner;
                final EntryDialogBinding entryBinding = (EntryDialogBinding) this.binding;
                final EntryPosition position = (EntryPosition) this.target;
                final RateDialog entryDialog = (RateDialog) this.extra;
                // The editor's entry is changed in place; values and flags must each already hold
                // at least four elements, or ArrayList.set throws IndexOutOfBoundsException.
                final ScheduleEntry edited = (ScheduleEntry) editor.entry;
                edited.values.set(0, ((NumberPicker) entryBinding.firstPicker).getValue());
                edited.values.set(1, ((NumberPicker) entryBinding.secondPicker).getValue());
                final ArrayList values = edited.values;
                values.set(2, ((NumberPicker) entryBinding.thirdPicker).getValue());
                values.set(3, ((NumberPicker) entryBinding.fourthPicker).getValue());
                final ArrayList flags = edited.flags;
                flags.set(0, ((ImageView) entryBinding.firstToggle).isSelected());
                flags.set(1, ((ImageView) entryBinding.secondToggle).isSelected());
                flags.set(2, ((ImageView) entryBinding.thirdToggle).isSelected());
                flags.set(3, ((ImageView) entryBinding.fourthToggle).isSelected());
                final EntryAdapter adapter = position.adapter;
                final ArrayList items = (ArrayList) adapter.store.items;
                final int index = position.position;
                // The entry stored at the adapter position is applied with its own settings, and
                // only that row is redrawn before the dialog closes.
                final ScheduleEntry stored = (ScheduleEntry) items.get(index);
                stored.apply(stored.settings);
                adapter.notifyItemChanged(index);
                entryDialog.dismiss();
                return;
            }
            case 1: {
                final TimeUnit2 timeUnit = (TimeUnit2) this.owner;
                final PickerPairBinding pickers = (PickerPairBinding) this.binding;
                final FloatSetting setting = (FloatSetting) this.target;
                final RateDialog rateDialog = (RateDialog) this.extra;
                final int ordinal = timeUnit.ordinal();
                // Ordinals other than 0 and 1 report an unexpected branch and return without
                // closing the dialog.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorReporter.unexpectedBranch();
                        return;
                    }
                    else {
                        // Joins the two picker values into decimal text: major 1 and minor 5 give
                        // "1.5", minor 25 gives "1.25", and unparseable text falls back to 3.0f.
                        final Float value = StringConversions.toFloatOrNull(((NumberPicker)pickers.majorPicker).getValue() + "." + ((NumberPicker)pickers.minorPicker).getValue());
                        setting.setValue((value != null) ? value : 3.0f);
                    }
                }
                else {
                    // Example: major 2 and minor 15 give 15 + 2 * 60 = 135.
                    setting.setValue(((NumberPicker)pickers.minorPicker).getValue() + ((NumberPicker)pickers.majorPicker).getValue() * 60);
                }
                rateDialog.dismiss();
                return;
            }
            case 2: {
                final TrackOptionHandler handler = (TrackOptionHandler) this.owner;
                final PlayerApi player = (PlayerApi) this.binding;
                final TrackGroupInfo group = (TrackGroupInfo) this.target;
                final TrackOption option = (TrackOption) this.extra;
                final PlayerImpl playerImpl = (PlayerImpl) player;
                // 29 is the command that allows changing the track parameters.
                if (playerImpl.isCommandAvailable(29)) {
                    final TrackParameters parameters = playerImpl.getTrackParameters();
                    final TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                    final TrackOverride override = new TrackOverride(group, ListCopies.copyOf(option.indices));
                    final TrackGroupInfo overrideGroup = override.group;
                    // Clearing overrides of the group's type first leaves the new override as the
                    // only one for that type.
                    builder.clearOverridesOfType(overrideGroup.type);
                    builder.overrides.put(overrideGroup, override);
                    builder.enableTrackType(option.groupEntry.group.type);
                    playerImpl.setTrackParameters(new TrackParameters(builder));
                    final String label = option.label;
                    // Only mode 0 writes the label into slot 1 of the parent's settings
                    // descriptions; the popup closes in either mode.
                    if (handler.mode == 0) {
                        handler.parent.settingsAdapter.descriptions[1] = label;
                    }
                    handler.menu.popupWindow.dismiss();
                }
                return;
            }
            default:
                // Every kind other than 0, 1 and 2 lands here, with the slots cast to the types
                // this call takes.
                com.applovin.impl.z1.V((com.applovin.impl.z1) this.owner, (com.applovin.impl.sdk.ad.b) this.binding,
                        (com.applovin.impl.sdk.k) this.target, (Activity) this.extra, view);
                return;
        }
    }
}
