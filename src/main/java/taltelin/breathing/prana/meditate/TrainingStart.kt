/*
 * Shows the details of one breathing program before it is started. The program id comes from the
 * launching intent or, failing that, from the database, and MTrainingManager is built with that
 * id. The lock state is read once and decides what the start and edit buttons do. Start either
 * sends a locked program to Money3 or closes this screen and launches Training. Edit sets
 * needUpdateData, so the next onStart reloads the manager and closes if the program was deleted;
 * setData then refills every view on each onStart.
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
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.classes.MTrainDone
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.training.MTrainingManager
import taltelin.breathing.prana.meditate.databinding.ActivityTrainingStartBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class TrainingStart : AppCompatActivity() {

    /**
     * Wraps the base context with LocaleHelper before the activity uses it, so resources resolve
     * with the context it returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private lateinit var binding: ActivityTrainingStartBinding

    /**
     * Both exit paths play the reverse of the slide-in transition that start and startSelection
     * apply.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    // Without an explicit id, falls back to the most recently done training
    private fun getTrainingId(): Int {
        // If the extra is present but extras is null, the id falls back to 1.
        if (intent.hasExtra(TRAINING_ID)) return intent.extras?.getInt(TRAINING_ID) ?: 1
        var retId = 1
        val DBHelper = PDBHelper(this)
        val sqLiteDatabase = DBHelper.readableDatabase
        // Keeps only rows whose mode is at most 1 and picks the one with the highest _id; with no
        // such row retId stays 1.
        var cursor = sqLiteDatabase.rawQuery("select * from ttraindone where mode <= 1 order by _id desc limit 1", null)
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            retId = cursor.getInt(cursor.getColumnIndex("trainId"))
        }
        // Cursor, database and helper are all closed before returning, whether or not a row was
        // found.
        cursor?.close()
        sqLiteDatabase.close()
        DBHelper.close()
        return retId
    }

    /**
     * Set once in onCreate; the start action, the edit buttons' visibility and the start icon and
     * text all depend on it.
     */
    private var isLocked = false
    private lateinit var mTrainingManager: MTrainingManager
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate so the layout extends under a transparent
        // status bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = ""
        // getTrainingId may query the database here, before the manager and lock state exist for
        // the listeners below.
        mTrainingManager = MTrainingManager(this, getTrainingId())
        isLocked = MPrograms.isLocked(this, mTrainingManager.id)

        binding.amtsStart.setOnClickListener {
            if (isLocked) {
                MUtils.toast(this, getString(R.string.proAllPrograms))
                // Locked programs never reach Training; the user is sent to Money3 with 0.
                Money3.start(this, 0)
            } else {
                if (intent.hasExtra(IS_SELECTION)) {
                    // Selection mode flags AllPrograms to close and calls setActiveChall(0) on the
                    // challenge for this program before launching.
                    AllPrograms.setNeedCloseOnStart(this, true)
                    MChallenge(this, mTrainingManager.id).setActiveChall(0)
                    // Calls super.finish() directly, skipping this class's finish override and its
                    // back-slide transition.
                    super.finish()
                    Training.start(this, mTrainingManager.id)
                } else {
                    FALogEvent.logEventTrainingStartFirst(this, mTrainingManager.id)
                    super.finish()
                    Training.start(this, mTrainingManager.id)
                }
            }
        }

        binding.amtsEdit.visibility = if (isLocked) View.INVISIBLE else View.VISIBLE
        binding.amtsEdit.setOnClickListener {
            // Marks the data stale so onStart reloads the manager when this screen becomes visible
            // again after editing.
            needUpdateData = true
            TrainingEdit.startTransition(this, mTrainingManager.id, binding.amtsHeader, binding.amtsName, binding.amtsComment);
        }
        binding.amtsEdit2.visibility = if (isLocked) View.INVISIBLE else View.VISIBLE
        binding.amtsEdit2.setOnClickListener {
            needUpdateData = true
            TrainingEdit.startTransition(this, mTrainingManager.id, binding.amtsHeader, binding.amtsName, binding.amtsComment);
        }
        binding.amtsClose.setOnClickListener { finish() }
        binding.amtsStart.setIcon(if (isLocked) ContextCompat.getDrawable(this, R.drawable.ic_lock16) else null)
        // In selection mode the text set below replaces this locked label.
        if (isLocked) binding.amtsStart.text = getString(R.string.amtsStart)
        if (intent.hasExtra(IS_SELECTION)) {
            binding.amtsStart.text = getString(R.string.amtsStartSelection)
        }
        FALogEvent.logEventProgramView(this, mTrainingManager.id)
    }

    companion object {
        const val TRAINING_ID = "TRAINING_ID"
        private const val IS_SELECTION = "IS_SELECTION"

        fun start(activity: Activity, trainId: Int) {
            val intent = Intent(activity, TrainingStart::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        fun startSelection(activity: Activity, trainId: Int) {
            val intent = Intent(activity, TrainingStart::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            intent.putExtra(IS_SELECTION, true)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Returns true without inflating any menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true;
        }
        return super.onOptionsItemSelected(item)
    }

    private var needUpdateData = false;
    override fun onStart() {
        super.onStart()
        if (needUpdateData) {
            needUpdateData = false
            // Reloads the manager after an edit; if the program was deleted, the screen is closed.
            mTrainingManager.getData()
            if (mTrainingManager.deleted) finish()
        }
        setData()
    }

    fun setData() {
        // The description header is hidden only for an editable program whose comments are empty.
        binding.amtsDescrL.visibility = if (mTrainingManager.isEditable && mTrainingManager.comments == "") View.GONE else View.VISIBLE
        // Called on every onStart, before circles and length are read for the stats below.
        mTrainingManager.initCircles()
        mTrainingManager.uppendToTime()
        binding.amtsName.text = mTrainingManager.name
        Glide.with(this).load(MPrograms.getIcon(this, mTrainingManager.imageId)).into(binding.amtsHeader)
        binding.amtsComment.text = MPrograms.getShortDescr(this, mTrainingManager.id)
        // The listener is set again on each call and toggles the full description between shown
        // and gone.
        binding.amtsDescrL.setOnClickListener {
            if (binding.amtsDescr.visibility == View.VISIBLE) binding.amtsDescr.visibility = View.GONE
            else binding.amtsDescr.visibility = View.VISIBLE
        }
//Stats
        binding.amdCircles.text = mTrainingManager.circles.size.toString()
        binding.amdTime.text = MUtils.getTimeWriteNamedShort(this, mTrainingManager.length)
        binding.amtsCycleLen.text = mTrainingManager.getAvgCircleLength().toString()
        binding.amtsBrePerM.text = MUtils.getFloatValue(mTrainingManager.brPerMinute)
        val completedCnt = MTrainDone.getTrainCompletedCnt(this, mTrainingManager.id)
        // With completedCnt 0 the no-completions text shows and the description is expanded; with
        // 3 the completions format string receives 3 and the description is collapsed.
        binding.amtsCompletedCnt.text = if(completedCnt==0)getString(R.string.amtsCompletedCntNo) else String.format(getString(R.string.amtsCompletedCntYes), completedCnt)
        binding.amtsDescr.visibility = if(completedCnt==0)View.VISIBLE else View.GONE

        // Editable programs show the user's own comments; others show the description from
        // MPrograms.
        binding.amtsDescr.text = if(mTrainingManager.isEditable) mTrainingManager.comments else MPrograms.getDescr(this, mTrainingManager.id)

        // The level row is hidden for editable programs and when difficultySettings is empty.
        if(mTrainingManager.isEditable || mTrainingManager.difficultySettings == ""){
            binding.amtsLevel.visibility = View.GONE
        }else{
            binding.amtsLevel.visibility = View.VISIBLE
            // Difficulty is stored from 0, so a stored 0 shows as level 1.
            binding.amtsLevel.text = getString(R.string.difficulty_level) + " " + (mTrainingManager.difficulty + 1)
        }
    }
}
