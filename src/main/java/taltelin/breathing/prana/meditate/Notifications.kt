/*
 * Shows the user's notification entries in a RecyclerView and lets them add or edit entries
 * through DialogNotif. setUI rebuilds the adapter on each call. It then switches between the list
 * and the empty-state view, and picks the add button's icon from the adapter's creation lock.
 * After each dialog result the list is rebuilt and, on Android 13 and later, the notification
 * permission is requested if notifications are off. When the activity stops, the adapter's check
 * states are saved and NorificationsSetter is asked to update all notifications.
 */
package taltelin.breathing.prana.meditate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import taltelin.breathing.prana.meditate.classes.notif.DialogNotif
import taltelin.breathing.prana.meditate.classes.notif.NorificationsSetter
import taltelin.breathing.prana.meditate.classes.notif.NotificationsListAdapter
import taltelin.breathing.prana.meditate.databinding.ActivityNotificationsBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class Notifications : AppCompatActivity() {
    companion object {
        /**
         * Opens this screen with a slide-in transition; finish and onBackPressed apply the
         * opposite pair, so entering and leaving animate as mirror images.
         */
        fun start(cnt: Activity) {
            cnt.startActivity(Intent(cnt, Notifications::class.java))
            cnt.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context goes through LocaleHelper.onAttach before the framework attaches it, so
        // resources in this activity come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition has to follow the finish call to replace the default exit
        // animation for this close.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    private lateinit var binding: ActivityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.anoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications)
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decorator keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.list_divider_vertical_empty)?.let { itemDecorator.setDrawable(it) }
        binding.anoRv.addItemDecoration(itemDecorator)
        // setUI must run before the add button is usable: with a null adapter,
        // `adapter?.isCreationLocked() == false` is null == false, which is false, so the tap
        // would take the locked branch.
        setUI()
        binding.lnoAdd.setOnClickListener {
            if (adapter?.isCreationLocked() == false) {
                // The callback rebuilds the list and checks the notification permission once the
                // dialog reports a result.
                DialogNotif.start(this, object : DialogNotif.NotifResult {
                    override fun resultant() {
                        setUI()
                        setAlarms()
                    }
                })
            } else {
                // When creation is locked, a toast is shown and Money3 opens with argument 5
                // instead of the dialog.
                MUtils.toast(this, getString(R.string.proToastUnlimitedNotif))
                Money3.start(this, 5)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs every time the activity is fully hidden, for example when the help link opens a
        // browser, not only when it is finished.
        adapter?.saveCheckStates()
        NorificationsSetter.setAllNotificationsUpdated(this)
    }

    /**
     * Registered as a property initializer because an activity result launcher must be registered
     * before the activity reaches STARTED.
     */
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
    }

    fun setAlarms() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions nothing
        // is requested, and on newer ones it is asked for only while notifications are disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this)
                    .areNotificationsEnabled()
            ) {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Null until the first setUI call in onCreate, then replaced by each later call.
     */
    var adapter: NotificationsListAdapter? = null
    fun setUI() {
        // A new adapter and click listener are built on every call rather than updating the old
        // adapter in place.
        adapter = NotificationsListAdapter(this)
        adapter?.setClickListener(object : NotificationsListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // view type 0 is a regular notification entry, others open the help link
                if (adapter?.getItemViewType(position) == 0) {
                    // Unlike the add button, this call passes the tapped item's data as a third
                    // argument to DialogNotif.
                    DialogNotif.start(
                        this@Notifications,
                        object : DialogNotif.NotifResult {
                            override fun resultant() {
                                setUI()
                                setAlarms()
                            }
                        },
                        adapter!!.getData(position)
                    )
                } else {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.notif_link))
                        )
                    )
                }
            }
        })
        binding.anoRv.adapter = adapter
        // With no data the RecyclerView is hidden and the empty-state view anoND is shown instead.
        if (adapter!!.hasData()) {
            binding.anoRv.visibility = View.VISIBLE
            binding.anoND.visibility = View.GONE
        } else {
            binding.anoRv.visibility = View.GONE
            binding.anoND.visibility = View.VISIBLE
        }
        // The add button shows a lock icon while creation is locked and a plus icon otherwise,
        // matching the branch its click listener takes.
        if (adapter!!.isCreationLocked()) {
            binding.lnoAdd.setImageResource(R.drawable.ic_lock16)
        } else {
            binding.lnoAdd.setImageResource(R.drawable.ic_iplus2)
        }
    }
}
