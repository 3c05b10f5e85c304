/*
 * Shows the training programs in a two-column grid and, on a tap, either starts the chosen program
 * through TrainingStart.startSelection or shows a snackbar when that id is already among the
 * active challenge trainings. Header rows take the full width of the grid, and every other row
 * takes one column. The preference flag "isNeedCloseOnStart" in "mypref" is cleared in onCreate
 * and checked in onStart, so that a screen that sets it through the companion setter makes this
 * activity finish itself the next time it becomes visible. Opening uses slide-from-right
 * animations, and every close uses slide-from-left ones.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.databinding.ActivityAllProgramsBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.allprograms.AllProgramsListAdapter

class AllPrograms : AppCompatActivity() {

    private lateinit var binding: ActivityAllProgramsBinding
    /**
     * Filled once in onCreate and not refreshed, so taps are checked against the active ids as
     * they were when the screen was created.
     */
    val challenges = mutableListOf<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllProgramsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aapToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.aapTitle)
        challenges.addAll(MChallenge.getActiveChallTrainIds(this))
        val layoutManager = GridLayoutManager(this, 2)
        binding.aapRv.layoutManager = layoutManager
        val adapter = AllProgramsListAdapter(this)
        adapter.setClickListener(object :AllProgramsListAdapter.ItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val data = adapter.getData(position)
                if(challenges.contains(data)){
                    MUtils.snack(this@AllPrograms, binding.root, getString(R.string.challengesDuplicate))
                }else{
                    TrainingStart.startSelection(this@AllPrograms, data)
                }
            }
        })
        binding.aapRv.adapter=adapter
        // Header rows span the full grid width
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // With span count 2, a header position returns 2 and fills the row, while any
                // other position returns 1, so programs sit two to a row.
                return if(adapter.isHeader(position)) layoutManager.spanCount else 1
            }

        }
        // Clears a request left over from before, so this screen is not closed by its own first
        // onStart.
        setNeedCloseOnStart(this, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object{
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, AllPrograms::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }

        fun setNeedCloseOnStart(context : Context, isNeeded: Boolean) {
            context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putBoolean("isNeedCloseOnStart", isNeeded).apply()
        }
    }
    /**
     * Reads the key written by setNeedCloseOnStart and gives false when it was never written.
     */
    private fun isNeedCloseOnStart(context : Context): Boolean {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("isNeedCloseOnStart", false)
    }
    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible again, so returning here after the
        // flag was set closes this screen. The flag is reset before finishing, so the close
        // happens only once.
        if(isNeedCloseOnStart(this)) {
            setNeedCloseOnStart(this, false)
            finish()
        }
    }

    /**
     * Returns true without inflating a menu, so the toolbar holds only the up arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun attachBaseContext(base: Context) {
        // Resources such as the title string are then resolved through the context that
        // LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun finish() {
        // Every close goes through here, including the up button and the close in onStart, so all
        // of them use the same exit animation.
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
}
