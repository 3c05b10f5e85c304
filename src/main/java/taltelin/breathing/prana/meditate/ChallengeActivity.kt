/*
 * Lists the challenges of one training program in a two-column grid and lets the user select or
 * finish them. start puts the program id into the intent, and onCreate reads it and builds an
 * MChallenge for that id. That MChallenge goes to ChallengeListAdapter together with a Resultant
 * callback that lets the adapter close this screen. The activity and the adapter share that one
 * model instance, so the menu's finish action changes and reloads it and then only has to notify
 * the adapter.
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

import com.bumptech.glide.Glide

import taltelin.breathing.prana.meditate.classes.challenge.MChallenge
import taltelin.breathing.prana.meditate.databinding.ActivityChallengeBinding
import taltelin.breathing.prana.meditate.db.MPrograms
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.ChallengeListAdapter

class ChallengeActivity : AppCompatActivity() {
    /**
     * The adapter calls this back, and this activity's implementation simply finishes.
     */
    interface Resultant {
        fun result()
    }

    /**
     * This holds -1 only until onCreate runs. After that it is either the intent's value or 1.
     */
    var trainId = -1
    private lateinit var binding: ActivityChallengeBinding
    var adapter: ChallengeListAdapter? = null
    private lateinit var mChallenge: MChallenge
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this, false) { finish() }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * overrideClose runs after super.finish, so the helper's exit animation replaces the default
     * one on every close path that goes through finish.
     */
    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.achlToolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.challenges)
        // A missing extra and a null extras bundle both fall back to program 1.
        trainId = intent.extras?.getInt(TRAINING_ID, 1) ?: 1
        mChallenge = MChallenge(this, trainId)
        binding.achlTitle.text = MPrograms.getPName(this, trainId)
        Glide.with(this).load(MPrograms.getIcon(this, trainId)).into(binding.achlIcon)
        binding.achlRv.layoutManager = GridLayoutManager(this, 2)
        adapter = ChallengeListAdapter(this, mChallenge, object : Resultant {
            override fun result() {
                finish()
            }
        })
        adapter!!.setClickListener(object :
            ChallengeListAdapter.ItemClickListener {
            // Tapping the selected cell clears the selection. For example, with selectedItem at 2,
            // tapping 2 sets it to -1, while tapping 3 sets it to 3. The full notifyDataSetChanged
            // redraws both the old and the new cell.
            override fun onItemClick(view: View, position: Int) {
                if (adapter!!.selectedItem == position)
                    adapter!!.selectedItem = -1
                else adapter!!.selectedItem = position
                adapter!!.notifyDataSetChanged()
            }
        })
        binding.achlRv.adapter = adapter
        // This is called with true on every creation of this screen.
        ProgramsActivity.setNeedCloseOnStart(this, true)
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chall, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        } else if (id == R.id.menu_chall_more_finish) {
            // prepareData runs after finishChallenge so that the adapter, which holds this same
            // mChallenge, shows the updated state once it is notified.
            mChallenge.finishChallenge()
            mChallenge.prepareData()
            adapter?.notifyDataSetChanged()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(activity: Activity, trainId: Int) {
            val intent = Intent(activity, ChallengeActivity::class.java)
            intent.putExtra(TRAINING_ID, trainId)
            activity.startActivity(intent)
            // This pairs with overrideClose in finish, so opening and closing both use the
            // helper's animations.
            MUtils.overrideOpen(activity)
        }

        private const val TRAINING_ID = "TRAINING_ID"
    }
}
