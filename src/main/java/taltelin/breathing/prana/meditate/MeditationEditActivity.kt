/*
 * Edits one meditation program. On create it builds a manager, which is either blank for id -1 or
 * loaded for a given id, lays any saved instance state over it, and then fills the name field,
 * header image and option list from it. Tapping a row opens a length dialog, a comments dialog, or
 * a sounds or background activity, and that activity's result comes back through one shared
 * launcher. Each change is written into the manager and refreshes only its own row, so the manager
 * is the one state every method shares. Saving copies the name field into the manager, prepares
 * its data, writes it to the database and finishes with the return transition.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import taltelin.breathing.prana.meditate.classes.meditation.MMeditationManager
import taltelin.breathing.prana.meditate.databinding.ActivityMeditationEditBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ame.MeditationEditListAdapter
import taltelin.breathing.prana.meditate.ui.ame.MeditationEditListAdapter.ItemClickListener
import taltelin.breathing.prana.meditate.ui.ate.DialogComments
import taltelin.breathing.prana.meditate.ui.ate.DialogComments.UpdateDialogComments
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker.UpdateDialogTimePicker
import kotlin.math.abs
import kotlin.math.min

class MeditationEditActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMeditationEditBinding
    private lateinit var mMeditationManager: MMeditationManager
    var adapter: MeditationEditListAdapter? = null

    /**
     * Lays every value written by onSaveInstanceState over the manager. Each read falls back to
     * the manager's current value, so a missing key leaves that field as it is. It must run after
     * the manager is built and before any view is filled from it.
     */
    private fun restoreMeditationState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            with(mMeditationManager) {
                name = savedInstanceState.getString(STATE_NAME, name)
                length = savedInstanceState.getInt(STATE_LENGTH, length)
                lengthFromUser = savedInstanceState.getInt(STATE_LENGTH_FROM_USER, lengthFromUser)
                soundsSettings = savedInstanceState.getString(STATE_SOUNDS_SETTINGS, soundsSettings)
                comments = savedInstanceState.getString(STATE_COMMENTS, comments)
                deleted = savedInstanceState.getBoolean(STATE_DELETED, deleted)
                meditationType = savedInstanceState.getInt(STATE_MEDITATION_TYPE, meditationType)
                typeCircles = savedInstanceState.getInt(STATE_TYPE_CIRCLES, typeCircles)
                typeIntervals = savedInstanceState.getInt(STATE_TYPE_INTERVALS, typeIntervals)
                imageId = savedInstanceState.getInt(STATE_IMAGE_ID, imageId)
                // The list is cleared first so it ends up holding exactly the saved entries rather
                // than the loaded ones plus the saved ones; if the key is absent it stays empty.
                typePersonalIntervals.clear()
                it.getIntegerArrayList(STATE_TYPE_PERSONAL_INTERVALS)?.let { arr ->
                    typePersonalIntervals.addAll(arr)
                }
            }
        }
    }

    /**
     * With needFullCheck false, as on back press, an empty name just leaves and nothing is
     * written. With true, as from the save menu item, an empty name shows a message and focuses
     * the field instead of leaving. A non-empty name is always copied, prepared, saved and
     * followed by finishing.
     */
    private fun saveAndExit(needFullCheck: Boolean) {
        if (!needFullCheck && binding.ameeName.text.toString() == "")
            supportFinishAfterTransition()
        else if (binding.ameeName.text.toString() == "") {
            MUtils.snack(this, binding.root, getString(R.string.ateNameNo))
            binding.ameeName.requestFocus()
        } else {
            // Typed text reaches the manager elsewhere only on the IME done action, so the field
            // is read again here to keep edits made without pressing done.
            mMeditationManager.name = binding.ameeName.text.toString()
            mMeditationManager.prepareDataForSave()
            mMeditationManager.saveToDb()
            supportFinishAfterTransition()
        }
    }

    /**
     * The base context is wrapped by LocaleHelper before the activity resolves any resources.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    /**
     * The callback is tied to this activity's lifecycle and takes over back handling, so a back
     * press always goes through saveAndExit(false).
     */
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            saveAndExit(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeditationEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.ameeToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // -1 marks a new program; both companion launchers always put this extra, with -1 as their
        // default.
        val trainingId = if (intent.extras != null) intent.extras!!.getInt(TRAINING_ID) else -1
        mMeditationManager = if (trainingId == -1) MMeditationManager(this) else MMeditationManager(this, trainingId)
        restoreMeditationState(savedInstanceState)


        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.list_divider_divider)?.let { dividerItemDecoration.setDrawable(it) }
        binding.ameeRV.addItemDecoration(dividerItemDecoration)

        // On a fresh open the name is shown in upper case. After recreation the saved text was
        // read straight from this field, so it is shown unchanged and not upper-cased a second
        // time.
        binding.ameeName.setText(if (savedInstanceState != null) mMeditationManager.name else mMeditationManager.name.uppercase())

        Glide.with(this)
            .load(MPrograms.getIcon(this, mMeditationManager.imageId))
            .into(binding.ameeImage)
        // Non-editable programs make the name field unfocusable, which keeps it from being edited.
        if (!mMeditationManager.isEditable) {
            binding.ameeName.isFocusable = false
            binding.ameeName.isFocusableInTouchMode = false
        }
        binding.ameeName.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mMeditationManager.name = binding.ameeName.text.toString()
                binding.ameeCTL.title = mMeditationManager.name
            }
            // Returning false lets the default handling of the action still run after the name is
            // copied.
            false
        }
        binding.ameeCTL.title =  mMeditationManager.name
        // The expanded title is made transparent so only the large name field is visible while
        // expanded; the collapsed title is set by the offset listener below.
        binding.ameeCTL.setExpandedTitleColor(resources.getColor(android.R.color.transparent))
        adapter = MeditationEditListAdapter(this, mMeditationManager)
        adapter!!.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                clickItem(position, view)
            }
        })
        binding.ameeRV.adapter = adapter!!
        // percent is twice the offset over the scroll range, clamped at 1, so the name and comment
        // fade out over the first half of the collapse. Example: with a range of 400, an offset of
        // -100 gives 0.5, so alpha is 0.5, and -200 or beyond gives 1, hiding both. The toolbar
        // shows the name only past 0.9, which here means an offset beyond -180.
        binding.ameAppBarL.addOnOffsetChangedListener(object : OnOffsetChangedListener {
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                scrollRange = appBarLayout.totalScrollRange
                // A zero range is skipped, which also avoids dividing by zero.
                if (scrollRange > 0) {
                    val percent = min(abs(verticalOffset * 2.0f / scrollRange), 1f)
                    binding.ameeName.alpha = 1 - percent
                    binding.ameeComment.alpha = 1 - percent
                    if (percent > 0.9f) {
                        binding.ameeCTL.title = mMeditationManager.name
                    } else {
                        binding.ameeCTL.title = " "
                    }
                }
            }
        })
        goBack()
    }

    //menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_training_edit, menu)
        // The delete item is shown only for an editable program that already has an id, since a
        // new one (id -1) has no stored row to delete.
        val mi = menu.findItem(R.id.menu_training_edit_delete)
        if (mi != null) {
            mi.isVisible = mMeditationManager.isEditable && mMeditationManager.id != -1
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        } else if (id == R.id.menu_training_edit_delete) {
            // Deleting sets the flag and goes through the same saveToDb path as a normal save.
            mMeditationManager.deleted = true
            mMeditationManager.saveToDb()
            supportFinishAfterTransition()
            return true
        } else if (id == R.id.menu_training_edit_save) {
            saveAndExit(true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //results
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode != RESULT_OK || result.data == null) {
            return@registerForActivityResult
        }
        if (result.data!!.hasExtra("SOUNDS_PROFILE")) {
            val extras = result.data!!.extras
            mMeditationManager.soundsSettings = extras?.getString("SOUNDS_PROFILE") ?: ""
            // Row 1 shows the sounds setting; the clickItem mapping uses the same index.
            adapter?.notifyItemChanged(1)
        } else if (result.data!!.hasExtra("BG_DATA")) {
            val extras = result.data!!.extras
            // If the extras are null or the key is missing, the image id falls back to 1. The
            // header image is reloaded and row 3 is refreshed.
            mMeditationManager.imageId = extras?.getInt("BG_DATA", 1) ?: 1
            Glide.with(this)
                .load(MPrograms.getIcon(this, mMeditationManager.imageId))
                .into(binding.ameeImage)
            adapter?.notifyItemChanged(3)
        }
    }
    /**
     * The tapped row is given the transition name "BGEditor" so it animates as a shared element
     * into the editor, which receives the current image id.
     */
    private fun requestBgChange(v: View) {
        val intent = Intent(this, BgEditActivity::class.java)
        intent.putExtra("BG_DATA", mMeditationManager.imageId)
        v.transitionName = "BGEditor"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "BGEditor")
        resultLauncher.launch(intent, options)
    }

    /**
     * The editor receives the current profile string and NEED_RETURN, and runs through the shared
     * launcher so its result reaches the sounds branch above.
     */
    private fun requestMusicChange(v: View) {
        val intent = Intent(this, SoundsEditActivity::class.java)
        intent.putExtra("SOUNDS_PROFILE", mMeditationManager.soundsSettings)
        intent.putExtra("NEED_RETURN", true)
        v.transitionName = "SoundsProfiler"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "SoundsProfiler")
        resultLauncher.launch(intent, options)
    }

    /**
     * Row positions map as follows: 0 is length, 1 sounds, 3 background and 4 comments. Any other
     * position, including 2, does nothing.
     */
    fun clickItem(position: Int, view: View) {
        when (position) {
            0 -> DialogTimePicker(this, getString(R.string.time_total), "", DialogTimePicker.Mode.SEC, mMeditationManager.length.toFloat(), false,
                object : UpdateDialogTimePicker {
                    override fun update(value: Float) {
                        // Zero or negative values are ignored. Other values are truncated, for
                        // example 90.7 becomes 90, before updateLength.
                        if (value > 0) {
                            mMeditationManager.updateLength(value.toInt())
                            adapter?.notifyItemChanged(0)
                        }
                    }
                })

            1 -> requestMusicChange(view)
            3 -> requestBgChange(view)
            4 -> DialogComments(this, object : UpdateDialogComments {
                override fun update(text: String) {
                    mMeditationManager.comments = text
                    adapter?.notifyItemChanged(4)
                }
            }, mMeditationManager.comments)
        }
    }

    //states
    override fun onSaveInstanceState(outState: Bundle) {
        // The name is taken from the field rather than the manager, so text typed but not
        // confirmed with done survives recreation.
        super.onSaveInstanceState(outState)
        outState.putString(STATE_NAME, binding.ameeName.text.toString())
        outState.putInt(STATE_LENGTH, mMeditationManager.length)
        outState.putInt(STATE_LENGTH_FROM_USER, mMeditationManager.lengthFromUser)
        outState.putString(STATE_SOUNDS_SETTINGS, mMeditationManager.soundsSettings)
        outState.putString(STATE_COMMENTS, mMeditationManager.comments)
        outState.putBoolean(STATE_DELETED, mMeditationManager.deleted)
        outState.putInt(STATE_MEDITATION_TYPE, mMeditationManager.meditationType)
        outState.putInt(STATE_TYPE_CIRCLES, mMeditationManager.typeCircles)
        outState.putInt(STATE_TYPE_INTERVALS, mMeditationManager.typeIntervals)
        outState.putInt(STATE_IMAGE_ID, mMeditationManager.imageId)
        // The list is copied into an ArrayList because putIntegerArrayList takes that type.
        outState.putIntegerArrayList(STATE_TYPE_PERSONAL_INTERVALS, ArrayList(mMeditationManager.typePersonalIntervals))
    }

    companion object {
        private const val TRAINING_ID = "TRAINING_ID"
        /**
         * Opens the editor without shared elements; the default -1 opens a blank program.
         */
        fun start(activity: Activity, trainId: Int = -1) {
            val intent = Intent(activity, MeditationEditActivity::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            activity.startActivity(intent)
        }

        /**
         * The image and title views are shared under the two given names, and the animation links
         * only to views in the target layout that carry the same names.
         */
        fun startTransition(activity: Activity, trainId: Int = -1, viewImage: View, viewTitle: View) {
            val intent = Intent(activity, MeditationEditActivity::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                Pair(viewImage, "transition_med_image"), Pair(viewTitle, "transition_med_title")
            )
            activity.startActivity(intent, options.toBundle())
        }

        /**
         * Bundle keys for instance state; each one must be the same in onSaveInstanceState and
         * restoreMeditationState.
         */
        private const val STATE_NAME = "STATE_NAME"
        private const val STATE_LENGTH = "STATE_LENGTH"
        private const val STATE_LENGTH_FROM_USER = "STATE_LENGTH_FROM_USER"
        private const val STATE_SOUNDS_SETTINGS = "STATE_SOUNDS_SETTINGS"
        private const val STATE_COMMENTS = "STATE_COMMENTS"
        private const val STATE_DELETED = "STATE_DELETED"
        private const val STATE_MEDITATION_TYPE = "STATE_MEDITATION_TYPE"
        private const val STATE_TYPE_CIRCLES = "STATE_TYPE_CIRCLES"
        private const val STATE_TYPE_INTERVALS = "STATE_TYPE_INTERVALS"
        private const val STATE_IMAGE_ID = "STATE_IMAGE_ID"
        private const val STATE_TYPE_PERSONAL_INTERVALS = "STATE_TYPE_PERSONAL_INTERVALS"

    }
}
