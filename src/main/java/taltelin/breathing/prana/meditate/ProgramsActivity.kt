/*
 * Shows every program in a two-column grid, where header positions fill a whole row. Tapping a
 * program id above zero adds it to the personal plan and closes the screen. Tapping the editor
 * item opens the editor, or the purchase screen when pro is off, and sets a flag so onStart
 * reloads the grid on return. Another screen can ask this one to close the next time it starts by
 * setting the "isNeedCloseOnStart" preference, which onCreate clears for a fresh instance.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.classes.money.Money
import taltelin.breathing.prana.meditate.classes.plans.GetPlanPersonalUC
import taltelin.breathing.prana.meditate.databinding.ActivityAllProgramsBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter

class ProgramsActivity : AppCompatActivity() {
    private var programsAdapter: AllProgramsListAdapter? = null
    private lateinit var binding: ActivityAllProgramsBinding

    /**
     * Set only when the user leaves for the editor or purchase screen, and cleared again in
     * onStart once the reload has run.
     */
    var isNeedProgramsUpdate = false
    val challenges = mutableListOf<Int>()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllProgramsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aapToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = this.getString(R.string.aapTitle)
        // Filled once at creation from MChallenge with the active challenge train ids.
        challenges.addAll(MChallenge.getActiveChallTrainIds(this))

        val layoutManager = GridLayoutManager(this, 2)
        binding!!.aapRv.layoutManager = layoutManager
        programsAdapter = AllProgramsListAdapter(this)
        programsAdapter!!.setClickListener(object : AllProgramsListAdapter.ItemClickListener{
            override fun onItemClick(v: View, position: Int) {
                val id = programsAdapter!!.getData(position)
                // 10000 is the item that opens the training editor
                if(id == 10000){
                    // Set before either screen opens, so the grid reloads on return whether or not
                    // anything was bought or edited.
                    isNeedProgramsUpdate = true
                    if (Money.isProEnabled(this@ProgramsActivity)) {
                        TrainingEditActivity.start(this@ProgramsActivity)
                    } else {
                        MoneyActivity.start(this@ProgramsActivity, 0)
                    }
                }
                else if(id > 0){
                    val getPlanPersonalUC = GetPlanPersonalUC(this@ProgramsActivity)
                    getPlanPersonalUC.addToPlan(id)
                    // The id is stored through GetPlanPersonalUC before the screen closes.
                    finish()
                }
            }
        })
        binding!!.aapRv.adapter = programsAdapter

        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
               // A header returns spanCount (2) and takes a full row; every other item returns 1,
               // so two fit side by side.
               return if(programsAdapter!!.isHeader(position)) layoutManager.spanCount else 1
            }
        }
        // Clears any request left over from earlier, so a newly created screen is not closed at
        // once by onStart.
        setNeedCloseOnStart(this, false)
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // A close request takes priority over a pending refresh. The flag is reset first so the
        // next launch opens normally.
        if(isNeedCloseOnStart(this)){
            setNeedCloseOnStart(this, false)
            finish()
        } else if(isNeedProgramsUpdate){
            isNeedProgramsUpdate = false
            // updateData() reloads the adapter's items, and notifyDataSetChanged() then redraws
            // the whole grid.
            programsAdapter?.updateData()
            programsAdapter?.notifyDataSetChanged()
        }
    }

    private fun goBack(){
        this.onBackPressedDispatcher.addCallback(
            this
        ) {
            finish()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ProgramsActivity::class.java))
            MUtils.overrideOpen(activity)
        }

        fun setNeedCloseOnStart(context: Context, isNeeded: Boolean) {
            // Writes to the same "mypref" file and key that isNeedCloseOnStart reads. apply()
            // updates the in-memory value at once and saves to disk in the background.
            val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            val spe = sp.edit()
            spe.putBoolean("isNeedCloseOnStart", isNeeded)
            spe.apply()
        }

        private fun isNeedCloseOnStart(context: Context):Boolean {
            val sp = context.getSharedPreferences("mypref", Context.MODE_PRIVATE)
            // Reads false when the key has never been written.
            return sp.getBoolean("isNeedCloseOnStart", false)
        }
    }
}
