package com.drasatia.alwayson.launcher

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContextWrapper
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.drasatia.alwayson.coaching.ImproveFitnessGoalActivity
import com.drasatia.alwayson.common.CreateGoal
import com.drasatia.alwayson.common.ImproveFitnessGoalValues
import com.drasatia.alwayson.core.di.BaseUrls.getBaseApiUrl
import com.drasatia.alwayson.core.di.BaseUrls
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache
import com.drasatia.alwayson.engagement_stream.cache.RewardsCache
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsFragment
import com.drasatia.alwayson.engagement_stream.views.BottomSheetChallengesFilter
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The Android host's part, done under Robolectric: it starts the stand-in server and points the
 * app's environment setting at it, launches the manifest's launcher activity, follows every
 * activity the app starts (handing results back to the caller), loads the pages of its web views
 * (WebPages), and applies a user's steps: tap, type, back, wait, restart, advance, permission and
 * the others of the README. Tests and the start command (Launcher) both use it.
 */
class Driver private constructor(val server: StubServer) {
    private class Running(val controller: ActivityController<out Activity>, val caller: Activity?, val request: Intent?) {
        var started = false
        var resumed = false
    }

    private val running = mutableListOf<Running>()
    /** Requests for a result that no activity here handles (a photo picker, the camera, a crop), with their callers. */
    private val unanswered = mutableListOf<Pair<Activity, Intent>>()
    /** The system's permission prompts the app opened and the user has not answered, with their callers. */
    private val prompts = mutableListOf<Pair<Activity, Intent>>()
    private val web = WebPages(server)
    private val app: Application = ApplicationProvider.getApplicationContext()
    private var lastToast: CharSequence? = null
    private var shots = 0
    /** How many of the server's requests the requests step has printed. */
    private var requestsShown = 0
    /** The folder of the steps file, where a pick step's image files are. */
    var stepsFolder = File(".")
    private var clockMark = System.nanoTime()
    // Each start is in both of the host's lists (the caller's and the app's), which the pump reads at
    // different times: a start taken from one is skipped once in the other, so it opens once.
    private val launched = HashSet<Intent>()
    /** True while the app is left (home): its activities stay stopped until one is opened. */
    private var background = false

    companion object {
        private var current: StubServer? = null
        private var last: Driver? = null

        /** Starts the server, points the app at it and launches the app as the home screen would. */
        @JvmStatic
        fun start(): Driver {
            // the earlier process dies with its activities: their observers of the app's static caches go too
            last?.let { old -> old.running.reversed().forEach { r -> try { old.end(r) } catch (e: Throwable) { } }; old.running.clear() }
            current?.stop()
            // a new process: the app's in-memory caches start empty (tests share one JVM)
            DashboardCache.clear(); ChallengesCache.clear(); RewardsCache.clear(); ProgramsCache.clear()
            IncentivesAndRewardsFragment.selectedHistoryFilterArguments = MutableLiveData()
            BottomSheetChallengesFilter.categoriesList = ArrayList()
            // the goal wizards' choice of action steps: a wizard's list of steps chooses them again each time it is laid
            // out, also after its finish has cleared them, and the next wizard would post those names' (missing) steps
            CreateGoal.selectedActionGoalNames = null; ImproveFitnessGoalValues.selectedActionGoalNames = null
            ImproveFitnessGoalActivity.isMandatoryGoalAction = true
            val server = StubServer.start()
            current = server
            val driver = Driver(server)
            last = driver
            driver.freshProcess()
            driver.pointAtServer()
            driver.allowPatch()
            driver.online()
            // the app's own services, bound as Android binds them: created, and their onBind binder handed to the caller
            System.setProperty("robolectric.bindRealServices", "true")
            driver.endInfiniteAnimations()
            HealthApps.install()
            Providers.install()
            driver.launch()
            return driver
        }
    }

    /**
     * A new process holds no static state, but Robolectric keeps the app's classes from one test to
     * the next: the secure preferences ESUtility caches from the first context it was given (an
     * earlier test's application) are dropped, so that they are read from this start's application.
     */
    private fun freshProcess() {
        ESUtility::class.java.getDeclaredField("secureHelper").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Android's HttpURLConnection sends PATCH (the app's habit edits use it through Volley's
     * HurlStack); the JDK's refuses any method outside its own list, so the host adds PATCH to it.
     */
    private fun allowPatch() {
        val field = java.net.HttpURLConnection::class.java.getDeclaredField("methods")
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        @Suppress("DEPRECATION")
        val methods = unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field)) as Array<*>
        if ("PATCH" !in methods) {
            @Suppress("DEPRECATION")
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), (methods.map { it as String } + "PATCH").toTypedArray())
        }
    }

    /**
     * The device's network is validated, as WorkManager's network constraint asks on Android 8 and
     * later (Robolectric's has no capabilities): work that needs the network runs (the health uploads).
     */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /**
     * Robolectric draws each frame at once, moving its clock on a frame's time, so an animation
     * without end (a Compose popup watches its position on every frame) never lets the main looper
     * go idle. As under Compose's test rule, such animations end at their start.
     */
    @OptIn(InternalComposeUiApi::class)
    private fun endInfiniteAnimations() {
        val policy = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
                throw kotlinx.coroutines.CancellationException("no endless animation under the host")
        }
        WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(policy) }
    }

    /**
     * Creates the content providers of the manifest, as Android does when the app's process starts
     * (Robolectric does not): androidx.startup's InitializationProvider starts the SDKs this way.
     */
    object Providers {
        @JvmStatic
        fun install() {
            val app: Application = ApplicationProvider.getApplicationContext()
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            for (provider in info.providers.orEmpty()) {
                val cls = try {
                    Class.forName(provider.name)
                } catch (e: ClassNotFoundException) {
                    println("(provider not created, no class ${provider.name})")
                    continue
                }
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(cls as Class<ContentProvider>).create(provider)
            }
        }
    }

    /** The environment setting the app reads its service addresses from. */
    private fun pointAtServer() {
        SettingsPreferences.baseUrl = server.baseUrl()
        with(BaseUrls) { SettingsPreferences.apiUrl = server.baseUrl().getBaseApiUrl() }
        // the chat server of the Pager SDK stand-in (stubs, com.pelsarix.sdk)
        System.setProperty("pager.sdk.url", server.baseUrl() + "/pager-sdk")
        // the Belnovel SDK's platform and Inform API (stubs, HealthHandler)
        System.setProperty("belnovel_api_url", server.baseUrl() + "/belnovel/v1/")
        System.setProperty("belnovel_inform_url", server.baseUrl() + "/belnovel-inform/")
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw IllegalStateException("the manifest names no launcher activity")
        open(intent, null)
        settle()
    }

    /** The activity in front. */
    fun foreground(): Activity? = running.lastOrNull { !it.controller.get().isFinishing }?.controller?.get()

    private fun open(intent: Intent, caller: Activity?) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) {
            println("(not opened, no activity handles $intent)")
            if (caller != null) unanswered += caller to intent
            return
        }
        // As Android does: the app's own activity that its manifest does not declare is not started
        if (intent.component != null && name.startsWith(app.packageName + ".") && app.packageManager.resolveActivity(intent, 0) == null) {
            throw android.content.ActivityNotFoundException("$name is not declared in the manifest")
        }
        val cls = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            println("(not opened, no class $name)")
            return
        }
        if (!Activity::class.java.isAssignableFrom(cls)) return
        background = false
        // CLEAR_TOP: the running activity of the class comes to the front (those above it finish); with
        // SINGLE_TOP it gets the intent in onNewIntent, else it is started anew
        val top = running.indexOfLast { it.controller.get().javaClass == cls && !it.controller.get().isFinishing }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && top >= 0) {
            running.drop(top + 1).forEach { it.controller.get().finish() }
            if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                lifecycle(running[top]) { it.controller.newIntent(intent) }
                return
            }
            running[top].controller.get().finish()
        }
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (intent.flags and newTask == newTask) running.forEach { it.controller.get().finish() }
        // As Android does: the activity in front pauses, the new one starts (and is shown only if
        // it did not finish while starting), then the one behind stops.
        val behind = running.lastOrNull { it.resumed }
        lifecycle(behind) { if (it.resumed) it.controller.pause(); it.resumed = false }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
        val r = Running(controller, caller, intent)
        running += r
        lifecycle(r) {
            // Android resumes no activity that finished on its way there
            controller.create()
            if (!controller.get().isFinishing) {
                controller.start().postCreate(null)
                r.started = true
            }
            if (!controller.get().isFinishing) {
                controller.resume()
                r.resumed = true
                runDue()
            }
            if (!controller.get().isFinishing) controller.visible().topActivityResumed(true)
        }
        lifecycle(behind) { if (it.started) it.controller.stop(); it.started = false }
    }

    private fun lifecycle(r: Running?, step: (Running) -> Unit) {
        if (r == null) return
        try {
            step(r)
        } catch (e: RuntimeException) {
            println("(error in the lifecycle of ${r.controller.get().javaClass.simpleName}: $e)")
        }
    }

    /** Ends an activity: pause, stop and destroy as far as it got. */
    private fun end(r: Running) = lifecycle(r) {
        if (it.resumed) it.controller.pause()
        if (it.started) it.controller.stop()
        it.resumed = false
        it.started = false
        it.controller.destroy()
    }

    /**
     * Runs what is due on the main looper, at most 50 ms of the clock at a time: the host runs each frame at
     * once and moves the clock on by a frame, so a frame loop that never ends (a Compose popup polls its place
     * on screen every frame) never lets idle() return, and would run the clock into the app's idle timeout.
     */
    private fun runDue() {
        val looper = shadowOf(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        while (!looper.isIdle && SystemClock.uptimeMillis() - start < 50) looper.runOneTask()
    }

    /** Runs the main looper, opens started activities and ends finished ones until nothing changes. */
    private fun pump(): Boolean {
        var changed = false
        val looper = shadowOf(Looper.getMainLooper())
        // The clock moves on as real time passes, so that short delays fall due as on a device.
        val now = System.nanoTime()
        ShadowSystemClock.advanceBy(Duration.ofNanos(now - clockMark))
        clockMark = now
        if (!looper.isIdle) {
            runDue()
            // Compose measures and lays out when its view is drawn, which the host doesn't do: as under
            // Compose's test rule, its roots are laid out now (a lazy list's items come into being then)
            composeRoots().forEach { it.measureAndLayoutForTest() }
            changed = true
        }
        if (web.load(webViews())) changed = true
        val shadowApp = shadowOf(app)
        while (true) {
            val caller = foreground()
            val forResult = caller?.let { shadowOf(it).nextStartedActivityForResult } ?: break
            if (!launched.add(forResult.intent)) { launched.remove(forResult.intent); continue }
            changed = true
            // the system's permission prompt shows over the app until the user answers it (the permission step)
            if (forResult.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                prompts += caller to forResult.intent
                continue
            }
            open(forResult.intent, if (forResult.requestCode >= 0) caller else null)
        }
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            if (!launched.add(intent)) { launched.remove(intent); continue }
            open(intent, null)
            changed = true
        }
        for (r in running.toList()) {
            val activity = r.controller.get()
            if (activity.isFinishing) {
                running.remove(r)
                end(r)
                if (r.caller != null && r.request != null && !r.caller.isFinishing) {
                    val shadow = shadowOf(activity)
                    shadowOf(r.caller).receiveResult(r.request, shadow.resultCode, shadow.resultIntent)
                }
                changed = true
            }
        }
        // the activity that is in front again resumes
        lifecycle(running.lastOrNull()?.takeIf { !background && !it.resumed && !it.controller.get().isFinishing }) {
            if (!it.started) it.controller.restart()
            it.started = true
            if (!it.controller.get().isFinishing) {
                it.controller.resume().topActivityResumed(true)
                it.resumed = true
            }
            changed = true
        }
        return changed
    }

    /**
     * Answers the outside app the app started last for a result (the gallery's pick) with the image file, as
     * a user choosing it there does, and so each one that this answer starts (the crop of the picked image).
     */
    fun pick(file: File) {
        if (!file.isFile) throw AssertionError("no image file $file")
        settle()
        var request = unanswered.removeLastOrNull() ?: throw AssertionError("no outside app waits for an image\n" + screen())
        while (true) {
            val before = unanswered.size
            shadowOf(request.first).receiveResult(request.second, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
            settle()
            request = if (unanswered.size > before) unanswered.removeLastOrNull() ?: break else break
        }
    }

    /**
     * Answers the last permission prompt as its Allow or Don't allow button does: the permissions are
     * granted or denied, and the app that asked gets the answer in its result callback.
     */
    fun permission(allow: Boolean) {
        settle()
        val (caller, request) = prompts.removeLastOrNull() ?: throw AssertionError("no permission prompt\n" + screen())
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        settle()
    }

    /** The one-time code the stand-in server sent last (it prints each it sends), for which a type step's {code} stands. */
    private fun sentCode(): String = server.store.collection("one_time_codes").lastOrNull()?.asJsonObject?.get("code")?.asString
        ?: throw AssertionError("the server sent no code")

    /** Prints the requests the stand-in server received since the last call: method, path and body (on one line, a long one cut). */
    fun requests() {
        val received = server.received()
        for (r in received.drop(requestsShown)) {
            val body = r.body.replace(Regex("\\s*\\n\\s*"), " ")
            println("   $r " + if (body.length > 500) body.take(500) + "... (${body.length} characters)" else body)
        }
        if (received.size == requestsShown) println("   (no requests)")
        requestsShown = received.size
    }

    /** Lets the main looper, background work and the network settle. */
    fun settle(maxMillis: Long = 15000) {
        val end = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            if (pump()) quietSince = System.currentTimeMillis()
            if (System.currentTimeMillis() - quietSince > 800) break
            Thread.sleep(25)
        }
    }

    private fun roots(): List<View> {
        val dialogs = dialogs().mapNotNull { it.window?.decorView }
        val activity = foreground()?.window?.decorView
        return popups() + dialogs.reversed() + listOfNotNull(activity)
    }

    /** Popups (a Compose dropdown menu's items, a PopupWindow's menu) are windows of their own, neither dialog nor activity. */
    private fun popups(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { (it.javaClass.name.endsWith("PopupLayout") || it.javaClass.name.endsWith("PopupDecorView")) && it.isAttachedToWindow }.reversed()
    }

    private fun idOf(name: String): Int {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return if (id != 0) id else app.resources.getIdentifier(name, "id", "android")
    }

    private fun findById(name: String): View? {
        val id = idOf(name)
        if (id == 0) return null
        return roots().firstNotNullOfOrNull { root -> inFrontFirst(all(root).filter { it.id == id && it.isShown }) ?: root.findViewById(id) }
    }

    /** The first of the views that stands on the page in front (see [inFront]), else the first. */
    private fun inFrontFirst(views: List<View>): View? = views.firstOrNull { inFront(it) } ?: views.firstOrNull()

    /** Whether the view stands on the page in front of each ViewPager that holds it, as a finger finds it: pages may repeat a layout's ids. */
    private fun inFront(view: View): Boolean = generateSequence(view) { it.parent as? View }.zipWithNext().all { (page, pager) ->
        pager !is ViewPager || (page.layoutParams as ViewPager.LayoutParams).isDecor
            || Math.round((page.left - pager.paddingLeft).toFloat() / (pager.width - pager.paddingLeft - pager.paddingRight + pager.pageMargin)) == pager.currentItem
    }

    private fun all(root: View): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun webViews(): List<WebView> = roots().flatMap { all(it) }.filterIsInstance<WebView>().filter { it.isShown }

    private fun composeRoots(): List<RootForTest> = roots().flatMap { all(it) }.filterIsInstance<RootForTest>()

    /** Every Compose node shown, for actions the taps don't cover (typing into a text field). */
    fun composeNodes(): List<SemanticsNode> = composeRoots().flatMap { semantics(it.semanticsOwner.rootSemanticsNode) }

    private fun semantics(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semantics(it) }

    private fun nodeText(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() }
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.takeIf { it.isNotBlank() }

    /** Taps a view by its id name, or the view or Compose node that shows the text; a control that stays disabled is not clicked. */
    fun tap(target: String) {
        val find = { if (target.startsWith("\"")) findByText(target.trim('"')) else findById(target) }
        // what takes the touch: the view or the first clickable one that holds it (a row of a list view: the row)
        val taker = { view: View -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> } ?: view }
        var view = find()
        // a disabled view takes no tap on a device: wait while the screen is busy (a call in flight)
        val end = System.currentTimeMillis() + 10000
        while (view != null && !taker(view).isEnabled && System.currentTimeMillis() < end) {
            pump()
            Thread.sleep(25)
            view = find()
        }
        if (view != null) {
            val v = taker(view)
            val list = v.parent as? AdapterView<*>
            if (!v.isEnabled) {
                println("($target is disabled: not tapped)")
            } else if (!v.isClickable && list != null) {
                // a row of a list view: the list's item click, as a touch on the row gives
                val position = list.getPositionForView(v)
                list.performItemClick(v, position, list.getItemIdAtPosition(position))
            } else {
                v.performClick()
            }
        } else {
            val text = target.trim('"')
            // a link or button of a web view's page
            if (web.tap(webViews(), text)) return settle()
            // the first node that shows the text and can be tapped (itself or what holds it)
            val find = { composeRoots().flatMap { semantics(it.semanticsOwner.rootSemanticsNode) }.filter { nodeText(it)?.trim().equals(text, ignoreCase = true) } }
            val clickable = { nodes: List<SemanticsNode> -> nodes.firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } } }
            var nodes = find()
            // a list's items may come a frame after the list: wait a little while the screen is still laid out
            val until = System.currentTimeMillis() + 3000
            while (nodes.isEmpty() && System.currentTimeMillis() < until) {
                pump()
                Thread.sleep(25)
                nodes = find()
            }
            if (nodes.isEmpty()) throw AssertionError("nothing to tap: $target\n" + screen())
            var node = clickable(nodes) ?: throw AssertionError("$target can't be tapped\n" + screen())
            // a disabled control takes no tap: wait while the screen is busy, as for a view
            while (SemanticsProperties.Disabled in node.config && System.currentTimeMillis() < end) {
                pump()
                Thread.sleep(25)
                node = clickable(find()) ?: break
            }
            if (SemanticsProperties.Disabled in node.config) println("($target is disabled: not tapped)")
            else (node.config[SemanticsActions.OnClick].action ?: throw AssertionError("$target can't be tapped\n" + screen())).invoke()
        }
        settle()
    }

    /**
     * Touches the rating bar's star n (from 1) as a finger does, three quarters across the star (a
     * bar in steps of half a star gives the whole star).
     */
    fun tapStar(target: String, n: Int) {
        val bar = findById(target) as? RatingBar ?: throw AssertionError("no rating bar $target\n" + screen())
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (n - 0.25f) / bar.numStars
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
        settle()
    }

    /**
     * Taps the switch, checkbox or radio button of the Compose row that shows the text: the one just
     * ahead of the text on its line (a control before its label), else the first switch or checkbox after it.
     */
    fun toggle(text: String) {
        val nodes = composeRoots().map { semantics(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { list -> list.any { nodeText(it)?.trim().equals(text.trim('"'), ignoreCase = true) } }
            ?: throw AssertionError("no text $text\n" + screen())
        val index = nodes.indexOfFirst { nodeText(it)?.trim().equals(text.trim('"'), ignoreCase = true) }
        // the line of a node, scrolled out of sight or not
        val line = { node: SemanticsNode -> node.positionInRoot.y.let { it..it + node.size.height } }
        val switch = nodes.getOrNull(index - 1)?.takeIf {
            (it.config.getOrNull(SemanticsProperties.ToggleableState) != null || it.config.getOrNull(SemanticsProperties.Selected) != null)
                && line(it).start < line(nodes[index]).endInclusive && line(it).endInclusive > line(nodes[index]).start
        } ?: nodes.drop(index).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val action = switch?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("no switch by $text\n" + screen())
        action.invoke()
        settle()
    }

    /**
     * Touches the words inside a Compose text, as a finger does on a link within it (the test
     * needs native graphics, @GraphicsMode(NATIVE), for the text's real layout).
     */
    fun tapLink(words: String) {
        val target = words.trim('"')
        for (root in composeRoots()) {
            val node = semantics(root.semanticsOwner.rootSemanticsNode)
                .firstOrNull { nodeText(it)?.contains(target) == true } ?: continue
            val layouts = mutableListOf<TextLayoutResult>()
            node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
            val layout = layouts.firstOrNull() ?: throw AssertionError("$words has no text layout\n" + screen())
            val box = layout.getBoundingBox(nodeText(node)!!.indexOf(target) + target.length / 2)
            val x = node.positionInRoot.x + box.center.x
            val y = node.positionInRoot.y + box.center.y
            val time = android.os.SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            }
            settle()
            return
        }
        throw AssertionError("no text with $words\n" + screen())
    }


    /** The shown view with the text, else the shown view described so (an icon, a tab whose label is hidden). */
    private fun findByText(text: String): View? = roots().firstNotNullOfOrNull { root ->
        inFrontFirst(all(root).filter { it is TextView && it.isShown && it.text.toString().trim().equals(text, ignoreCase = true) })
    } ?: roots().firstNotNullOfOrNull { root ->
        inFrontFirst(all(root).filter { it.isShown && it.contentDescription?.toString()?.trim().equals(text, ignoreCase = true) })
    }

    /** Types text into the field with the id name, or into the Compose or view field that shows the text (its placeholder) or follows it. */
    fun type(target: String, text: String) {
        if (target.startsWith("\"")) {
            val nodes = composeRoots().flatMap { semantics(it.semanticsOwner.rootSemanticsNode) }
            val shown = nodes.filter { nodeText(it)?.trim().equals(target.trim('"'), ignoreCase = true) }
            // the field that shows the text, else a field after it (a title above the field)
            val action = (shown.firstNotNullOfOrNull { node ->
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText) }
            } ?: shown.firstOrNull()?.let { first ->
                // where titles stand in a row above their fields, the first field after the title that is still empty
                val after = nodes.drop(nodes.indexOf(first)).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
                (after.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() } ?: after.firstOrNull())?.config?.get(SemanticsActions.SetText)
            })
                ?.action
            if (action != null) {
                action.invoke(AnnotatedString(text))
                return settle()
            }
        }
        // a view field by the text it shows or its hint, else the first field after the text (a label above or beside it); where labels repeat, the first still empty
        val views = if (target.startsWith("\"")) roots().flatMap { all(it) }.filter { it.isShown } else emptyList()
        val labelled = views.mapIndexedNotNull { i, v ->
            val label = if (v is EditText && v.text.isEmpty()) v.hint else (v as? TextView)?.text
            if (label?.toString()?.trim().equals(target.trim('"'), ignoreCase = true)) views.drop(i).firstOrNull { it is EditText } else null
        }
        val view = (if (target.startsWith("\"")) labelled.firstOrNull { (it as EditText).text.isEmpty() } ?: labelled.firstOrNull() else findById(target))
            ?: throw AssertionError("no field $target\n" + screen())
        if (view is EditText) {
            view.requestFocus()
            view.setText(text)
        } else {
            val field = all(view).filterIsInstance<EditText>().firstOrNull()
                ?: throw AssertionError("$target is no text field\n" + screen())
            field.setText(text)
        }
        settle()
    }

    /** Presses the keyboard's action key in the field with the id name: its editor action (Search, Done, Next), or a new line where it has none. */
    fun enter(target: String) {
        val view = findById(target) ?: throw AssertionError("no field $target\n" + screen())
        val field = view as? EditText ?: all(view).filterIsInstance<EditText>().firstOrNull() ?: throw AssertionError("$target is no text field\n" + screen())
        field.requestFocus()
        // the keyboard learns the field's action key as a device's does, when it connects to the field
        val info = EditorInfo()
        val keyboard = field.onCreateInputConnection(info) ?: throw AssertionError("$target takes no typing\n" + screen())
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) keyboard.commitText("\n", 1)
        else keyboard.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        settle()
    }

    /** Scrolls the list (a RecyclerView) with the id name to its item at the position, or brings a pager to its page, as a swipe does. */
    fun scroll(target: String, position: Int) {
        when (val view = findById(target)) {
            is androidx.recyclerview.widget.RecyclerView -> view.scrollToPosition(position)
            is ViewPager -> view.setCurrentItem(position, false)
            is ViewPager2 -> view.setCurrentItem(position, false)
            else -> throw AssertionError("no list or pager $target\n" + screen())
        }
        settle()
    }

    fun back() {
        val activity = foreground() ?: return
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
        settle()
    }

    /** Leaves the app as the Home key does: its activities stop and its process is in the background. */
    fun home() {
        for (r in running) {
            lifecycle(r) {
                if (it.resumed) it.controller.pause()
                if (it.started) it.controller.stop()
                it.resumed = false
                it.started = false
            }
        }
        background = true
        setProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
    }

    /** Comes back to the app left with home, as the recent apps screen does: the activity in front starts and resumes again. */
    fun returnToApp() {
        background = false
        setProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        settle()
    }

    private fun setProcessImportance(importance: Int) {
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null)
        process.importance = importance
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    /**
     * Delivers a push message to the app's registered Firebase messaging service, as Google Play
     * services would; [data] is the message's data, a JSON object of strings.
     */
    fun push(data: String) {
        val values = JsonParser.parseString(data).asJsonObject.entrySet().associate { (k, v) -> k to v.asString }
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.resolveService(intent, 0)?.serviceInfo?.name
            ?: throw AssertionError("the manifest names no messaging service")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()
        val task = ActivityManager.RunningTaskInfo() // the system's task list: the activity in front on top
        task.topActivity = foreground()?.componentName
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOfNotNull(task.takeIf { it.topActivity != null }))
        (service as FirebaseMessagingService).onMessageReceived(RemoteMessage(null, values, null))
        settle()
    }

    /** Taps the posted notification with the id, as the notification shade would. */
    fun tapNotification(id: Int) {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = manager.getNotification(id) ?: throw AssertionError("no notification $id")
        setProcessImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        open(shadowOf(notification.contentIntent).savedIntent, null)
        settle()
    }

    /** Moves the clock on, running what falls due. */
    fun advance(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    /** Stops the app and starts it again, keeping its stored data. */
    fun restart() {
        running.reversed().forEach { end(it) }
        running.clear()
        background = false
        shadowOf(app).clearNextStartedActivities()
        ShadowDialog.reset()
        app.onCreate()
        launch()
    }

    /** The visible texts of the screen in front, with their view id names. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        for (root in roots()) {
            for (v in all(root)) {
                if (v !is TextView || !v.isShown) continue
                val text = v.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: (v as? EditText)?.hint?.let { "(hint) $it" } ?: continue
                val id = if (v.id != View.NO_ID) try {
                    app.resources.getResourceEntryName(v.id)
                } catch (e: Exception) {
                    null
                } else null
                out += (if (id != null) "[$id] " else "") + text.replace('\n', ' ')
            }
        }
        for (view in webViews()) {
            val id = if (view.id != View.NO_ID) "[" + app.resources.getResourceEntryName(view.id) + "] " else ""
            web.controls(view).forEach { out += id + (if (it.form == null) "(link) " else "(button) ") + it.text }
        }
        for (root in composeRoots()) {
            for (node in semantics(root.semanticsOwner.rootSemanticsNode)) {
                nodeText(node)?.let { out += it.replace('\n', ' ') }
            }
        }
        return out
    }

    /** What the screen shows, as the launcher prints it. */
    fun screen(): String {
        val sb = StringBuilder()
        sb.append("== ").append(foreground()?.javaClass?.name ?: "(no activity)").append('\n')
        dialogs().forEach { sb.append("   dialog: ").append(it.javaClass.simpleName).append('\n') }
        prompts.filter { it.first === foreground() }.forEach {
            sb.append("   permission prompt: ").append(it.second.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString()).append(" (Allow / Don't allow)\n")
        }
        texts().forEach { sb.append("   ").append(it).append('\n') }
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast.hashCode().toString() != lastToast) {
            lastToast = toast.hashCode().toString()
            val text = ShadowToast.getTextOfLatestToast()
                ?: toast.view?.let { all(it).filterIsInstance<TextView>().joinToString(" ") { t -> t.text } }
            sb.append("   toast: ").append(text).append('\n')
        }
        return sb.toString()
    }

    /** Draws the screen in front to a PNG file; false where the graphics can't draw. */
    fun snapshot(file: File): Boolean {
        val view = foreground()?.window?.decorView ?: return false
        return try {
            val w = view.width.coerceAtLeast(1)
            val h = view.height.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            dialogs().forEach { d -> d.window?.decorView?.draw(Canvas(bitmap)) }
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Throwable) {
            false
        }
    }

    /** Applies one step of a steps file: a quoted text ("Team name") is one argument. */
    fun step(line: String) {
        val args = Regex("\"[^\"]*\"|\\S+").findAll(line.trim()).toList()
        val parts = args.map { it.value }
        // what follows the argument i: the rest of the line, a text that may hold spaces
        val rest = { i: Int -> line.trim().substring(args[i].range.last + 1).trim() }
        when (parts[0]) {
            "tap" -> if (parts.size == 3 && !parts[1].startsWith("\"") && parts[2].toIntOrNull() != null) tapStar(parts[1], parts[2].toInt()) else tap(rest(0))
            "type" -> type(parts[1], (if (parts.size == 3) parts[2].removeSurrounding("\"") else rest(1)).let { if ("{code}" in it) it.replace("{code}", sentCode()) else it })
            "enter" -> enter(parts[1])
            "back" -> back()
            "scroll" -> scroll(parts[1], parts[2].toInt())
            "wait" -> settle(30000)
            "restart" -> restart()
            "reading" -> HealthApps.reading(line.trim().substringAfter(' ').trim())
            "advance" -> advance(parts[1].toLong())
            "home" -> home()
            "return" -> returnToApp()
            "toggle" -> toggle(rest(0))
            "link" -> tapLink(rest(0))
            "push" -> push(rest(0))
            "notification" -> tapNotification(parts[1].toInt())
            "pick" -> pick(File(stepsFolder, rest(0).trim('"')))
            "requests" -> requests()
            "permission" -> permission(when (parts[1]) { "allow" -> true; "deny" -> false; else -> throw IllegalArgumentException("unknown step: $line") })
            else -> throw IllegalArgumentException("unknown step: $line")
        }
    }

    /** The shown dialogs of the activity in front (and those of no activity). */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { d ->
        var context = d.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        d.isShowing && (context !is Activity || context === foreground())
    }
}
