/*
 * Shows the backup files known to BackupHelper and lets the user create a backup, import a picked
 * file, or restore, share or delete an entry. onCreate sets up the list, the buttons and the
 * file-picker launcher. setList rebuilds the adapter from backupHelper.backupList on every onStart
 * and after each create, import or delete. The backup job runs on Dispatchers.IO. backupInProgress
 * together with setBackupLoading keeps a second backup from starting while one is running.
 */
package taltelin.breathing.prana.meditate

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import taltelin.breathing.prana.meditate.databinding.ActivityBackupBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import taltelin.breathing.prana.meditate.helpers.backup.BackupHelper
import taltelin.breathing.prana.meditate.helpers.backup.BackupListAdapter
import taltelin.breathing.prana.meditate.ui.dialogs.DialogSelector

class BackupActivity : AppCompatActivity() {
    companion object {
        /**
         * Launches this screen and then applies the MUtils open transition; the overridden finish
         * applies the matching close transition.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BackupActivity::class.java))
            MUtils.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityBackupBinding
    var backupHelper: BackupHelper? = null
    /**
     * Read and written only on the main thread, in the click listener and in the coroutine's
     * finally block, which runs on lifecycleScope's main dispatcher.
     */
    var backupInProgress = false
    var adapter: BackupListAdapter? = null
    /**
     * Registered in onCreate, because activity result launchers must be registered before the
     * activity reaches STARTED; chooseFile relies on this with !!.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun attachBaseContext(base: Context) {
        // Passes the context returned by LocaleHelper.onAttach to super, so resources for this
        // activity resolve through that context.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityBackupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.abaToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.prefBackup)
        backupHelper = BackupHelper(this)
        backupHelper!!.getFolder()
        binding.abdRV.isNestedScrollingEnabled = false
        val itemDecoration: RecyclerView.ItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable is not found, the divider keeps its default drawable.
        ContextCompat.getDrawable(this, R.drawable.list_divider_divider_dr)?.let {
            (itemDecoration as DividerItemDecoration).setDrawable(
                it
            )
        }
        binding.abdRV.addItemDecoration(itemDecoration)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.abdRV.layoutManager = mLayoutManager
        binding.abdBackup.setOnClickListener {
            // Repeated taps are ignored until the running backup finishes.
            if (backupInProgress) return@setOnClickListener

            backupInProgress = true
            setBackupLoading(true)

            lifecycleScope.launch {
                try {
                    // The comparison with true turns a null helper or a false result into false,
                    // which leads to the error toast.
                    val success = withContext(Dispatchers.IO) {
                        // Run heavy file I/O off the UI thread
                        backupHelper?.doBackup(false) == true
                    }

                    if (success) {
                        setList()
                    } else {
                        MUtils.toast(this@BackupActivity, getString(R.string.backupCreateError))
                    }
                } finally {
                    backupInProgress = false
                    setBackupLoading(false)
                }
            }
        }
        binding.abdOpen.setOnClickListener {
            chooseFile()
        }
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        // The picked content Uri, which may be null, is handed to copyFile as it
                        // is, and the list is then refreshed to show the imported file.
                        backupHelper!!.copyFile(it.data)
                        setList()
                    }
                        ?: MUtils.toast(this, getString(R.string.ChooseFileError))
                }
            }
        goBack()
    }

    private fun chooseFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        val chooseFile = Intent.createChooser(intent, "File")
        resultLauncher!!.launch(chooseFile)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No menu items are inflated; only the toolbar home button is handled, in
        // onOptionsItemSelected.
        return true
    }

    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            // Calls the superclass finish directly, so a back press skips MUtils.overrideClose,
            // while the toolbar Up button goes through the overridden finish.
            super@BackupActivity.finish()
        }
    }

    /**
     * Both buttons are disabled while loading, so an import cannot start during a backup.
     */
    fun setBackupLoading(isLoading: Boolean) {
        binding.abdBackup.isEnabled = !isLoading
        binding.abdOpen.isEnabled = !isLoading
        binding.abdBackupProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilding the list here keeps it current when the user returns to this screen.
        setList()
    }

    /**
     * Creates a new adapter on every call instead of updating the existing one.
     */
    fun setList() {
        val list = backupHelper!!.backupList
        adapter = BackupListAdapter(this, list)
        val itemClickListener: BackupListAdapter.ItemClickListener =
            object : BackupListAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The entry is read when it is tapped and captured by the dialog callbacks
                    // below.
                    val backup = adapter!!.getPositionData(position)
                    val dsResult: DialogSelector.DSResult = object : DialogSelector.DSResult {
                        override fun resultant(id: Int) {
                            // Cases 0, 1 and 2 line up with the first, second and third entries of
                            // icons and texts: restore, share and delete.
                            when (id) {
                                0 -> {
                                    val alertDialogBuilder = MaterialAlertDialogBuilder(
                                        this@BackupActivity
                                    )
                                    alertDialogBuilder.setTitle(getString(R.string.restoreDialogTitle))
                                    alertDialogBuilder.setMessage(getString(R.string.restoreDialogMessage))
                                    // The positive button is labelled cancel and the negative
                                    // button restores; each dismisses the dialog first.
                                    alertDialogBuilder.setPositiveButton(
                                        getString(R.string.cancel)
                                    ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
                                    alertDialogBuilder.setNegativeButton(
                                        getString(R.string.restoreDialogConfirm)
                                    ) { dialog: DialogInterface, _: Int ->
                                        dialog.cancel()
                                        // The list is not rebuilt after a restore.
                                        backupHelper!!.restoreFile(backup)
                                    }
                                    alertDialogBuilder.setCancelable(true)
                                    alertDialogBuilder.show()
                                }

                                1 -> {
                                    backupHelper!!.sendFile(backup)
                                }

                                2 -> {
                                    backupHelper!!.deleteFile(backup)
                                    // Rebuilds the list so the deleted entry disappears.
                                    setList()
                                }
                            }
                        }
                    }
                    val icons = mutableListOf(
                        R.drawable.ic_download,
                        R.drawable.ic_share,
                        R.drawable.ic_delete
                    )
                    val texts = mutableListOf<String>()
                    texts.add(getString(R.string.dbT1))
                    texts.add(getString(R.string.dbT2))
                    texts.add(getString(R.string.delete))
                    DialogSelector.init(
                        this@BackupActivity,
                        getString(R.string.dbT),
                        icons,
                        texts,
                        false,
                        dsResult
                    )
                }
            }
        adapter!!.setClickListener(itemClickListener)
        // With no items the new adapter is not attached, so any earlier adapter stays on the
        // hidden RecyclerView. For example, deleting the last backup gives itemCount 0, which
        // hides abdRV and shows abdND.
        if (adapter!!.itemCount > 0) {
            binding.abdRV.adapter = adapter
            binding.abdRV.visibility = View.VISIBLE
            binding.abdND.visibility = View.GONE
        } else {
            binding.abdRV.visibility = View.GONE
            binding.abdND.visibility = View.VISIBLE
        }
    }
}
