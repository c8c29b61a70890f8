package org.melrara.smartsupport

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.fail
import org.melrara.smartsupport.view.activities.ClientListingActivity
import org.melrara.smartsupport.view.activities.IssueSubmissionActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The helpdesk stand-in (stubs/HelpdeskServer.java), started once for the tests as the README starts it. */
object Helpdesk {
    val dataDir: File = Files.createTempDirectory("helpdesk").toFile()
    /**
     * Port 0 asks the OS for a free port; closing the socket leaves it for the server process.
     */
    private val port = ServerSocket(0).use { it.localPort }
    val baseUrl = "http://127.0.0.1:$port/misc/api/"
    /**
     * A second free port with nothing bound, so connections to it are refused.
     */
    val unreachableUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/misc/api/"

    init {
        // Source-file mode with a relative path, so the working directory must be the project
        // folder.
        val server = ProcessBuilder("java", "stubs/HelpdeskServer.java", "$port", dataDir.path).inheritIO().start()
        // Stops the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        // Waits until the port accepts connections, before any test calls it.
        waitUntil(30_000) { runCatching { Socket("127.0.0.1", port).close() }.isSuccess }
    }

    /**
     * Skips hidden folders still being written; oldest first, so last() is the newest submission.
     */
    fun submissions(): List<File> = dataDir.listFiles { file -> !file.name.startsWith(".") }!!.sortedBy { it.lastModified() }

    /**
     * System properties last for the whole JVM, so later tests see this URL until it is set again.
     */
    fun use(url: String = baseUrl) = System.setProperty("smartsupport.baseUrl", url)
}

/** Runs the main looper, as Android would, until [done] holds. */
fun waitUntil(millis: Long = 15_000, done: () -> Boolean) {
    // The deadline is wall-clock time, not the looper's clock.
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        // Only the main thread may drive the main looper; each pass advances its clock 50 ms so
        // delayed posts run, and other threads just sleep.
        if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The texts of [view] and of all views under it, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The manifest's launcher activity, started as Android starts it: in a new process, with its providers. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): Activity {
    // Retrofit delivers its callbacks on the main thread, as on a device, only on Dalvik
    System.setProperty("java.vm.name", "Dalvik")
    // Robolectric keeps the statics of the previous test's process, and doesn't start the manifest's providers
    listOf(WorkManagerImpl::class.java to "sDefaultInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
        AppInitializer::class.java to "sInstance").forEach { (type, field) ->
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
    return next(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Starts the activity that [intent] names, as Android does. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> next(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** The client list as the launcher's splash opens it after its 2 s. */
fun openClientList(): ClientListingActivity {
    val splash = launchApp()
    // The splash starts the client list after 2 s of looper time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return next(shadowOf(splash).nextStartedActivity)
}

/** The issue form as the app opens it: from the first client card, "Acme Traders". */
fun openIssueForm(): IssueSubmissionActivity {
    Helpdesk.use()
    val list = openClientList()
    val cards = list.findViewById<RecyclerView>(R.id.rv_client_list)
    // Cards arrive from the helpdesk asynchronously, so wait before clicking the first.
    waitUntil { cards.childCount > 0 }
    cards.getChildAt(0).performClick()
    return next(shadowOf(list).nextStartedActivity)
}

fun IssueSubmissionActivity.fill(email: String, mobile: String, description: String) {
    // The username is always "ana.k"; only the other three fields vary.
    findViewById<EditText>(R.id.et_username_or_id).setText("ana.k")
    findViewById<EditText>(R.id.et_email_id).setText(email)
    findViewById<EditText>(R.id.et_mobile_number).setText(mobile)
    findViewById<EditText>(R.id.et_issue_description).setText(description)
}

fun IssueSubmissionActivity.fillValid() = fill("ana@acme.example", "+44 20 7946 0958", "The report page stays blank")

/** Attaches [file] through the sheet's [option], answering as the picker would; storage permissions granted. */
fun IssueSubmissionActivity.attach(option: Int, file: File, picker: String = "picked") {
    // Granted first, so the next started activity is the picker request that the result below
    // answers.
    shadowOf(application).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    // Serves the authority the caller chose, "picked" or "unpathed".
    Robolectric.setupContentProvider(PickedFiles::class.java, picker)
    findViewById<View>(R.id.fab_attach).performClick()
    ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
    val request = shadowOf(this).nextStartedActivityForResult
    // The URI path is the file's own path, which PickedFiles maps back to the file.
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$picker/${file.path}")))
}

/** The gallery's and the file picker's provider: content://picked/PATH is the file at PATH; content://unpathed/PATH too, with no file path. */
class PickedFiles : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // Works because the temp files have absolute paths, so the URI path is the file path.
        val file = File(uri.path!!)
        // For "unpathed", only the name and size are given, with no file path.
        if (uri.authority == "unpathed") return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            addRow(arrayOf(file.name, file.length()))
        }
        return MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            addRow(arrayOf(file.path, file.name, file.length()))
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The dialog shown last, once it holds a view with [id]. */
fun latestDialogWith(id: Int): Dialog {
    // Dialogs are shown from callbacks, so the latest one may not yet be the wanted one.
    waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }
    return ShadowDialog.getLatestDialog()
}
