/*
 * Shows a breathing program before it starts, and lets the user set its duration and difficulty.
 * The program id comes from the launch intent, or else from the newest finished-training row. It
 * feeds an MTrainingManager, which every binding method reads. Each change to difficulty,
 * auto-increase, period or duration is applied with setNewDifficulty or updateLength and then
 * written at once with saveToDb. Opening the edit screen sets a flag, so the next onStart reloads
 * the manager and rebinds. Locked programs send the start button to MoneyActivity instead of the
 * training.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingStartBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.dialogs.DialogTimePicker2

class TrainingStartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingStartBinding
    /**
     * Assigned in onCreate before any binding method runs. setData, setDiff and the dialog
     * callback all read and mutate this one instance.
     */
    lateinit var mTrainingManager: MTrainingManager

    /**
     * Set only when the edit screen is opened. onStart clears it, so the reload happens once per
     * return from editing.
     */
    private var needUpdateData = false
    /**
     * Computed once in onCreate. It controls the start button's action, icon and text, and whether
     * the edit menu item is shown.
     */
    private var isLocked = false

    companion object {
        const val TRAINING_ID = "TRAINING_ID"
        /**
         * start() never puts this extra. The screen only checks whether it is present, to switch
         * into selection mode.
         */
        private const val IS_SELECTION = "IS_SELECTION"

        fun start(activity: Activity, trainId: Int) {
            val intent = Intent(activity, TrainingStartActivity::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            activity.startActivity(intent)
            MUtils.overrideOpen(activity)
        }
    }

    /**
     * An intent extra takes priority. If the extra is present but extras is null, the result is 1.
     * Otherwise the newest ttraindone row with mode <= 1 (highest _id) gives its trainId, and an
     * empty table falls back to 1.
     */
    private fun getTrainingId(): Int {
        if (intent.hasExtra(TRAINING_ID))
            return intent.extras?.getInt(TRAINING_ID) ?: 1
        //get latest
        val dbHelper = PDBHelper(this)
        val database = dbHelper.readableDatabase
        val cursor = database.rawQuery("select * from ttraindone where mode <= 1 order by _id desc limit 1", null)
        var result = 1
        if (cursor.count > 0) {
            cursor.moveToFirst()
            result = cursor.getInt(cursor.getColumnIndex("trainId"))
        }
        // Closed in reverse order of opening: cursor, then database, then helper.
        cursor.close()
        database.close()
        dbHelper.close()
        return result
    }

    /**
     * Pushes the toolbar below the status bar by setting its top margin to the system-bar inset.
     * Routes back presses through finish() so the closing transition runs.
     */
    private fun goBack() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.amtsToolbarL)) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topMargin = insets.top
                v.layoutParams = it
            }
            // Returning the insets unconsumed lets other views still receive them.
            windowInsets
        }
        onBackPressedDispatcher.addCallback(this){
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext( LocaleHelper.onAttach(newBase))
    }
    /**
     * Every exit path, including start, back and the home button, goes through here, so the close
     * transition is always applied.
     */
    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.amtsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        mTrainingManager = MTrainingManager(this, getTrainingId())
        // Needs the resolved manager id, so it must come after the manager is built.
        isLocked = MPrograms.isLocked(this, mTrainingManager.id)

        // Locked: shows a toast and opens MoneyActivity with 0. Selection mode: flags
        // ProgramsActivity to close, sets the active challenge to 0, then starts. Normal mode:
        // logs the activation event, then starts. Both unlocked branches finish this screen.
        binding.amtsStart.setOnClickListener {
            if (isLocked){
                MUtils.toast(this, getString(R.string.proAllPrograms))
                MoneyActivity.start(this, 0)
            } else {
                if (intent.hasExtra(IS_SELECTION)){
                    ProgramsActivity.setNeedCloseOnStart(this, true)
                    MChallenge(this, mTrainingManager.id).setActiveChall(0)
                    TrainingActivity.start(this, mTrainingManager.id)
                    finish()
                } else {
                    FALogEvent.activationFlow1(this)
                    TrainingActivity.start(this, mTrainingManager.id)
                    finish()
                }
            }
        }
        binding.amtsStart.icon = if (isLocked) ContextCompat.getDrawable(this, R.drawable.ic_crown_20) else null
        if (isLocked) binding.amtsStart.text = getString(R.string.amtsStart)
        // Runs after the locked text, so selection mode's label wins when both apply.
        if (intent.hasExtra(IS_SELECTION)) binding.amtsStart.text = getString(R.string.amtsStartSelection)

        // setData is left to onStart, which always follows onCreate. Here only the duration click
        // and the difficulty controls are wired.
        setDuration()
        setDiff()

        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_train_start, menu)
        menu.findItem(R.id.menu_ts_edit).isVisible = !isLocked
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than edit, including the home-up arrow, closes the screen. The method
        // returns true in every case.
        when (item.itemId) {
            R.id.menu_ts_edit -> {
                needUpdateData = true
                TrainingEditActivity.start(this, mTrainingManager.id)
            }
            else -> finish()
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // After editing, the manager is reloaded from storage. A deleted program closes the
        // screen, and the difficulty section is rebound. setData still runs below on every start.
        if (needUpdateData) {
            needUpdateData = false
            mTrainingManager.getData()
            if (mTrainingManager.deleted) finish()
            setDiff()
        }
        setData()
    }


    fun setData() {
        // Built-in programs always show the description header. Editable ones show it only when
        // their comments are non-empty.
        binding.amtsDescrL.visibility = if (!mTrainingManager.isEditable) View.VISIBLE else {
            if (mTrainingManager.comments == "") View.GONE else View.VISIBLE
        }


        // Same recompute sequence the duration dialog runs before saving. It happens before length
        // is read for the duration text.
        mTrainingManager.initCircles()
        mTrainingManager.uppendToTime()
        binding.amtsProgramName.text = mTrainingManager.name
        (binding.amtsProgramName.background as GradientDrawable).setColor(Color.parseColor(MPrograms.getBgColor(mTrainingManager.id)))
        binding.amtsSubTitle.text = MPrograms.getShortDescr(this, mTrainingManager.id)
        binding.amtsDescrL.setOnClickListener {
            // toggle the description and its arrow
            if (binding.amtsDescr.visibility == View.VISIBLE) {
                binding.amtsDescr.visibility = View.GONE
                binding.amtsArrow.setImageResource(R.drawable.ic_next)
            } else {
                binding.amtsDescr.visibility = View.VISIBLE
                binding.amtsArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        binding.amtsDuration.text = MUtils.getTimeWriteAppendToMin(this, mTrainingManager.length)
        val completedCnt = MTrainDone.getTrainCompletedCnt(this@TrainingStartActivity, mTrainingManager.id)
        binding.amtsCompletedCnt.text = if (completedCnt == 0) getString(R.string.amtsCompletedCntNo) else String.format(getString(R.string.amtsCompletedCntYes), completedCnt)

        // A program never completed opens with its description expanded; otherwise it starts
        // collapsed. The arrow icon is chosen to match.
        binding.amtsDescr.visibility = if (completedCnt == 0) View.VISIBLE else View.GONE
        binding.amtsArrow.setImageResource(if (binding.amtsDescr.visibility == View.VISIBLE) R.drawable.ic_arrow_up else R.drawable.ic_next)

        // Editable programs use the user's comments; built-in ones use the stored description for
        // their id.
        binding.amtsDescr.text = if (mTrainingManager.isEditable) {
            mTrainingManager.comments
        } else {
            MPrograms.getDescr(this, mTrainingManager.id)
        }
    }

    /**
     * Editable programs hide the whole difficulty block. For the rest, mDifficulty is asserted
     * non-null throughout.
     */
    fun setDiff() {
        if (mTrainingManager.isEditable) {
            binding.amtsDiffL.visibility = View.GONE
        } else {
            val isPro = Money.isProEnabled(this)

            binding.amtsAutoS.isChecked = mTrainingManager.mDifficulty!!.improveDifficulty
            // Initial state. Auto-increase on and pro: the period field shows. On and not pro:
            // field and label are hidden, the switch becomes INVISIBLE (keeping its space) and the
            // premium badge shows. Off: all three are hidden.
            if (mTrainingManager.mDifficulty!!.improveDifficulty){
                if (isPro){
                    binding.amtsTimeE.visibility = View.VISIBLE
                    binding.amtsPremium.visibility = View.GONE
                } else {
                    binding.amtsTimeE.visibility = View.GONE
                    binding.amtsTime.visibility = View.GONE
                    binding.amtsAutoS.visibility = View.INVISIBLE
                    binding.amtsPremium.visibility = View.VISIBLE
                }

            } else {
                binding.amtsPremium.visibility = View.GONE
                binding.amtsTimeE.visibility = View.GONE
                binding.amtsTime.visibility = View.GONE
            }
            binding.amtsTimeE.setText(mTrainingManager.mDifficulty!!.improveDifficultyPeriod.toString())

            // The slider range is 1 to levels+1. For example, 4 levels give a range of 1..5.
            binding.amtsLevels.valueTo = mTrainingManager.mDifficulty!!.levels + 1f
            binding.amtsLevels.valueFrom = 1f

            // Unlike the initial state, a non-pro toggle shows the label and leaves the field
            // INVISIBLE. The new switch state is saved whatever the pro status.
            binding.amtsAutoS.setOnCheckedChangeListener { _, b ->
                if (b) {
                    if (isPro){
                        binding.amtsTimeE.visibility = View.VISIBLE
                        binding.amtsPremium.visibility = View.GONE
                    } else {
                        binding.amtsTimeE.visibility = View.INVISIBLE
                        binding.amtsPremium.visibility = View.VISIBLE
                    }
                    binding.amtsTime.visibility = View.VISIBLE
                } else {
                    binding.amtsPremium.visibility = View.GONE
                    binding.amtsTimeE.visibility = View.GONE
                    binding.amtsTime.visibility = View.GONE
                }
                mTrainingManager.mDifficulty!!.improveDifficulty = binding.amtsAutoS.isChecked
                mTrainingManager.setNewDifficulty()
                mTrainingManager.saveToDb()
            }
            if (!isPro){
                // Non-pro users tapping the label or badge are sent to MoneyActivity with 7.
                binding.amtsTime.setOnClickListener { MoneyActivity.start(this, 7) }
                binding.amtsPremium.setOnClickListener { MoneyActivity.start(this, 7) }
            }

            // Difficulty 0 first gives 0, and difficulty d gives (d+1)/valueTo. When d+1 fits the
            // range the next line replaces this with d+1. Example: d=2 with valueTo 5 gives 3. If
            // d+1 exceeds valueTo, the fraction is kept.
            binding.amtsLevels.value = (if (mTrainingManager.difficulty == 0)0 else mTrainingManager.difficulty + 1).toFloat() / binding.amtsLevels.valueTo
            if ((mTrainingManager.difficulty + 1).toFloat() <= binding.amtsLevels.valueTo)
                binding.amtsLevels.value = (mTrainingManager.difficulty + 1).toFloat()
            setDiffLevels()
            // Only user drags are saved. The stored level is the slider value minus 1, so slider 3
            // saves level 2.
            binding.amtsLevels.addOnChangeListener { _, _, b ->
                if (b){
                    setDiffLevels()
                    mTrainingManager.setDifficultyLevel(binding.amtsLevels.value.toInt() - 1)
                    mTrainingManager.setNewDifficulty()
                    mTrainingManager.saveToDb()
                }
            }
            binding.amtsTimeE.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Empty or non-numeric text counts as 1. Only pro users have the period
                    // stored.
                    val value = p0.toString().toIntOrNull() ?: 1
                    if (isPro){
                        mTrainingManager.mDifficulty!!.improveDifficultyPeriod = value
                        mTrainingManager.setNewDifficulty()
                        mTrainingManager.saveToDb()
                    }
                }
            })
        }
    }
    /**
     * Above 1, the status reads "level N". The comment text set last shows 10*(N-1), so N=4 gives
     * 30. This replaces the difficultyIncrease-based text set first. Level 1 shows the base label
     * and hides the comment.
     */
    fun setDiffLevels(){
        if (binding.amtsLevels.value > 1) {
            binding.amtsStatusComment.text = String.format(getString(R.string.levelIncrease), (100 * mTrainingManager.difficultyIncrease).toInt())
            binding.amtsStatus.text = getString(R.string.level) + " " +
                    binding.amtsLevels.value.toInt()
            binding.amtsStatusComment.visibility = View.VISIBLE
            binding.amtsStatusComment.text = String.format(
                    getString(R.string.levelIncrease),
                    10 * (binding.amtsLevels.value.toInt() - 1))
        } else {
            binding.amtsStatus.text = getString(R.string.level0)
            binding.amtsStatusComment.visibility = View.GONE
        }
    }
    fun setDuration() {
        binding.amtsDuration.setOnClickListener {
            DialogTimePicker2(
                    this@TrainingStartActivity, mTrainingManager,
                    object : DialogTimePicker2.UpdateDialogTimePicker {
                        override fun update(time: Float) {
                            // Zero or negative times are ignored. Positive ones are truncated, so
                            // 7.9 becomes 7. Then circles and time are recomputed, saved, and the
                            // screen is rebound.
                            if (time > 0) {
                                mTrainingManager.updateLength(time.toInt())
                                mTrainingManager.initCircles()
                                mTrainingManager.uppendToTime()
                                mTrainingManager.saveToDb()
                                setData()
                            }
                        }
                    })
        }
    }

}
