/*
 * Lists the challenges of one training program in a two-column grid, under that program's name and
 * icon. start passes the program id as an intent extra and slides the screen in. finish and back
 * slide it out with the reverse animation pair. onCreate builds one MChallenge for the id, and the
 * grid adapter and the options menu both work on it. The adapter's Resultant callback shows an ad
 * and closes the screen. Each creation also calls AllPrograms.setNeedCloseOnStart with true.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.databinding.ActivityChallengeBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.ui.ChallengeListAdapter

class Challenge : AppCompatActivity() {

    private lateinit var binding: ActivityChallengeBinding

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Overriding finish applies the exit animation on every close path that calls it, including
     * the home button and the Resultant callback.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    companion object {
        private const val TRAINING_ID = "TRAINING_ID"

        fun start(activity: Activity, trainId: Int) {
            activity.startActivity(Intent(activity, Challenge::class.java).apply {
                // This literal key must equal TRAINING_ID, which onCreate reads.
                putExtra("TRAINING_ID", trainId)
            })
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    var adapter: ChallengeListAdapter? = null
    var trainId = -1
    private lateinit var mChallenge: MChallenge
    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.achlToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.challenges)
        // If the extras or the key are missing, the id falls back to 1, so trainId never stays at
        // -1 after onCreate.
        trainId = intent.extras?.getInt(TRAINING_ID, 1) ?: 1
        mChallenge = MChallenge(this, trainId)
        // ads is lateinit and is used inside the Resultant callback, so it must be assigned here
        // before the adapter can fire result().
        ads = Ads(this)
        binding.achlTitle.text = MPrograms.getPName(this, trainId)
        Glide.with(this)
            .load(MPrograms.getIcon(this, trainId))
            .into(binding.achlIcon)
        binding.achlRv.layoutManager = GridLayoutManager(this, 2)
        adapter = ChallengeListAdapter(this, mChallenge, object : Resultant {
            override fun result() {
                ads.show()
                finish()
            }
        })
        adapter!!.setClickListener(object : ChallengeListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Toggles a single selection. For example, with selectedItem 2, tapping 2 sets -1
                // (nothing selected), and tapping 3 sets 3.
                if (adapter!!.selectedItem == position) adapter!!.selectedItem = -1 else adapter!!.selectedItem = position
                // A full refresh redraws every cell, so the previously selected cell loses its
                // highlight as well as the new one gaining it.
                adapter!!.notifyDataSetChanged()
            }
        })
        binding.achlRv.adapter = adapter
        AllPrograms.setNeedCloseOnStart(this, true)
    }

    lateinit var ads: Ads
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chall, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // The adapter is notified only after finishChallenge and then prepareData have run on
            // the shared MChallenge, so the grid redraws from the state left by both calls.
            R.id.menu_chall_more_finish -> {
                mChallenge.finishChallenge()
                mChallenge.prepareData()
                adapter?.notifyDataSetChanged()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The adapter calls this callback. Challenge implements it to show an ad and then finish.
     */
    interface Resultant {
        fun result()
    }
}
