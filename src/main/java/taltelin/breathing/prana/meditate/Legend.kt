/*
 * Shows the rows of the tlegend table, newest mdate first, as a full-screen list with a back
 * button. onCreate opens a readable database through PDBHelper and hands the query's open cursor
 * to LegendListAdapter. Helper, database and cursor therefore stay open for the activity's whole
 * life and are closed together in onDestroy. start slides the screen in from the right, and finish
 * shows an ad before sliding it back out.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import taltelin.breathing.prana.meditate.classes.ads.Ads
import taltelin.breathing.prana.meditate.databinding.ActivityLegendBinding
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.ui.legend.LegendListAdapter

class Legend : AppCompatActivity() {
    private lateinit var binding: ActivityLegendBinding

    lateinit var ads: Ads
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    private var cursor: Cursor? = null

    /**
     * Wraps the base context with LocaleHelper so that resources load in the language it picks.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    companion object {
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, Legend::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    override fun finish() {
        // The ad is shown before the real finish, so both the back button and the home item
        // trigger it.
        ads.show()
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Below API 30, these legacy flags let content draw under the status bar; the WindowCompat
        // block after setContentView does the same on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 0x000000 has a zero alpha byte, so the status bar is transparent rather than black.
        window.statusBarColor = 0x000000

        super.onCreate(savedInstanceState)

        binding = ActivityLegendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        supportActionBar?.hide()
        title = ""

        binding.aleBack.setOnClickListener { finish() }

        helper = PDBHelper(this)
        sqlDB = helper!!.readableDatabase
        // The adapter is given the cursor itself, so the cursor must stay open until onDestroy.
        cursor = sqlDB!!.rawQuery("select * from tlegend order by mdate desc", null)
        binding.aleRv.adapter = LegendListAdapter(this, cursor!!)
        ads = Ads(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Closed from the inside out: the cursor, then the database it reads, then the helper
            // that opened it.
            cursor?.close()
            sqlDB?.close()
            helper?.close()
        }catch (_:Exception){}
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }

        }
    }

}
