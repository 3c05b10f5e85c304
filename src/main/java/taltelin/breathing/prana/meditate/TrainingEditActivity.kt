/*
 * Screen that edits one training: it loads an MTrainingManager by the id given to start, or a
 * fresh one for -1, shows it through TrainingEditListAdapter, and turns row taps into dialogs or
 * child activities. Dialog callbacks write into the shared manager and refresh the affected
 * adapter rows. Child activities started through resultLauncher send their value back as an intent
 * extra, which is copied into the manager the same way. Within this class, saveToDb is called only
 * from saveAndExit and the delete menu item, and the screen always closes through
 * supportFinishAfterTransition so shared-element transitions can run back.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingEditBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ate.DialogComments
import taltelin.breathing.prana.meditate.ui.ate.TrainingEditListAdapter
import taltelin.breathing.prana.meditate.ui.dialogs.DialogBreatheWay
import taltelin.breathing.prana.meditate.ui.dialogs.DialogSelector
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker

/**
 * Edit the training recipe, settings and cycle
 */
class TrainingEditActivity : AppCompatActivity() {
    companion object{
        /**
         * Passing the default -1 opens the editor for a new training; onCreate reads the same
         * extra and treats -1 as a request to create.
         */
        fun start(activity: Activity, trainId: Int = -1){
            val intent = Intent(activity, TrainingEditActivity::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            activity.startActivity(intent)
        }

        /**
         * Key of the training id extra, written by start and read in onCreate.
         */
        private const val TRAINING_ID = "TRAINING_ID"
    }

    private lateinit var binding : ActivityTrainingEditBinding
    /**
     * Set only in onCreate when the id is -1; saveAndExit reads it after saving.
     */
    private var isCreatingNew = false

    /**
     * Assigned in onCreate before the adapter or any callback can use it; every edit on this
     * screen goes through this one instance.
     */
    private lateinit var mTrainingManager: MTrainingManager
    /**
     * Created in onCreate; every refresh uses a safe call, so a callback that runs while it is
     * null changes no rows.
     */
    var adapter: TrainingEditListAdapter? = null

    /**
     * Results are told apart by which extra they carry, and only the first match is applied. The
     * adapter rows refreshed here are sounds at 6, background at 8, and the whole list for a cycle
     * change.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A RESULT_OK without a data intent is ignored.
            intent ?: return@registerForActivityResult
            if (intent.hasExtra("SOUNDS_PROFILE")) {
                // If the extra cannot be read as a string, the profile becomes empty, unlike
                // CYCLE_DATA, which keeps the current value.
                mTrainingManager.soundsSettings = intent.extras?.getString("SOUNDS_PROFILE") ?: ""
                adapter?.notifyItemChanged(6)
            }else if (intent.hasExtra("CYCLE_DATA")) {
                mTrainingManager.lineCircles = intent.extras?.getString("CYCLE_DATA") ?: mTrainingManager.lineCircles
                // The cycle text is processed by initCircles and then uppendToTime, the same order
                // onCreate uses, before the whole list is redrawn.
                mTrainingManager.initCircles()
                mTrainingManager.uppendToTime()
                adapter?.notifyDataSetChanged()
            }else if (intent.hasExtra("BG_DATA")) {
                // -1 is the fallback when the extra cannot be read.
                mTrainingManager.imageId = intent.extras?.getInt("BG_DATA", -1) ?: -1
                adapter?.notifyItemChanged(8)
            }
        }
    }

    private fun goBack(){
        // Applies window insets to the list and toolbar and installs the back handler; onCreate
        // calls it last, after the views exist.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.ateRV)) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // List bottom padding is the system-bar inset plus MUtils.dpToPx(20), recomputed each
            // time insets are dispatched.
            v.updatePadding(bottom = systemBarsInsets.bottom + MUtils.dpToPx(20))
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.ateToolbarL)) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The toolbar is moved down by a top margin equal to the system-bar top inset;
            // returning insets passes them on unchanged.
            v.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = systemBarsInsets.top
            }
            insets
        }

        onBackPressedDispatcher.addCallback(this) {
            // System back uses the quick check: with an empty name the screen closes without
            // saving, otherwise saveAndExit runs its usual checks.
            saveAndExit(false)
        }
    }

    private fun requestBgChange(view: View){
        val intent = Intent(this, BgEditActivity::class.java)
        // Non-editable trainings also send their id as BG_DATA_ORIGINAL; the current image id goes
        // out under BG_DATA, the key the result is read from.
        if(!mTrainingManager.isEditable) intent.putExtra("BG_DATA_ORIGINAL", mTrainingManager.id)
        intent.putExtra("BG_DATA", mTrainingManager.imageId)
        // The transition name set on the tapped row must equal the name given to
        // makeSceneTransitionAnimation for the shared-element animation to pair them.
        view.transitionName = "BGEditor"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "BGEditor")
        resultLauncher.launch(intent, options)
    }

    private fun requestCycleChange(view: View){
        val intent = Intent(this, CycleEditActivity::class.java)
        intent.putExtra("CYCLE_DATA", mTrainingManager.lineCircles)
        intent.putExtra("DEFAULT_TIME", mTrainingManager.timeInProportionDefault)
        intent.putExtra("IS_EDITABLE", mTrainingManager.isEditable)
        // Only elements 0 and 2 are sent, joined by a dash; for example [4, 7, 8] is sent as
        // "4-8".
        intent.putExtra("DEFAULT_BWAY", "${mTrainingManager.breatheWayDefault[0]}-${mTrainingManager.breatheWayDefault[2]}")
        intent.putExtra("DEFAULT_BTYPE", mTrainingManager.breatheTypeDefault)
        intent.putExtra("NEED_RETURN", true)
        view.transitionName = "CycleManager"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "CycleManager")
        resultLauncher.launch(intent, options)
    }

    private fun requestMusicChange(view: View){
        val intent = Intent(this, SoundsEditActivity::class.java)
        intent.putExtra("SOUNDS_PROFILE", mTrainingManager.soundsSettings)
        intent.putExtra("NEED_RETURN", true)
        view.transitionName = "SoundsProfiler"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "SoundsProfiler")
        resultLauncher.launch(intent, options)
    }

    private fun saveAndExit(needFullCheck: Boolean){
        // With needFullCheck false (back or up) and an empty name, the screen closes and nothing
        // is saved; with true (the save item) an empty name goes on to validation.
        if(!needFullCheck && binding.ateName.text.toString()==""){
            supportFinishAfterTransition()
            return
        }
        // For editable trainings, an empty name stops here with a snackbar and focus on the field,
        // and nothing is saved. Non-editable trainings keep their stored name but are still saved,
        // so their other edits persist.
        if(mTrainingManager.isEditable){
            if(binding.ateName.text.toString()==""){
                MUtils.snack(this, binding.root, getString(R.string.ateNameNo))
                binding.ateName.requestFocus()
                return
            }else{
                mTrainingManager.name = binding.ateName.text.toString()
            }
        }
        mTrainingManager.saveToDb()
        if(isCreatingNew) MUtils.isBooleanKey(this, "showAdsOnSecondCreationTrain")
        supportFinishAfterTransition()
    }

    override fun attachBaseContext(base: Context) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    fun clickItem(position: Int, view: View) {
        // Positions are fixed row numbers shared with TrainingEditListAdapter; positions with no
        // branch, such as 5 and 7, do nothing.
        when (position) {
            1 -> requestCycleChange(view)
            6 -> requestMusicChange(view)
            0 -> {
                DialogTimePicker(this@TrainingEditActivity, getString(R.string.time_total), getString(R.string.dtpTimeTotal), DialogTimePicker.Mode.SEC, mTrainingManager.length.toFloat(), false) {
                    // Zero or negative picks are ignored; after an update, rows 0 and 2 are both
                    // redrawn.
                    if (it > 0) {
                        mTrainingManager.updateLength(it.toInt())
                        MUtils.snack(this@TrainingEditActivity, binding.root, getString(R.string.dtpTimeTotalToast))
                        adapter?.notifyItemChanged(0)
                        adapter?.notifyItemChanged(2)
                    }
                }
            }
            2 -> DialogTimePicker(this@TrainingEditActivity, getString(R.string.ateSeconds), getString(R.string.dtpTSeconds), DialogTimePicker.Mode.MS, mTrainingManager.timeInProportionDefault, false) {
                if (it > 0) {
                    mTrainingManager.updateTimeInProportionDefault(it)
                    // The reset happens only when the new time differs from
                    // timeInProportionDefault0 and a difficulty level is set. For example,
                    // difficulty 2 with a picked value of 5 ends at difficulty 0 with 5 applied
                    // again, and row 1 is redrawn as well.
                    if(mTrainingManager.timeInProportionDefault!=mTrainingManager.timeInProportionDefault0){
                        if (mTrainingManager.difficulty>0) {
                            mTrainingManager.setDifficultyLevel(0)
                            mTrainingManager.updateTimeInProportionDefault(it) //if difficulty level changed than we fix input time as estimate
                            adapter?.notifyItemChanged(1)
                        }
                    }
                    adapter?.notifyItemChanged(0)
                    adapter?.notifyItemChanged(2)
                }
            }
            4 -> {
                // Breathe type and breathe way open only for editable trainings; other trainings
                // get a snackbar instead.
                if(mTrainingManager.isEditable){
                       DialogSelector.init(this, getString(R.string.ateBreatheType),
                           mutableListOf(R.drawable.ic_btype, R.drawable.ic_btype1, R.drawable.ic_btype2),
                           mutableListOf(getString(R.string.breathWay0), getString(R.string.breathType1), getString(R.string.breathType2)),
                               false,
                           object:DialogSelector.DSResult{
                               override fun resultant(index: Int) {
                                   // The stored index, 0 to 2, follows the order of the three
                                   // icons and labels passed above.
                                   mTrainingManager.breatheTypeDefault = index
                                   adapter?.notifyItemChanged(4)
                               }

                           }
                       , biggerIconSize = true, questionAction = object: DialogSelector.DSQuestionAction{
                                override fun action(view: View?) {
                                // The view from the question action is animated into the
                                // description screen under the name ate6Parent.
                                view!!.transitionName = "ate6Parent"
                                BreatheTypeDescriptionActivity.startTransform(this@TrainingEditActivity, view)
                            }
                           })
                }else{
                    MUtils.snack(this, binding.root, getString(R.string.requestCycleChangeNo))
                }
            }
            3 -> {
                if(mTrainingManager.isEditable){
                    // The dialog receives the manager's breatheWayDefault itself, and its callback
                    // only redraws row 3; nothing is copied back here.
                    DialogBreatheWay(this, mTrainingManager.breatheWayDefault) { adapter?.notifyItemChanged(3) }
                }else{
                    MUtils.snack(this, binding.root, getString(R.string.requestCycleChangeNo))
                }
            }
            8 -> {
                // Background editing is a pro feature; without it, a snackbar shows and
                // MoneyActivity opens with 3.
                if(Money.isProEnabled(this)){
                    requestBgChange(view)
                }else {
                    MUtils.snack(this, binding.root, getString(R.string.proThemeToast))
                    MoneyActivity.start(this, 3)
                }

            }
            9 -> DialogComments(this, object : DialogComments.UpdateDialogComments{
                    override fun update(text: String) {
                        // Edited comments are stored on the manager and are saved later with the
                        // rest of the training.
                        mTrainingManager.comments = text
                        adapter?.notifyItemChanged(9)
                    }
                }, mTrainingManager.comments)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingEditBinding.inflate( layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.ateToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // start always puts this extra; -1, which is also the value when there are no extras,
        // selects the new-training constructor.
        val exerciseId = intent.extras?.getInt(TRAINING_ID) ?: -1
        mTrainingManager = if (exerciseId == -1) {
            MTrainingManager(this)
        } else MTrainingManager(this, exerciseId)
        // Cycle data is prepared before the adapter is built, so the first layout already reflects
        // it.
        mTrainingManager.initCircles()
        mTrainingManager.uppendToTime()
        if (exerciseId == -1) {
            isCreatingNew = true
            MAchManager.setAchInited(this, 10)
        }
        binding.ateName.setText(mTrainingManager.name)
        binding.ateName.setText(mTrainingManager.name.uppercase())
        // Non-editable trainings keep the name field visible but unfocusable, which matches
        // saveAndExit ignoring the field for them.
        if (!mTrainingManager.isEditable) binding.ateName.run {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        adapter = TrainingEditListAdapter(this, mTrainingManager)
        adapter?.setClickListener(object : TrainingEditListAdapter.ItemClickListener {
            // Row taps from the adapter go to clickItem together with the tapped view, which
            // serves as the transition source.
            override fun onItemClick(view: View, position: Int) {
                clickItem(position, view)
            }
        })
        binding.ateRV.adapter = adapter
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_training_edit, menu)
        // Delete is shown only for editable trainings whose id is not -1.
        menu.findItem(R.id.menu_training_edit_delete)?.isVisible = mTrainingManager.isEditable && mTrainingManager.id!=-1
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->{
                MainActivity.needShowAdOnReturn = true
                saveAndExit(false)
            }
            R.id.menu_training_edit_delete ->{
                MainActivity.needShowAdOnReturn = true
                // Delete sets the deleted flag, calls saveToDb and closes, skipping the name
                // checks.
                mTrainingManager.deleted = true
                mTrainingManager.saveToDb()
                supportFinishAfterTransition()
            }
            R.id.menu_training_edit_save ->{
                MainActivity.needShowAdOnReturn = true
                // Save uses the full check, so an empty name on an editable training keeps the
                // screen open.
                saveAndExit(true)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the three handled items as consumed; all other items go to super.
        return true
    }
}
