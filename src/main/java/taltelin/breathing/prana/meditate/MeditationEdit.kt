/*
 * Edits one meditation held in an MMeditationManager, which is loaded by id from the launch intent
 * or created new when the id is -1. A RecyclerView adapter shows the fields, and its clicks come
 * back through clickItem. That method opens a time dialog or a comments dialog, or it launches the
 * background or sounds editor, whose results the shared result launcher writes into the manager.
 * Each change then refreshes the matching adapter row. The menu and back button decide whether to
 * save, delete or just close, and each path that leaves the screen uses
 * supportFinishAfterTransition.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import kotlin.math.abs
import kotlin.math.min
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationEditBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ame.MeditationEditListAdapter
import taltelin.breathing.prana.meditate.ui.ate.DialogComments
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker

class MeditationEdit : AppCompatActivity() {
    /**
     * Assigned in onCreate and read by every callback, menu handler and dialog listener, so none
     * of them may run before onCreate.
     */
    private lateinit var mMeditationManager: MMeditationManager
    private lateinit var binding: ActivityMeditationEditBinding
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. The returned extra picks the field to change, and
     * SOUNDS_PROFILE is checked first, so an intent carrying both extras only updates sounds. Rows
     * 1 and 3 must stay the positions that clickItem maps to the sounds and background editors.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { da ->
                    if (da.hasExtra("SOUNDS_PROFILE")) {
                        // A null extras bundle or a missing string falls back to the empty string.
                        mMeditationManager.soundsSettings = da.extras?.getString("SOUNDS_PROFILE") ?: ""
                        adapter?.notifyItemChanged(1)
                    } else if (da.hasExtra("BG_DATA")) {
                        // Both a missing key and null extras give image id 1.
                        mMeditationManager.imageId = da.extras?.getInt("BG_DATA", 1) ?: 1
                        Glide.with(this).load(MPrograms.getIcon(this, mMeditationManager.imageId))
                            .into(binding.ameeImage)
                        adapter?.notifyItemChanged(3)
                    }
                }
            }
        }

    /**
     * The clicked row gets the name "BGEditor" just before launch so the scene transition can pair
     * it with the editor's shared element of that name; requestMusicChange does the same with
     * "SoundsProfiler".
     */
    private fun requestBgChange(view: View) {
        val intent = Intent(this, BGEditor::class.java)
        intent.putExtra("BG_DATA", mMeditationManager.imageId)
        view.transitionName = "BGEditor"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "BGEditor")
        resultLauncher.launch(intent, options)
    }

    private fun requestMusicChange(view: View) {
        val intent = Intent(this, SoundsProfiler::class.java)
        intent.putExtra("SOUNDS_PROFILE", mMeditationManager.soundsSettings)
        intent.putExtra("NEED_RETURN", true)
        view.transitionName = "SoundsProfiler"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "SoundsProfiler")
        resultLauncher.launch(intent, options)
    }

    /**
     * Null until onCreate, so every notify call goes through the safe-call operator.
     */
    var adapter: MeditationEditListAdapter? = null
    /**
     * Positions 0, 1, 3 and 4 open an editor; position 2 and any other position do nothing.
     */
    fun clickItem(position: Int, view: View) {
        when (position) {
            0 -> {
                DialogTimePicker(
                    this,
                    getString(taltelin.breathing.prana.meditate.R.string.time_total),
                    "",
                    DialogTimePicker.Mode.SEC,
                    mMeditationManager.length,
                    false,
                    object : DialogTimePicker.UpdateDialogTimePicker {
                        override fun update(value: Float) {
                            // A zero or negative pick is ignored, so the length keeps its previous
                            // value.
                            if (value > 0) {
                                mMeditationManager.updateLength(value.toInt())
                                adapter?.notifyItemChanged(0)
                            }
                        }
                    }
                )
            }
            3 ->
                requestBgChange(view)
            1 -> requestMusicChange(view)
            4 -> {
                DialogComments(this, object : DialogComments.UpdateDialogComments {
                    override fun update(newComments: String) {
                        mMeditationManager.comments = newComments
                        adapter?.notifyItemChanged(4)
                    }
                }, mMeditationManager.comments)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes without saving, unlike back, which goes through saveAndExit.
            android.R.id.home -> supportFinishAfterTransition()
            R.id.menu_training_edit_save -> {
                saveAndExit(true)
            }
            R.id.menu_training_edit_delete -> {
                // Deletion only sets the flag and persists it, skipping the name check and
                // prepareDataForSave.
                mMeditationManager.setDeleted(true)
                mMeditationManager.saveToDb()
                supportFinishAfterTransition()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        saveAndExit(false)
    }

    /**
     * With needFullCheck true (menu save), an empty name shows a snackbar and keeps the screen
     * open. With false (back), an empty name closes without saving. Any non-empty name is copied
     * into the manager, prepared, saved and then the screen closes. For example, back with "ROUND"
     * saves, while back with "" just exits.
     */
    private fun saveAndExit(needFullCheck: Boolean) {
        if (needFullCheck || binding.ameeName.text.toString() != "") {
            if (binding.ameeName.text.toString() == "") {
                MUtils.snack(this, binding.root, getString(taltelin.breathing.prana.meditate.R.string.ateNameNo))
                binding.ameeName.requestFocus()
            } else {
                mMeditationManager.name = binding.ameeName.text.toString()
                mMeditationManager.prepareDataForSave()
                mMeditationManager.saveToDb()
                supportFinishAfterTransition()
            }
        } else {
            supportFinishAfterTransition()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_training_edit, menu)
        val menuItem = menu.findItem(R.id.menu_training_edit_delete)
        menuItem?.also {
            // Delete is hidden for new meditations (id -1) and for entries that are not editable.
            menuItem.isVisible = mMeditationManager.isEditable && mMeditationManager.id != -1
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The exit callback and window flags are set before super.onCreate.
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityMeditationEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ameeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // start and startTransition always put this key, with -1 as their default for a new
        // meditation.
        val trainId = intent.extras?.getInt(TRAINING_ID) ?: -1
        // A missing id means a new meditation is being created
        mMeditationManager = if (trainId == -1) MMeditationManager(this) else MMeditationManager(this, trainId)
        binding.ameeRV.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(this@MeditationEdit, R.drawable.list_divider_divider)
                    ?.also { setDrawable(it) }
            })
        // The field shows the name uppercased, and saveAndExit saves the field text, so a saved
        // name keeps that uppercase form.
        binding.ameeName.setText(mMeditationManager.name.uppercase())
        Glide.with(this).load(MPrograms.getIcon(this, mMeditationManager.imageId))
            .into(binding.ameeImage)
        // Turning off focus stops the keyboard from opening on entries that are not editable.
        if (!mMeditationManager.isEditable) {
            binding.ameeName.isFocusable = false
            binding.ameeName.isFocusableInTouchMode = false
        }
        // On Done, the name is stored and shown as the collapsed title. Returning false leaves the
        // event unconsumed, so the default IME action still runs.
        binding.ameeName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mMeditationManager.name = binding.ameeName.text.toString()
                binding.ameeCTL.title = mMeditationManager.name
            }
            false
        }
        binding.ameeCTL.title = mMeditationManager.name
        binding.ameeCTL.setExpandedTitleColor(resources.getColor(android.R.color.transparent))
        adapter =
            MeditationEditListAdapter(this, mMeditationManager).apply {
                setClickListener(object : MeditationEditListAdapter.ItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        clickItem(position, view)
                    }
                })
            }
        binding.ameeRV.adapter = adapter
        // Fades the name and comment as the app bar collapses, and shows the toolbar title only
        // when it is nearly closed. With a range of 400 and an offset of -100, the percentage is
        // 100*2/400 = 0.5, so alpha is 0.5 and the title is blank. At -200 or beyond, the
        // percentage clamps to 1, alpha is 0 and the name is shown.
        binding.ameAppBarL.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var mAppBarScrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The range is read again on each callback, and while it is 0 the views are left
                // unchanged, which also avoids division by zero.
                mAppBarScrollRange = appBarLayout.totalScrollRange
                if (mAppBarScrollRange > 0) {
                    val percentage =
                        min(abs(verticalOffset.toFloat() * 2 / mAppBarScrollRange), 1f)
                    binding.ameeName.alpha = 1 - percentage
                    binding.ameeComment.alpha = 1 - percentage
                    if (percentage > 0.9f) {
                        binding.ameeCTL.title = mMeditationManager.name
                    } else {
                        binding.ameeCTL.title = " "
                    }
                }
            }
        })
    }

    companion object {
        private const val TRAINING_ID = "TRAINING_ID"
        /**
         * Opens the editor without shared elements; the default -1 creates a new meditation.
         */
        fun start(activity: Activity, trainId: Int = -1) {
            val intent = Intent(activity, MeditationEdit::class.java).apply {
                putExtra(TRAINING_ID, trainId)
            }
            activity.startActivity(intent)
        }

        /**
         * The two transition names must match the names on this screen's image and title views for
         * the shared-element animation to link them.
         */
        fun startTransition(activity: Activity, trainId: Int = -1, viewImage: View, viewTitle: View) {
            val intent = Intent(activity, MeditationEdit::class.java).apply {
                putExtra(TRAINING_ID, trainId)
            }
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    Pair.create(viewImage, "transition_med_image"),
                    Pair.create(viewTitle, "transition_med_title")
                )
            activity.startActivity(intent, options.toBundle())
        }
    }
}
