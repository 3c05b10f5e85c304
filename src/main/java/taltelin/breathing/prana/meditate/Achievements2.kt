/*
 * Lists every achievement in a three-column grid under a header that shows the last completed one.
 * Rows come from the tach table through PDBHelper. Tapping a grid cell or the header icon opens
 * AchView with a shared-element transition. A ripple background runs while the screen is resumed
 * and is paused or stopped as the screen leaves. An Ads instance is created at the end of onCreate
 * and shown when the screen finishes.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import taltelin.breathing.prana.meditate.classes.ach.AchListAdapter
import taltelin.breathing.prana.meditate.classes.ach.MAch
import taltelin.breathing.prana.meditate.classes.ach.MAchData
import taltelin.breathing.prana.meditate.classes.ach.MAchManager
import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.databinding.ActivityAchievements2Binding
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper

class Achievements2 : AppCompatActivity() {
    private lateinit var binding: ActivityAchievements2Binding
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    companion object {
        /**
         * Intent extra key that AchView reads the achievement id from.
         */
        const val ACH_ID = "ACH_ID"
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Achievements2::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Assigned only at the end of onCreate, so finish() must not run before onCreate completes.
     */
    lateinit var ads: Ads
    override fun finish() {
        // The ad is shown before the activity closes, then the reverse slide plays.
        ads.show()
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Below Android 11, the legacy flags let the layout draw behind the status bar. From
        // Android 11 on, setDecorFitsSystemWindows does the same further down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // TRANSPARENT STATUS BAR
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT;

        super.onCreate(savedInstanceState)
        binding = ActivityAchievements2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = binding.root.windowInsetsController
            // Hidden system bars reappear briefly on a swipe instead of staying shown.
            controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        val ab = supportActionBar
        ab?.hide()
        title = ""
        val glm = GridLayoutManager(this, 3)
        binding.aachRV.layoutManager = glm

        // The header is built from the id MAchManager reports as last completed.
        val mAch = MAch(this, MAchManager(this).lastCompletedAch)
        binding.aachLastIcon.setImageResource(mAch.icon)
        binding.aachLastTitle.text = mAch.title
        binding.aachLastDescr.text = mAch.descr
        val list = ArrayList<MAch?>()
        val pdb = PDBHelper(this)
        val db = pdb.readableDatabase
        // Each row becomes a lightweight MAch holding the id, its icon from MAchData and a done
        // flag (isHappened == 1). Its text fields stay empty, because AchView reloads the full
        // achievement by id.
        val cursor = db.rawQuery("select achId, isHappened from tach order by achId", null)
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val i = cursor.getInt(cursor.getColumnIndex("achId"))
                list.add(MAch(this, i, MAchData.getIcon(this, i), "", "", cursor.getInt(cursor.getColumnIndex("isHappened")) == 1, ""))
                cursor.moveToNext()
            }
        }
        // The cursor, database and helper are all closed once the list is in memory, so the
        // adapter holds no open database resources.
        cursor?.close()
        db.close()
        pdb.close()
        val adapter = AchListAdapter(
                this, list
        )
        adapter.setClickListener(object : AchListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The tapped cell's icon ImageView is looked up so it can serve as the shared
                // element of the transition.
                val child = binding.aachRV.getChildViewHolder(view)
                val icon = child.itemView.findViewById<View>(R.id.achListIcon) as ImageView
                // The ripple is paused while AchView is on top; onResume starts it again on
                // return.
                binding.aachRBG.pauseRippleAnimation()
                startDialogView(adapter.getData(position), icon)
            }
        })

        binding.aachRV.adapter = adapter


        // The header icon opens the same detail view, using the last completed achievement's id.
        binding.aachLastIcon.setOnClickListener { view ->
            binding.aachRBG.pauseRippleAnimation()
            startDialogView(mAch.achId, view)
        }
        binding.aachBack.setOnClickListener {
            finish()
        }
        ads = Ads(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stopped after super.onDestroy, whereas onStop only pauses it so onResume can restart it.
        binding.aachRBG.stopRippleAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.aachRBG.startRippleAnimation()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.aachRBG.pauseRippleAnimation()
    }

    /**
     * Opens AchView for achId and animates v into the view in the new activity that shares the
     * transition name "ach_medal_go".
     */
    fun startDialogView(achId: Int, v: View) {
        val activityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this,
                        v,
                        "ach_medal_go"
                )

        val intent = Intent(this,
                AchView::class.java)
        intent.putExtra(ACH_ID, achId)
        startActivity(intent, activityOptionsCompat.toBundle())
    }

}
