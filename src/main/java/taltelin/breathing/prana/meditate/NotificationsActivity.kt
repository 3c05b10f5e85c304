/*
 * Manages the screen that lists scheduled notifications and keeps the user told whether the system
 * lets the app post them. The list is rebuilt by setUI whenever a notification is added or edited
 * through DialogNotif, and each rebuild is followed by setAlarms, which may ask for the
 * POST_NOTIFICATIONS permission. Every path (the permission result, onResume and setAlarms) ends
 * in updateNotificationsDisabledBanner, which shows or dismisses one shared indefinite Snackbar.
 * Creating new entries is gated by the adapter's creation lock, which redirects to MoneyActivity
 * instead of opening the dialog.
 */
package taltelin.breathing.prana.meditate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import taltelin.breathing.prana.meditate.classes.notif.DialogNotif
import taltelin.breathing.prana.meditate.classes.notif.NorificationsSetter
import taltelin.breathing.prana.meditate.classes.notif.NotificationsListAdapter
import taltelin.breathing.prana.meditate.databinding.ActivityNotificationsBinding
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MPermissions
import taltelin.breathing.prana.meditate.helpers.MUtils

class NotificationsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    var adapter: NotificationsListAdapter? = null
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires; the banner is refreshed whether or not the
     * permission was granted.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                showNotificationPermissionDeniedDialog()
            }
            updateNotificationsDisabledBanner()
        }

    /**
     * Holds the one banner instance so repeated refreshes can check or dismiss it instead of
     * stacking new Snackbars.
     */
    private var notificationsDisabledSnackbar: Snackbar? = null

    /**
     * Sets the edge-to-edge insets and the back behaviour; called at the end of onCreate, after
     * binding is inflated, because both listeners read views from it.
     */
    private fun goBack() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.lnoAdd) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = v.layoutParams as CoordinatorLayout.LayoutParams
            // Lifts the add button above the navigation bar, e.g. a 48px bar bottom gives 48px
            // plus 24dp of margin.
            layoutParams.bottomMargin = systemBars.bottom + MUtils.getDp(24)
            v.layoutParams = layoutParams
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.anoToolbarL) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val layoutParams = v.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.topMargin = systemBars.top
            v.layoutParams = layoutParams
            insets
        }
        // Back presses simply finish, so they go through the overridden finish and its close
        // transition.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    private fun openNotificationSettings() {
        try {
            // App notification settings exist from API 26; older versions open the app details
            // page addressed by a package URI.
            val i = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
            }
            startActivity(i)
        } catch (_: Exception) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private fun showNotificationPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.notifications)
            .setMessage(R.string.notification_permission_denied_message)
            .setPositiveButton(R.string.notification_permission_settings) { _, _ ->
                openNotificationSettings()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showNotificationsDisabledBanner() {
        val existingSnackbar = notificationsDisabledSnackbar
        // Returns early so a banner that is already showing is not replaced by a duplicate.
        if (existingSnackbar != null && existingSnackbar.isShown) {
            return
        }
        notificationsDisabledSnackbar = Snackbar.make(
            binding.root,
            getString(R.string.notification_permission_disabled_banner),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAnchorView(binding.lnoAdd)
            .setAction(getString(R.string.notification_permission_settings)) {
                openNotificationSettings()
            }
            .setBackgroundTint(ContextCompat.getColor(this, R.color.snackBarBg))
            .setTextColor(ContextCompat.getColor(this, R.color.colorOnAccent))
            .setActionTextColor(ContextCompat.getColor(this, R.color.colorOnAccent))
        notificationsDisabledSnackbar?.show()
    }

    private fun updateNotificationsDisabledBanner() {
        // Checks the system-level switch, so it also reflects changes made in the settings screen
        // opened from the banner or dialog.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            notificationsDisabledSnackbar?.dismiss()
            // Cleared so the next disabled state builds a fresh Snackbar.
            notificationsDisabledSnackbar = null
        } else {
            showNotificationsDisabledBanner()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the close transition applies to this activity's exit; the up
        // button and back callback both reach it.
        MUtils.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.anoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications)
        binding.anoRv.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).also {
                ContextCompat.getDrawable(this, R.drawable.list_divider_vertical_empty)?.let { it1 ->
                    it.setDrawable(
                        it1
                    )
                }
            })
        setUI()
        binding.lnoAdd.setOnClickListener {
            // A null adapter counts as locked here, since != false is true for both true and null.
            if (adapter?.isCreationLocked() != false) {
                MUtils.toast(this, getString(R.string.proToastUnlimitedNotif))
                // Instead of opening the creation dialog, a locked state shows a toast and opens
                // MoneyActivity.
                MoneyActivity.start(this, 5)
            } else DialogNotif.start(this, object : DialogNotif.NotifResult {
                override fun resultant() {
                    // After the dialog reports a result, the list is rebuilt before alarms and
                    // permission are handled.
                    setUI()
                    setAlarms()
                }
            })
        }
        goBack()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the options menu show, though no items are inflated; only the home
        // arrow is handled below.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        updateNotificationsDisabledBanner()
    }

    fun setAlarms() {
        // When a request is needed, the banner refresh happens in the launcher callback instead,
        // after the user answers.
        if (MPermissions.isNeedNotifPermissionRequest(this)) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        else updateNotificationsDisabledBanner()
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so the list and lock
     * icon always reflect the data read at construction.
     */
    fun setUI() {
        adapter = NotificationsListAdapter(this) {
            // Passed to the adapter as its callback; when invoked it reschedules every
            // notification.
            NorificationsSetter.scheduleAllNotificationsUpdated(this)
        }.also {
            it.setClickListener(object : NotificationsListAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Only view type 0 rows are editable entries and open the dialog with that
                    // row's data; any other row type opens the link from R.string.notif_link.
                    if (adapter?.getItemViewType(position) == 0) {
                        DialogNotif.start(
                            this@NotificationsActivity,
                            object : DialogNotif.NotifResult {
                                override fun resultant() {
                                    setUI()
                                    setAlarms()
                                }
                            },
                            adapter!!.getData(position)
                        )
                    } else MUtils.openUrl(this@NotificationsActivity, getString(R.string.notif_link))
                }
            })
        }
        binding.anoRv.adapter = adapter
        // With no data the list is hidden and the anoND view is shown, e.g. a first run shows
        // anoND and hides anoRv.
        if (adapter!!.hasData()
        ) {
            binding.anoRv.visibility = View.VISIBLE
            binding.anoND.visibility = View.GONE
        } else {
            binding.anoRv.visibility = View.GONE
            binding.anoND.visibility = View.VISIBLE
        }
        // Unlike the click handler, a null adapter counts as unlocked here; the adapter was just
        // assigned, so this only picks the lock or plus icon.
        if (adapter?.isCreationLocked() ?: false) {
            binding.lnoAdd.setImageResource(R.drawable.ic_lock16)
        } else {
            binding.lnoAdd.setImageResource(R.drawable.ic_iplus2)
        }
    }

    companion object {
        /**
         * Applies the open transition right after starting the activity, matching the close
         * transition in finish.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NotificationsActivity::class.java))
            MUtils.overrideOpen(activity)
        }
    }
}
