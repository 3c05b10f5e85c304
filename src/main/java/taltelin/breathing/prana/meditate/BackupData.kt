/*
 * Shows the saved backup files in a list and lets the user create a backup, import a file picked
 * from the device, and restore, share or delete a listed backup, with all file work done through
 * BackupHelper. onCreate sets up the toolbar, the RecyclerView and the button listeners, and
 * registers the picker launcher. onStart then fills the list with setList, which reads
 * backupHelper.backupList. Creating, importing or deleting a backup calls setList again, so the
 * screen follows the files. backupHelper and adapter are fields that these listeners share.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import taltelin.breathing.prana.meditate.databinding.ActivityBackupDataBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.backup.BackupHelper
import taltelin.breathing.prana.meditate.helpers.backup.BackupListAdapter
import taltelin.breathing.prana.meditate.ui.dialogs.DialogSelector

class BackupData : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    private lateinit var binding: ActivityBackupDataBinding
    /**
     * Replaced on every setList call; the item click listener reads this field at click time.
     */
    var adapter: BackupListAdapter? = null
    var backupHelper: BackupHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBackupDataBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        setSupportActionBar(binding.abaToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.prefBackup)

        backupHelper = BackupHelper(this@BackupData)
        backupHelper!!.folder

        binding.abdRV.isNestedScrollingEnabled = false
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.list_divider_divider_dr)
        if (divider != null) dividerItemDecoration.setDrawable(divider)
        binding.abdRV.addItemDecoration(dividerItemDecoration)
        binding.abdRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // setList runs only when doBackup returns true, so a backup that fails leaves the list as
        // it is.
        binding.abdBackup.setOnClickListener {
            if (backupHelper!!.doBackup(false)) setList()
        }
        binding.abdOpen.setOnClickListener {
            chooseFile()
        }
        // AndroidX needs registerForActivityResult to be called before the activity is started,
        // which is why it is done here in onCreate; chooseFile's !! on resultLauncher depends on
        // this.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data = result.data
                // Any result code other than RESULT_OK, such as a cancelled pick, is ignored
                // without a message; a missing result Intent shows an error toast.
                if (data != null) {
                    // Passes the chosen content Uri, which Intent.getData can return as null,
                    // straight to copyFile, then reloads the list.
                    backupHelper!!.copyFile(data.data)
                    setList()
                } else MUtils.toast(this, getString(R.string.ChooseFileError))
            }
        }
    }

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private fun chooseFile() {
        val intent =
            Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"

        val chooserIntent = Intent.createChooser(intent, "File")
        resultLauncher!!.launch(chooserIntent)
    }

    fun setList() {
        // Builds a new adapter from the current backup list on every call instead of updating the
        // old one.
        adapter = BackupListAdapter(this, backupHelper!!.backupList)
        adapter!!.setClickListener(object : BackupListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The file is taken when the row is tapped and is captured by the dialog callback
                // below.
                val file = adapter!!.getPositionData(position)
                DialogSelector.init(
                    this@BackupData,
                    getString(R.string.dbT),
                    mutableListOf(
                        R.drawable.ic_download,
                        R.drawable.ic_share,
                        R.drawable.ic_delete
                    ),
                    mutableListOf(
                        getString(R.string.dbT1),
                        getString(R.string.dbT2),
                        getString(R.string.delete),
                    ),
                    false,
                    object : DialogSelector.DSResult {
                        // res is an index into the icon and label lists above: 0 restores, 1
                        // shares, 2 deletes. Any other value does nothing. Only a delete is
                        // followed by a list refresh.
                        override fun resultant(res: Int) {
                            when (res) {
                                0 -> {
                                    backupHelper!!.restoreFile(file)
                                }
                                1 -> {
                                    backupHelper!!.sendFile(file)
                                }
                                2 -> {
                                    backupHelper!!.deleteFile(file)
                                    setList()
                                }
                            }
                        }
                    })
            }
        })
        // An empty list is never attached. The RecyclerView is hidden and the abdND view is shown
        // instead.
        if (adapter!!.itemCount > 0) {
            binding.abdRV.adapter = adapter
            binding.abdRV.visibility = View.VISIBLE
            binding.abdND.visibility = View.GONE
        } else {
            binding.abdRV.visibility = View.GONE
            binding.abdND.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true without adding any items, so the toolbar's only action is the Up arrow handled
     * below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the list each time the screen becomes visible, including on first launch after
        // onCreate.
        setList()
    }

    override fun finish() {
        super.finish()
        // Every finish, including the one from the Up button, slides out to the right.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    companion object {
        fun start(activity: Activity) {
            // Slides in from the right, the reverse of the exit animation used in finish.
            activity.startActivity(Intent(activity, BackupData::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
