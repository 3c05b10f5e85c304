/*
 * Runs a breathing training as a foreground service, so it continues while the app's screens are
 * closed. The companion `start` sends the prepared training data to `onStartCommand`, which builds
 * the training manager and sounds and starts `initTimer`. Each step is one `CountDownTimer`, and
 * its `onFinish` chains the next step until the training ends. The stop and pause buttons on
 * notification id 1 send `ACTION_STOP` and `ACTION_NEXT` back into `onStartCommand`. Both fields,
 * `mTrainingManagerExtended` and `mSounds`, are null until the start command arrives, so every use
 * of them is null-guarded.
 */
package taltelin.breathing.prana.meditate.classes.training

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
import androidx.core.content.ContextCompat

import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.TrainingActivity
import taltelin.breathing.prana.meditate.classes.money.FALogEvent
import taltelin.breathing.prana.meditate.classes.notif.NotifHelper
import taltelin.breathing.prana.meditate.helpers.LocaleHelper
import taltelin.breathing.prana.meditate.helpers.MUtils

class TrainingService : Service() {
    /**
     * Returned from `onBind`, so a client bound in the same process gets this service instance
     * directly.
     */
    private val binder = TrainingBinder()
    var mTrainingManagerExtended: MTrainingManagerExtended? = null
    var mSounds: MSounds? = null
    private var cdt: CountDownTimer? = null
    private var startTime = System.currentTimeMillis()
    private val channelId = "my_service"
    private val EXSTRA_STOP = "EXSTRA_STOP"
    private val EXSTRA_STOP_VALUE = "EXSTRA_STOP_VALUE"

    /**
     * Called from both `stopForegroundService` and `onDestroy`, so on a normal stop it runs twice.
     */
    private fun clearData() {
        mSounds?.stopAll()
        cdt?.cancel()
    }

    /**
     * Only Android O and later have channels. The channel turns off vibration and sound, so the
     * notification updates posted on every tick stay silent.
     */
    private fun registerChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    getString(R.string.notifChannelName), NotificationManager.IMPORTANCE_HIGH)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            channel.enableVibration(false)
            channel.setSound(null, null)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The channel must exist before `startForeground` posts a notification on it, which is why
     * `registerChannel` runs first.
     */
    private fun startForegroundService() {
        registerChannel()
        try {
            startForeground(1, createNotification())
        } catch (ex: Exception) {
            // The system may refuse the foreground start; the service keeps running without it
        }
    }

    /**
     * `stopForeground(true)` also removes notification 1, and `stopSelf` then leads to
     * `onDestroy`.
     */
    internal fun stopForegroundService() {
        clearData()
        stopForeground(true)
        stopSelf()
    }

    override fun attachBaseContext(base: Context) {
        // Strings resolved by this service, including the notification texts, come from the
        // context returned by `LocaleHelper`.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Builds notification id 1 for both the foreground start and every later `notify`. The title
     * shows the current step, the text shows the countdown, and the subtext shows the training
     * name. An empty string is used when there is no training manager.
     */
    fun createNotification(additionalText1: String = "", additionalText2: String = ""): Notification {
            val notifData = getDataIntent()
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this,
                0, notifData, NotifHelper.pendingIntentFlags)
        val style = androidx.media.app.NotificationCompat.MediaStyle()

        val icon = BitmapFactory.decodeResource(resources, R.drawable.notif_big_icon)

        val builder = NotificationCompat.Builder(this, channelId)
                .setContentTitle(additionalText1)
                .setContentText("$additionalText2")
                .setSubText(mTrainingManagerExtended?.name ?: "")
                .setSmallIcon(R.drawable.ic_notif_icon)
                .setLargeIcon(icon)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(style)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)

        // Tapping Stop reaches `onStartCommand` with `ACTION_STOP` plus this extra, so that path
        // also plays the completed sound and calls `save(false)`.
        val mIntentStop = Intent(this, TrainingService::class.java)
        mIntentStop.action = ACTION_STOP
        mIntentStop.putExtra(EXSTRA_STOP, EXSTRA_STOP_VALUE)
        val pIntentStop = PendingIntent.getService(this, 0, mIntentStop, NotifHelper.pendingIntentFlags)
        val mActionStop = NotificationCompat.Action(R.drawable.ic_n_stop, getString(R.string.stop), pIntentStop)
        builder.addAction(mActionStop)

        // A paused training shows a play icon with the "start" label. A running training shows a
        // pause icon with the "pause" label. Both buttons send `ACTION_NEXT`.
        val isPaused = mTrainingManagerExtended?.isPaused ?: false
        val mIntentPause = Intent(this, TrainingService::class.java)
        mIntentPause.action = ACTION_NEXT
        val pIntentPause = PendingIntent.getService(this, 1, mIntentPause, NotifHelper.pendingIntentFlags)

        val mActionPause = NotificationCompat.Action(if (isPaused)
            R.drawable.ic_n_play
        else
            R.drawable.ic_n_pause, if (isPaused)
            getString(R.string.start)
        else
            getString(R.string.pause)
                , pIntentPause)

        builder.addAction(mActionPause)
        return builder.build()
    }

    // Intent that opens the training screen with the current training data
    fun getDataIntent(): Intent {
        // `CLEAR_TOP` together with `SINGLE_TOP` delivers the intent to an existing
        // `TrainingActivity` on top instead of creating a second instance.
        val intent = Intent(this, TrainingActivity::class.java)
        mTrainingManagerExtended?.putExtra(intent)
        intent.action = ACTION_STOP
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    fun initTimer() {
        // The countdown is one second shorter than the step time. For example, a step time of 4
        // gives 3000 ms with one-second ticks, and a missing manager also falls back to 4.
        val steptime = (((mTrainingManagerExtended?.currentStepTime ?: 4f) - 1f) * 1000).toLong()
        mSounds?.nextStep()
        mSounds?.speak(mTrainingManagerExtended?.stepToSpeak ?: "")
        cdt = object : CountDownTimer(steptime, 1000) {
            override fun onFinish() {
                // `setNextStep` returning true means another step remains. Otherwise the training
                // is saved as finished, logged, and the service stops itself.
                if (mTrainingManagerExtended != null && mTrainingManagerExtended!!.setNextStep()) {
                    initTimer()
                } else {
                    mTrainingManagerExtended?.save(true)
                    FALogEvent.logEventSrvEnd(this@TrainingService, mTrainingManagerExtended?.id ?: -1)
                    stopForegroundService()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (mTrainingManagerExtended != null) {
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val sec = millisUntilFinished.toFloat() / 1000f
                    // The value is truncated to whole seconds: 2999 ms remaining gives `sec` 2.999
                    // and shows "02".
                    val stringSec = String.format("%02d", sec.toInt())
                    val stepToShow = mTrainingManagerExtended?.stepToShowNotif ?: ""

                    val currentTime = System.currentTimeMillis()
                    // Total elapsed seconds add the time since the manager's start time to
                    // `timePassedBefore`. For example, 10 s since start plus 30 s before gives 40.
                    val p = ((currentTime - mTrainingManagerExtended!!.startTime) / 1000)
                        .toInt() + mTrainingManagerExtended!!.timePassedBefore
                    mTrainingManagerExtended?.timePassed = p
                    notificationManager.notify(1, createNotification(stepToShow,
                            getString(R.string.time)
                                    + ": " + stringSec
                                    + " " + getString(R.string.secAverage)
                                    + " ("
                                    + ((mTrainingManagerExtended?.currentCircle
                                            ?: 0) + 1)
                                    + "/" + (mTrainingManagerExtended?.circles?.size
                                    ?: 0) + ")"

                    ))
                    // The metronome is checked once per tick. With a frequency of 4 it sounds at
                    // 40 s but not at 41 s, and a missing profile uses 1, so it sounds on every
                    // tick.
                    if (mTrainingManagerExtended!!.timePassed
                            % (mSounds?.mSoundsProfile?.musicMetroFreq ?: 1) == 0) {
                            mSounds?.metronome()
                    }
                }
            }
        }
        (cdt as CountDownTimer).start()
    }

    inner class TrainingBinder : Binder() {
        val service: TrainingService
            get() = this@TrainingService
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        clearData()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or an unknown action, matches no branch and only falls through to the
        // default return.
        when (intent?.action) {
            ACTION_START_FOREGROUND_SERVICE -> {
                startForegroundService()
                startTime = System.currentTimeMillis()
                val context = this
                // The manager is built from the extras that `start` attached, so the data must be
                // prepared before the intent is sent.
                mTrainingManagerExtended = MTrainingManagerExtended(context, intent)
                mTrainingManagerExtended?.setStartTime()
                mSounds = MSounds(context, mTrainingManagerExtended?.soundsSettings?: "").apply { musicInit() }
                initTimer()
                FALogEvent.logEventSrvStart(this, mTrainingManagerExtended?.id ?: -1)
                MUtils.toast(this, getString(R.string.bg_breathing))
            }
            ACTION_STOP -> {
                // Only the notification's Stop button sets this extra. The companion `stop` sends
                // no extra and just ends the service without saving.
                val extra = intent.getStringExtra(EXSTRA_STOP) ?: ""
                if (extra == EXSTRA_STOP_VALUE) {
                    mSounds?.completed()
                    mTrainingManagerExtended?.save(false)
                }
                stopForegroundService()
            }
            ACTION_NEXT -> {
                mSounds?.pause()
                // The branch is chosen by reading `isPaused` after `setPaused`. Pausing cancels
                // the timer and resets `currentStep` to 0, so resuming through `initTimer` begins
                // that step again rather than at the remaining seconds.
                mTrainingManagerExtended?.setPaused()
                if(mTrainingManagerExtended?.isPaused == true) {
                    cdt?.cancel()
                    mSounds?.pauseAll()
                    mTrainingManagerExtended?.currentStep = 0
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(1, createNotification(getString(R.string.paused)))
                } else {
                    mSounds?.musicInit()
                    initTimer()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_NEXT = "ACTION_NEXT"
        /**
         * Looks for this service's class name among the services the `ActivityManager` reports as
         * running.
         */
        fun checkIfRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (service.service.className == TrainingService::class.java.name) {
                    return true
                }
            }
            return false
        }

        fun start(activity: Activity, tm: MTrainingManagerExtended) {
              // The training manager is marked as prepared and its circle data is built before
              // `putExtra`, so the service receives the prepared training.
              tm.dataPrepared = true
              tm.prepareCirclesData()
            val context = activity as Context
            val intent = Intent(context, TrainingService::class.java)
            intent.action = ACTION_START_FOREGROUND_SERVICE
            tm.putExtra(intent)
            // `startService` throws `IllegalStateException` when the app may not start background
            // services. The fallback uses `startForegroundService`, which relies on
            // `onStartCommand` calling `startForeground`.
            try {
                activity.startService(intent)
            } catch (ex: IllegalStateException) {
                ContextCompat.startForegroundService(context, intent)
            }
        }

        fun stop(activity: Activity) {
            val intent = Intent(activity, TrainingService::class.java)
            intent.action = ACTION_STOP
            activity.startService(intent)
        }

        /**
         * `stop` is sent only when the service is found running, so no stop command starts a new
         * instance.
         */
        fun stopAny(context: Activity) {
            if (checkIfRunning(context)) {
                stop(context)
            }
        }
    }
}
