/*
 * Keeps timestamped copies of the app's SQLite database in a Backup folder under the app-specific
 * Documents directory on external storage. It can also import a picked document into that folder,
 * write a chosen copy back over the database, and share a file through FileProvider. getFolder
 * must run first, because it sets path, and generateWriter builds fileToWrite from path. Until
 * then doBackup and copyFile write nothing and backupList is empty.
 */
package taltelin.breathing.prana.meditate.helpers.backup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import taltelin.breathing.prana.meditate.R
import taltelin.breathing.prana.meditate.db.PDBHelper
import taltelin.breathing.prana.meditate.helpers.MUtils
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BackupHelper(val context: Activity) {
    private val dir = "Backup"
    /**
     * Target of the next write, rebuilt by generateWriter with a new timestamp; it stays null
     * while path is null.
     */
    private var fileToWrite: File? = null
    /**
     * Resolved through getDatabasePath on every access; the file may not exist yet, which doBackup
     * checks.
     */
    private val dbPath: File
        get() {
            val mydb = context.getDatabasePath(
                "mbreathing"
            )
            return mydb
        }
    /**
     * Backup folder; null until getFolder finds storage mounted, and left as it was when a later
     * call does not.
     */
    var path: File? = null
    fun getFolder() { // Checks if a volume containing external storage is available
        // for read and write.
        if (isExternalStorageReadable && isExternalStorageWritable) {
            // MEDIA_MOUNTED passes both checks, so this needs read-write storage; read-only
            // storage leaves path unchanged.
            path = getAppSpecificAlbumStorageDir(context, dir)
        }
    }

    /**
     * Imports the picked document as a manual backup named backup_<timestamp>.db. A null uri or an
     * unset path returns with no message, while a failed read or write shows the norescopy toast.
     */
    fun copyFile(uri: Uri?) {
        try {
            generateWriter(false)
            if (fileToWrite == null || uri == null) {
                return
            }
            val `in` = readBytes(uri)
            if (`in` == null) {
                MUtils.toast(context, context.getString(R.string.norescopy))
                return
            }
            val out = FileOutputStream(fileToWrite)
            out.use {
                out.write(`in`)
            }
            return
        } catch (e: Exception) {
            try {
                MUtils.toast(
                    context,
                    context.getString(R.string.norescopy)
                )
                e.printStackTrace()
            } catch (e1: Exception) {
                MUtils.toast(
                    context,
                    context.getString(R.string.norescopy)
                )
            }
        }
    }

    /**
     * Reads the whole document into memory. Any failure returns null, including openInputStream
     * returning null, which makes the !! throw.
     */
    private fun readBytes(file: Uri): ByteArray? {
        val bo = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        try {
            val `is` = context.contentResolver.openInputStream(file)!!
            `is`.use {
                var r: Int
                // read returns the number of bytes it filled, or -1 at the end, and r makes only
                // those bytes get copied. For example, a 2500-byte file is copied as 1024, 1024
                // and 452 bytes.
                while (`is`.read(buffer).also { r = it } != -1) {
                    bo.write(buffer, 0, r)
                }
            }
        } catch (e: Exception) {
            return null
        }
        return bo.toByteArray()
    }

    private fun readBytes(file: File): ByteArray? {
        val bo = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        try {
            val `is` = FileInputStream(file)
            `is`.use {
                var r: Int
                while (`is`.read(buffer).also { r = it } != -1) {
                    bo.write(buffer, 0, r)
                }
            }
        } catch (e: Exception) {
            return null
        }
        return bo.toByteArray()
    }

    /**
     * Replaces the database file with the bytes of f and reports the outcome only by toast.
     */
    fun restoreFile(f: File) {
        val inBuffer = readBytes(f)
        if (inBuffer == null) {
            MUtils.toast(
                context,
                context.getString(R.string.norescopy)
            )
            return
        }
        val dbPath = dbPath
        // Order: write the candidate to a temp file, check that it opens, save the current
        // database to .restore_bak, then overwrite. The bak copy is restored if the overwrite
        // or the reopen throws.
        val tempFile = File(dbPath.parentFile, "${dbPath.name}.restore_tmp")
        val backupFile = File(dbPath.parentFile, "${dbPath.name}.restore_bak")
        try {
            FileOutputStream(tempFile).use { output ->
                output.write(inBuffer)
            }
            if (!isValidDatabase(tempFile)) {
                deleteFile(tempFile)
                MUtils.toast(context, context.getString(R.string.restoreInvalidFile))
                return
            }
            // The PDBHelper database is closed right after it is opened, so no handle from this
            // call stays open while the file is copied and overwritten.
            PDBHelper(context).writableDatabase.close()
            if (dbPath.exists()) {
                val currentDb = readBytes(dbPath)
                // If the current file cannot be read, no .restore_bak is written, and a failed
                // overwrite cannot be undone.
                if (currentDb != null) {
                    FileOutputStream(backupFile).use { output ->
                        output.write(currentDb)
                    }
                }
            }
            try {
                FileOutputStream(dbPath).use { output ->
                    output.write(inBuffer)
                }
                // Opening through PDBHelper after the write means a failure on the new contents
                // also rolls back to the saved copy.
                PDBHelper(context).writableDatabase.close()
            } catch (e: Exception) {
                // put the previous database back before reporting the failure
                if (backupFile.exists()) {
                    val previousDb = readBytes(backupFile)
                    if (previousDb != null) {
                        FileOutputStream(dbPath).use { output ->
                            output.write(previousDb)
                        }
                    }
                }
                // Rethrown so the outer catch deletes the temp and bak files and shows the failure
                // toast.
                throw e
            }
            // The temp file served only for the validity check; dbPath was written directly from
            // inBuffer.
            deleteFile(tempFile)
            deleteFile(backupFile)
            MUtils.toast(
                context,
                context.getString(R.string.datarestored)
            )
        } catch (e: Exception) {
            deleteFile(tempFile)
            deleteFile(backupFile)
            MUtils.toast(
                context,
                context.getString(R.string.norescopy)
            )
            e.printStackTrace()
        }
    }

    /**
     * Valid only means SQLite can open the file read-only and read its header (opening alone reads
     * nothing). Its tables are not checked.
     */
    private fun isValidDatabase(file: File): Boolean {
        return try {
            SQLiteDatabase.openDatabase(
                file.path,
                null,
                SQLiteDatabase.OPEN_READONLY
            ).use {
                it.version
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    fun deleteFile(f: File) {
        if (f.exists()) f.delete()
    }

    /* Checks if external storage is available for read and write */
    private val isExternalStorageWritable: Boolean
        get() {
            val state = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED == state
        }

    /* Checks if external storage is available to at least read */
    private val isExternalStorageReadable: Boolean
        get() = ("" + Environment.getExternalStorageState()
                in setOf(
            Environment.MEDIA_MOUNTED,
            Environment.MEDIA_MOUNTED_READ_ONLY
        ))

    /**
     * Builds a new list on every access, holding every entry of the folder with no filter on name,
     * in the order listFiles returns. It is empty when path is null or the folder cannot be
     * listed.
     */
    val backupList: MutableList<File> get() {
        val list = ArrayList<File>()
        if (path == null) return list
        val listFile = path!!.listFiles()
        val res: MutableList<File> = ArrayList()
        if (listFile != null) res.addAll(listFile)
        return res
    }

    private fun getAppSpecificAlbumStorageDir(context: Context, albumName: String): File {
        // Documents directory inside the app-specific directory on external storage.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), albumName)
        file.mkdirs()
        return file
    }

    private fun generateFileName(isAuto: Boolean): String {
        val cal = Calendar.getInstance()
        val time = cal.time
        // HH is the 24-hour clock.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
        val date = dateFormat.format(time)
        // A backup taken at 14:05:09 gets a name ending in -14-05-09.db, starting backup_ or, when
        // isAuto, backup_auto_. Two backups in the same second share a name, and the later one
        // overwrites the earlier.
        return String.format("backup_%s%s.db", if (isAuto) "auto_" else "", date)
    }

    private fun generateWriter(isAuto: Boolean) {
        // With no path, fileToWrite keeps its earlier value, which is null unless a name was built
        // before.
        if (path != null) {
            fileToWrite = File(path, generateFileName(isAuto))
        }
    }

    /**
     * Returns true only after the whole database file is written to a new timestamped file. It
     * returns false when path is unset, the database file is missing, or the read or the write
     * fails.
     */
    fun doBackup(isAuto: Boolean): Boolean {
        generateWriter(isAuto)
        if (fileToWrite == null) return false
        val dbPath = dbPath
        if (!dbPath.exists()) return false
        try {
            val inBuffer = readBytes(dbPath)
            if (inBuffer == null) {
                return false
            }
            val buff = BufferedOutputStream(FileOutputStream(fileToWrite))
            buff.use {
                buff.write(inBuffer)
            }
        } catch (ignored: Exception) {
            return false
        }
        return true
    }

    fun sendFile(file: File) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // getUriForFile throws IllegalArgumentException unless a provider with this authority is
        // declared in the manifest and its path configuration covers the file.
        val path = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider", file
        )
        val sendTo = arrayOf(
            ""
        )
        intent.setType("text/*")
        intent.putExtra(Intent.EXTRA_EMAIL, sendTo)
        intent.putExtra(
            Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " - Export"
        )
        val uris = ArrayList<Uri>()
        uris.add(path)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // Lets the app picked in the chooser read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, context.getString(R.string.exportSend))
        context.startActivity(chooser)
    }
}
