/*
 * Runs a timed meditation session as a foreground service, driven by intents from the companion
 * helpers and from notification buttons. Starting rebuilds the session manager and the sounds
 * object from the intent extras, then runs a one-second CountDownTimer whose ticks update elapsed
 * time, play step and metronome sounds and refresh notification 1. The Next action toggles pause
 * by cancelling the timer or building a new one for the remaining time. Stop, or the timer
 * finishing, plays completion where needed, saves and tears the service down.
 */
package taltelin.breathing.prana.meditate.classes.meditation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder

import androidx.core.app.NotificationCompat

import taltelin.breathing.prana.meditate.MeditationActivity
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.classes.notif.NotifHelper
import taltelin.breathing.prana.meditate.classes.training.MSounds
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class MeditationService : Service() {
    var mTrainingManagerExtended: MMeditationManagerExtended? = null
    private val channelId = "my_service"
    private var cdt: CountDownTimer? = null
    private val EXSTRA_STOP = "EXSTRA_STOP"
    private val EXSTRA_STOP_VALUE = "EXSTRA_STOP_VALUE"
    private var startTime: Long = System.currentTimeMillis()
    var mSounds: MSounds? = null
    /**
     * Bound clients get a MeditationBinder and reach this instance through its service property.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        clearData()
    }

    /**
     * Runs from both onDestroy and stopForegroundService, so it can run twice per session; both
     * calls are null-safe.
     */
    private fun clearData() {
        mSounds?.stopAll()
        cdt?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_FOREGROUND_SERVICE -> {
                startForegroundService()
                startTime = System.currentTimeMillis()
                // The manager is rebuilt from the intent extras written by start(), not shared
                // with the activity.
                mTrainingManagerExtended = MMeditationManagerExtended(this, intent)
                // Ticks compute elapsed time from the manager's start time, so it must be set
                // before initTimer runs.
                mTrainingManagerExtended!!.setStartTime()
                mSounds = MSounds(this, mTrainingManagerExtended!!.soundsSettings)
                mSounds!!.musicInit()
                initTimer()
                MUtils.toast(this, getString(R.string.bg_meditation))
            }
            // Acts as a pause/resume toggle: after setPaused, isPaused picks the branch. Pausing
            // cancels the timer and reposts the notification so its button shows Play; resuming
            // starts a fresh timer for the time left.
            ACTION_NEXT -> {
                mSounds?.pause()
                mTrainingManagerExtended?.setPaused()
                if (mTrainingManagerExtended?.isPaused!!) {
                    cdt?.cancel()
                    mSounds?.pauseAll()
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
                        1,
                        createNotification(getString(R.string.paused))
                    )
                } else {
                    mSounds?.musicInit()
                    initTimer()
                }
            }
            ACTION_STOP -> {
                val stopExtra = intent?.getStringExtra(EXSTRA_STOP)
                // Only the notification's Stop action carries this extra, so only it plays
                // completion and saves; the companion stop() just ends the service.
                if ((stopExtra ?: "") == EXSTRA_STOP_VALUE) {
                    mSounds?.completed()
                    mTrainingManagerExtended?.save()
                }
                stopForegroundService()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun initTimer() {
        // Remaining milliseconds are the seconds left times 1000. For example, length 600 and
        // timePassed 150 give 450000 ms, so a resumed timer continues where the paused one
        // stopped.
        val l = ((mTrainingManagerExtended!!.length - mTrainingManagerExtended!!.timePassed) * 1000).toLong()
        cdt = object : CountDownTimer(l, 1000) {
            override fun onFinish() {
                mSounds?.completed()
                mTrainingManagerExtended?.save()
                stopForegroundService()
            }

            override fun onTick(millisUntilFinished: Long) {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Shows whole seconds left: 449500 ms becomes 449, because toInt truncates.
                var time = MUtils.getTimeWriteNamed(this@MeditationService, (millisUntilFinished / 1000F).toInt())
                val name = mTrainingManagerExtended?.name ?: ""
                // Elapsed seconds are the time since the manager's start time plus the seconds
                // counted before it. For example, 30 s since start plus 150 before gives 180.
                mTrainingManagerExtended!!.timePassed =
                    ((System.currentTimeMillis() - mTrainingManagerExtended!!.startTime) / 1000).toInt() + mTrainingManagerExtended!!.timePassedBefore
                if (mTrainingManagerExtended!!.needTimeSignal(mTrainingManagerExtended!!.timePassed))
                    mSounds?.nextStep()

                notificationManager.notify(1, createNotification(name, getString(R.string.time) + ": " + time))
                // The metronome fires on ticks where the elapsed seconds are a multiple of the
                // frequency: with frequency 5, it plays at 180 but not at 181.
                if (mTrainingManagerExtended!!.timePassed % mSounds!!.mSoundsProfile.musicMetroFreq == 0) {
                    mSounds?.metronome()
                }
            }
        }
        cdt!!.start()
    }

    /**
     * On API 26 and above, creates a high-importance channel with sound and vibration off, so the
     * once-a-second notify calls stay silent.
     */
    private fun registerChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                getString(R.string.meditation), NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        }
    }

    inner class MeditationBinder : Binder() {
        val service: MeditationService
            get() = this@MeditationService
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun startForegroundService() {
        /*create channel*/registerChannel()
        try {
            // Uses id 1, the same id the tick and pause paths notify with, so their updates
            // replace this notification rather than adding new ones.
            startForeground(1, createNotification())
        } catch (e: Exception) {

        }
    }

    /**
     * Shared end path for the Stop action and the finished timer: it clears sounds and the timer,
     * removes the notification and stops the service.
     */
    fun stopForegroundService() {
        clearData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(
            STOP_FOREGROUND_REMOVE
        ) else stopForeground(true)
        stopSelf()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun createNotification(additionalText1: String = "", additionalText2: String = ""): Notification {
        val intent = getDataIntent()
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent, NotifHelper.getPendingIntentFlags()
        )
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
        val b = BitmapFactory.decodeResource(resources, R.drawable.notif_big_icon)
        val n = NotificationCompat.Builder(
            this@MeditationService,
            channelId
        ).setContentTitle(additionalText1).setContentText(additionalText2)
            .setSubText(mTrainingManagerExtended?.name ?: "")
            .setSmallIcon(
                R.drawable.ic_notif_icon
            )
            .setLargeIcon(b)  // notification large icon
            .setVisibility(1).setStyle(mediaStyle)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent).setOnlyAlertOnce(true)
        // Builds an explicit intent back to this service. Request codes 0 and 1 keep the Stop and
        // Next PendingIntents apart.
        val serviceIntent = Intent(this, this::class.java)
        serviceIntent.action = ACTION_STOP
        serviceIntent.putExtra(EXSTRA_STOP, EXSTRA_STOP_VALUE)
        n.addAction(
            NotificationCompat.Action(
                R.drawable.ic_n_stop, getString(R.string.stop), PendingIntent.getService(
                    this,
                    0, serviceIntent, NotifHelper.getPendingIntentFlags()
                )
            )
        )
        val isPaused = mTrainingManagerExtended?.isPaused ?: false
        val nextIntent = Intent(this, this::class.java)
        nextIntent.action = ACTION_NEXT
        n.addAction(
            NotificationCompat.Action(
                if (isPaused) R.drawable.ic_n_play else R.drawable.ic_n_pause,
                getString(if (isPaused) R.string.start else R.string.pause),
                PendingIntent.getService(
                    this, 1, nextIntent,
                    NotifHelper.getPendingIntentFlags()
                )
            )
        )
        return n.build()
    }

    /**
     * Tapping the notification opens MeditationActivity with the session extras. CLEAR_TOP with
     * SINGLE_TOP reuses an existing activity on top of the stack instead of stacking a new one.
     */
    fun getDataIntent(): Intent {
        val intent = Intent(this, MeditationActivity::class.java)
        mTrainingManagerExtended?.putExtra(intent)
        intent.action = ACTION_STOP
        intent.flags =
            (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    private val binder = MeditationBinder()

    companion object {
        const val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_NEXT = "ACTION_NEXT"
        // Matches running services by class name. On recent Android versions this list holds only
        // the caller's own services, which is all this check needs.
        fun checkIfRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (MeditationService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        // Marks the data prepared before packing the manager into extras, because the service
        // builds its own manager from this intent.
        fun start(activity: Activity, tm: MMeditationManagerExtended) {
            tm.setDataPrepared(true)
            val intent = Intent(activity, MeditationService::class.java)
            intent.action = ACTION_START_FOREGROUND_SERVICE
            tm.putExtra(intent)
            activity.startService(intent)
        }

        fun stop(activity: Activity) {
            val intent = Intent(activity, MeditationService::class.java)
            intent.action = ACTION_STOP
            activity.startService(intent)
        }

        // Checks first because startService on a service that isn't running would create it just
        // to receive the stop.
        fun stopAny(context: Activity) {
            if (checkIfRunning(context)) stop(context)
        }
    }
}
