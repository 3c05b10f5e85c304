/*
 * Shows the achievements screen: a header with the last completed achievement and a three-column
 * grid built from the rows of the tach table, leaving out ids 11 to 14. Tapping the header icon or
 * a grid cell pauses the ripple background. It then opens AchViewActivity with the achievement id
 * under ACH_ID and a shared-element transition named ach_medal_go. The ripple starts in onResume,
 * pauses in onStop or before a detail opens, and stops in onDestroy. Opening and closing go
 * through MUtils.overrideOpen and overrideClose.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import taltelin.breathing.prana.meditate.classes.ach.AchListAdapter
import taltelin.breathing.prana.meditate.classes.ach.MAch
import taltelin.breathing.prana.meditate.classes.ach.MAchData
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.databinding.ActivityAchBinding
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class AchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAchBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object {
        /**
         * Extra key for the achievement id; AchViewActivity reads it back by the same literal
         * "ACH_ID".
         */
        const val ACH_ID = "ACH_ID"
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    AchActivity::class.java
                )
            )
            MUtils.overrideOpen(activity)
        }
    }

    override fun finish() {
        super.finish()
        MUtils.overrideClose(this@AchActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.achToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        val lm = GridLayoutManager(this, 3)
        binding.aachRV.layoutManager = lm
        val achManager = MAchManager(this)
        // Built from lastCompletedAch, this supplies the header icon, title and description, and
        // its achId is what a header tap opens.
        val ach = MAch(this, achManager.lastCompletedAch)
        binding.aachLastIcon.setImageResource(ach.icon)
        binding.aachLastTitle.text = ach.title
        binding.aachLastDescr.text = ach.descr
        val achList = ArrayList<MAch>()
        val helper = PDBHelper(this)
        val dbHelper = helper.readableDatabase
        // Rows come ordered by achId, so the grid follows id order. With no rows the list stays
        // empty and the grid shows nothing.
        var cursor =
            dbHelper.rawQuery("select achId, isHappened from tach order by achId", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val achId = cursor.getInt(cursor.getColumnIndex("achId"))
                // achievements 11-14 are not listed
                val show =
                    achId != 11 && achId != 12 && achId != 13 && achId != 14
                if (show)
                    // Only the id, the icon and the done flag (isHappened equal to 1) are filled.
                    // Title and description are empty strings, since the detail screen builds its
                    // own MAch from the id.
                    achList.add(
                        MAch(
                            this,
                            achId,
                            MAchData.getIcon(this, achId),
                            "",
                            "",
                            cursor.getInt(cursor.getColumnIndex("isHappened")) == 1,
                            ""
                        )
                    )
                cursor.moveToNext()
            }
        }
        // Cursor, database and helper are closed before the adapter is built, because every needed
        // value is already copied into achList.
        cursor.close()
        dbHelper.close()
        helper.close()

        val adapter = AchListAdapter(this, achList)
        adapter.setClickListener(object : AchListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item =
                    binding.aachRV.getChildViewHolder(view).itemView.findViewById<ImageView>(R.id.achListIcon)
                binding.aachRBG.pauseRippleAnimation()
                startDialogView(adapter.getData(position), item)
            }
        })
        binding.aachRV.adapter = adapter

        binding.aachLastIcon.setOnClickListener { item ->
            binding.aachRBG.pauseRippleAnimation()
            startDialogView(ach.achId, item)
        }
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.aachRBG.stopRippleAnimation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            else -> {
            }
        }
        // Any selected item, the up arrow included, ends the screen here.
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        binding.aachRBG.startRippleAnimation()
    }

    override fun onStop() {
        super.onStop()
        binding.aachRBG.pauseRippleAnimation()
    }

    fun startDialogView(achId: Int, v: View) {
        // The scene transition links view v under the name ach_medal_go to the view with that
        // transition name in the opened screen.
        val optionsCompat: ActivityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "ach_medal_go")
        val toDialog = Intent(this, AchViewActivity::class.java)
        toDialog.putExtra(ACH_ID, achId)
        startActivity(toDialog, optionsCompat.toBundle())
    }

    private fun goBack() {
        this.onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
