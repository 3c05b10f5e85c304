/*
 * Shows the stored legend entries, newest first, in a list: onCreate opens a readable database
 * through PDBHelper, queries tlegend ordered by mdate descending, and hands the open cursor to
 * LegendListAdapter. The cursor, database and helper are kept as fields so onDestroy can close
 * them. Leaving by the back gesture or the toolbar up arrow goes through finish, which adds the
 * closing transition.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.breathing.prana.meditate.databinding.ActivityLegendBinding
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.ui.legend.LegendListAdapter

class LegendActivity : AppCompatActivity() {
    companion object {
        /**
         * Launches the screen from another activity, then applies the opening transition to that
         * activity.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LegendActivity::class.java))
            MUtils.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityLegendBinding
    private var cursor: Cursor? = null
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    private fun goBack() {
        // The callback is tied to this activity's lifecycle. A back press calls finish instead of
        // the default handling, so the closing transition still plays.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MUtils.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aLegToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        helper = PDBHelper(this)
        sqlDB = helper!!.readableDatabase
        // The adapter reads this cursor directly, so it must stay open while the list is shown. It
        // is closed only in onDestroy.
        cursor = sqlDB!!.rawQuery("select * from tlegend order by mdate desc", null)

        binding.aleRv.adapter = LegendListAdapter(this, cursor!!)
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    //region lifecycle
    override fun onDestroy() {
        super.onDestroy()
        // Closes cursor, database and helper in the reverse order of opening. Any exception is
        // swallowed so destruction always completes.
        try {
            cursor?.close()
            sqlDB?.close()
            helper?.close()
        } catch (ignored: Exception) { }
    }
    //endregion
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
