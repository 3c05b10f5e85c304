/*
 * Runs the screen for editing one breathing training, held in an MTrainingManager that is either
 * new (id -1) or loaded by id from the launching intent. A TrainingEditListAdapter shows the
 * settings as numbered rows. clickItem maps each row position to a dialog or a child activity.
 * Child activities report back through the single resultLauncher, which tells them apart by the
 * extra they return and then redraws the matching row. Changes reach storage only through
 * saveToDb, called from saveAndExit or from the delete menu item. Programs whose manager reports
 * isEditable false keep their name and refuse some rows.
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
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingEditBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ate.DialogComments
import taltelin.breathing.prana.meditate.ui.ate.TrainingEditListAdapter
import taltelin.breathing.prana.meditate.ui.dialogs.DialogBreatheWay
import taltelin.breathing.prana.meditate.ui.dialogs.DialogDifficulty
import taltelin.breathing.prana.meditate.ui.dialogs.DialogSelector
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker

@Suppress("SpellCheckingInspection")
class TrainingEdit : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingEditBinding
    /**
     * Created in onCreate before any listener is attached, so every click and result handler can
     * rely on it being initialized.
     */
    private lateinit var mTrainingManager : MTrainingManager
    var adapter: TrainingEditListAdapter? = null
    /**
     * True only when onCreate received id -1; it decides whether saveAndExit may show an ad.
     */
    private var isCreatingNew = false
    lateinit var ads: Ads

    /**
     * Sends the current imageId as BG_DATA; for non-editable programs it also sends the program id
     * as BG_DATA_ORIGINAL. The answer comes back in the BG_DATA branch of resultLauncher.
     */
    private fun requestBgChange(v: View){
        val intent = Intent(this, BGEditor::class.java)
        if(!mTrainingManager.isEditable()) intent.putExtra("BG_DATA_ORIGINAL", mTrainingManager.id)
        intent.putExtra("BG_DATA", mTrainingManager.imageId)
        // The transition name must be set on the view before makeSceneTransitionAnimation, so that
        // it matches the shared-element name passed in the next line.
        v.transitionName="BGEditor"
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "BGEditor")
        resultLauncher.launch(intent, options)
    }
    /**
     * Sends the cycle string and the defaults CycleManager needs; NEED_RETURN asks it to return
     * CYCLE_DATA to resultLauncher.
     */
    private fun requestCycleChange(v: View){
        val intent = Intent(this, CycleManager::class.java)
        intent.putExtra("CYCLE_DATA", mTrainingManager.lineCircles)
        intent.putExtra("DEFAULT_TIME", mTrainingManager.timeInProportionDefault)
        intent.putExtra("IS_EDITABLE", mTrainingManager.isEditable())
        // Joins elements 0 and 2 of breatheWayDefault with a dash and skips element 1, so a list
        // of 4, 2, 6 becomes "4-6".
        intent.putExtra("DEFAULT_BWAY", mTrainingManager.breatheWayDefault[0].toString()+'-'+mTrainingManager.breatheWayDefault[2])
        intent.putExtra("DEFAULT_BTYPE", mTrainingManager.breatheTypeDefault)
        intent.putExtra("NEED_RETURN", true)
        v.transitionName="CycleManager"
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "CycleManager")
        resultLauncher.launch(intent, options)
    }
    /**
     * The returned SOUNDS_PROFILE string replaces soundsSettings and redraws row 7, the row that
     * opens this screen.
     */
    private fun requestMusicChange(v: View){
        val intent = Intent(this, SoundsProfiler::class.java)
        intent.putExtra("SOUNDS_PROFILE", mTrainingManager.soundsSettings)
        intent.putExtra("NEED_RETURN", true)
        v.transitionName="SoundsProfiler"
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "SoundsProfiler")
        resultLauncher.launch(intent, options)
    }

    /**
     * Handles only RESULT_OK with a non-null intent. The extras are checked in a fixed order
     * (SOUNDS_PROFILE, then CYCLE_DATA, then BG_DATA), so only the first extra present is applied.
     */
    private var resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if(data != null){
                if(data.hasExtra("SOUNDS_PROFILE")){
                    mTrainingManager.soundsSettings = data.extras?.getString("SOUNDS_PROFILE") ?: ""
                    adapter?.notifyItemChanged(7)
                } else if(data.hasExtra("CYCLE_DATA")){
                    // A missing string keeps the old cycle. initCircles and uppendToTime are then
                    // rerun in the same order as in onCreate. The whole list is redrawn because a
                    // cycle change can alter several rows.
                    mTrainingManager.lineCircles = data.extras?.getString("CYCLE_DATA") ?: mTrainingManager.lineCircles
                    mTrainingManager.initCircles()
                    mTrainingManager.uppendToTime()
                    adapter?.notifyDataSetChanged()
                } else if(data.hasExtra("BG_DATA")){
                    // Falls back to image 1 when the value is absent, then reloads the header
                    // image before redrawing row 9.
                    mTrainingManager.imageId = data.extras?.getInt("BG_DATA", 1) ?: 1
                    Glide.with(this).load(MPrograms.getIcon(this, mTrainingManager.imageId)).into(binding.ateImage)
                    adapter?.notifyItemChanged(9)
                }
            }
        }
    }

    /**
     * With needFullCheck false (back press) and an empty name, the screen closes without saving
     * anything. Otherwise an editable program with an empty name gets a snack, focus and an early
     * return, so nothing is saved. Non-editable programs skip the name check.
     */
    private fun saveAndExit(needFullCheck :Boolean){
        if(!needFullCheck && binding.ateName.text.toString() == "") supportFinishAfterTransition()
        else{
            if(mTrainingManager.isEditable()){
                if(binding.ateName.text.toString() == ""){
                    MUtils.snack(this, binding.root , getString(R.string.ateNameNo))
                    binding.ateName.requestFocus()
                    return
                } else mTrainingManager.name = binding.ateName.text.toString()
            }
            mTrainingManager.saveToDb()
            // An ad is shown only for a newly created training, and only when MUtils.isBooleanKey
            // returns false for that key.
            if(isCreatingNew && !MUtils.isBooleanKey(this, "showAdsOnSecondCreationTrain")) ads.show()
            supportFinishAfterTransition()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context passes through LocaleHelper before the activity uses it, so resources
        // resolve in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    override fun onBackPressed() {
        saveAndExit(false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The exit callback and window flags are set before super.onCreate, ahead of content and
        // transitions.
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.amteToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""/*custom toolbar*/
        val extras = intent.extras
        // Bundle.getInt yields 0 for a missing key, so -1 arrives only when there are no extras at
        // all or when the extra itself is -1, as start and startTransition send by default.
        val code = extras?.getInt(TRAINING_ID) ?: -1
        mTrainingManager =
                if(code == -1){
                    isCreatingNew = true
                    MTrainingManager(this)
                }else  MTrainingManager(this, code)


        // Must run before the adapter is built, so the rows read the computed cycle and time
        // values.
        mTrainingManager.initCircles()
        mTrainingManager.uppendToTime()
        // Only a brand-new training triggers this achievement call.
        if(code == -1) MAchManager.setAchInited(this, 10)
        binding.ateCTL.title = mTrainingManager.name
        // The expanded toolbar title is made transparent because the ateName field serves as the
        // large title; the offset listener handles the collapsed title.
        binding.ateCTL.setExpandedTitleColor(resources.getColor(android.R.color.transparent))
        val divider = DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        )
        val dividerDrawable = ContextCompat.getDrawable(
                this,
                R.drawable.list_divider_divider
        )
        if(dividerDrawable != null)  divider.setDrawable(dividerDrawable)
        binding.ateRV.addItemDecoration(divider)
        binding.ateName.setText(mTrainingManager.name.uppercase())
        binding.ateImage.setImageResource(MPrograms.getIcon(this, mTrainingManager.imageId))
        // For read-only programs the name field is made non-focusable. The comment shows a pro
        // prompt when MPrograms reports the program locked, and its short description otherwise.
        if(!mTrainingManager.isEditable()){
            binding.ateName.isFocusable = false
            binding.ateName.isFocusableInTouchMode = false
            binding.ateComment.text = if (MPrograms.isLocked(this, mTrainingManager.id)) getString(R.string.proAllPrograms2) else MPrograms.getShortDescr(this, mTrainingManager.id)

        }
        // On IME Done the typed name is copied into the manager and the toolbar. Returning false
        // leaves the default Done handling in place.
        binding.ateName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mTrainingManager.name = binding.ateName.text.toString()
                binding.ateCTL.title = mTrainingManager.name
            }
            false
        }

        ads = Ads(this)

        adapter = TrainingEditListAdapter(this, mTrainingManager)
        adapter?.setClickListener(object: TrainingEditListAdapter.ItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                clickItem(position, view)
            }
        })
        binding.ateRV.adapter = adapter
        // value is min(|2 × offset / range|, 1). With a range of 400 and an offset of -100 it is
        // 0.5, so the name fades to half. From -200 on it is 1 and the name is hidden. The
        // collapsed title appears once value passes 0.9, at offset -180; otherwise a single space
        // keeps the title blank.
        binding.ateAppBarL.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                scrollRange = appBarLayout.totalScrollRange
                if (scrollRange > 0) {
                    val value = Math.min(Math.abs((verticalOffset * 2).toFloat() / scrollRange), 1f)
                    binding.ateName.alpha = 1 - value
                    binding.ateData0L.alpha = 1 - value
                    if(value > 0.9f) binding.ateCTL.title = mTrainingManager.name else binding.ateCTL.title = " "
                }
            }
        })

    }
    /**
     * Positions 6 and 8 have no branch, so clicking those rows does nothing.
     */
    fun clickItem(pos: Int, v: View){
        when(pos){
            0 -> DialogTimePicker(this,
                    getString(R.string.time_total),
                    getString(R.string.dtpTimeTotal),
                    DialogTimePicker.Mode.SEC,
                    mTrainingManager.length,
                    false, object: DialogTimePicker.UpdateDialogTimePicker{
                override fun update(value: Float) {
                    // Zero is ignored. The float is truncated to whole seconds, and rows 0 and 2
                    // are redrawn.
                    if(value > 0) {
                        mTrainingManager.updateLength(value.toInt())
                        MUtils.snack(this@TrainingEdit, binding.root, getString(R.string.dtpTimeTotalToast))
                        adapter?.notifyItemChanged(0)
                        adapter?.notifyItemChanged(2)
                    }
                }
            })
            1 -> DialogDifficulty(this, mTrainingManager, object: DialogDifficulty.UpdateDialogDifficulty{
                override fun update() {
                    adapter?.notifyDataSetChanged()
                }
            })
            2 -> requestCycleChange(v)
            3 -> DialogTimePicker(this,
                    getString(R.string.ateSeconds),
                    getString(R.string.dtpTSeconds),
                    DialogTimePicker.Mode.MS,
                    mTrainingManager.timeInProportionDefault,
                    false, object: DialogTimePicker.UpdateDialogTimePicker{
                override fun update(value: Float) {
                    if(value > 0) {
                        mTrainingManager.updateTimeInProportionDefault(value)
                        // The value is read back after the update and compared with
                        // timeInProportionDefault0. When it differs and a difficulty is set, the
                        // difficulty drops to 0 and the chosen value is applied again after the
                        // reset.
                        val spTimeInProportionDefault = mTrainingManager.timeInProportionDefault
                        // a custom time resets the difficulty level
                        if(spTimeInProportionDefault != mTrainingManager.timeInProportionDefault0){
                            if(mTrainingManager.getDifficulty() > 0){
                                mTrainingManager.setDifficultyLevel(0)
                                mTrainingManager.updateTimeInProportionDefault(value)
                                adapter?.notifyItemChanged(1)
                                adapter?.notifyItemChanged(2)
                            }
                        }
                        adapter?.notifyItemChanged(0)
                        adapter?.notifyItemChanged(3)
                    }
                }
            })
            // Editable programs only. The callback redraws row 4 and does not read newValue.
            4 -> if(mTrainingManager.isEditable()) DialogBreatheWay(this, mTrainingManager.breatheWayDefault, object: DialogBreatheWay.UpdateDialogBreatheWay{
                override fun update(newValue: MutableList<Int>) {
                    adapter?.notifyItemChanged(4)
                }
            }) else MUtils.snack(this, binding.root, getString(R.string.requestCycleChangeNo))
            // The icon and label lists share one index order, so the selected index 0 to 2 is
            // stored directly as breatheTypeDefault. The question action opens
            // BreatheTypeDescription from the dialog's view.
            5 -> if(mTrainingManager.isEditable())  DialogSelector.init(this,
                    getString(R.string.ateBreatheType),
                 mutableListOf(R.drawable.ic_btype, R.drawable.ic_btype1, R.drawable.ic_btype2)
                 , mutableListOf(getString(R.string.breathWay0), getString(R.string.breathType1), getString(R.string.breathType2))
                 , false, object: DialogSelector.DSResult{
                override fun resultant(selected: Int) {
                    mTrainingManager.breatheTypeDefault = selected
                    adapter?.notifyItemChanged(5)
                }

            }, true, null, object: DialogSelector.DSQuestionAction{
                override fun action(parentView: View?) {
                    parentView!!.transitionName="ate6Parent"
                    BreatheTypeDescription.startTransform(this@TrainingEdit, parentView)

                }
            }) else MUtils.snack(this, binding.root, getString(R.string.requestCycleChangeNo))
            7 -> requestMusicChange(v)
            9 -> {
                // The background may change when the program is editable or pro is enabled;
                // otherwise a snack appears and Money3 opens with argument 3.
                if(mTrainingManager.isEditable() || Money.isProEnabled(this)) requestBgChange(v)
                else{
                    MUtils.snack(this, binding.root, getString(R.string.proThemeToast))
                    Money3.start(this, 3)
                }
            }
            // The dialog starts with the current comments, and the edited text is stored through
            // setComments before row 10 is redrawn.
            10 -> DialogComments(this, object: DialogComments.UpdateDialogComments{
                override fun update(newText: String) {
                    mTrainingManager.setComments(newText)
                    adapter?.notifyItemChanged(10)
                }
            }, mTrainingManager.getComments())
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_training_edit, menu)
        val deleteItem = menu.findItem(R.id.menu_training_edit_delete)
        // Delete is shown only for an editable program whose id is not -1.
        if(deleteItem != null) deleteItem.isVisible = if(mTrainingManager.isEditable()) mTrainingManager.id != -1 else false
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow closes without saving, unlike back, which goes through saveAndExit.
            android.R.id.home -> supportFinishAfterTransition()
            R.id.menu_training_edit_delete -> {
                // Deletion is stored by setting the deleted flag and then saving, so it uses the
                // same saveToDb path as an edit.
                mTrainingManager.deleted = true
                mTrainingManager.saveToDb()
                supportFinishAfterTransition()
            }
            R.id.menu_training_edit_save -> saveAndExit(true)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object{
        private const val TRAINING_ID = "TRAINING_ID"
        /**
         * Leaving trainId at -1 opens the screen for a new training.
         */
        fun start(act: Activity, trainId: Int = -1){
            val intent = Intent(act, TrainingEdit::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            act.startActivity(intent)
        }
        /**
         * The three transition names must match those on this screen's shared views for the
         * container transform to pair them.
         */
        fun startTransition(act: Activity, trainId: Int = -1, viewImage: View,  viewTitle: View,  viewComment: View){
            val intent = Intent(act, TrainingEdit::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    act,
                    Pair(viewImage, "transition_ats_image"),
                    Pair(viewTitle, "transition_ats_title"),
                    Pair(viewComment, "transition_ats_comment")
            )
            act.startActivity(intent, options.toBundle())
        }
    }
}
