package com.drasatia.alwayson.launcher

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.WeakHashMap
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The web views' part of the host, which Robolectric's WebView lacks: each web view's page is
 * fetched from the stand-in server when the app loads its address, and its links and buttons act
 * as on a device. A navigation the page starts (a link, a form's redirect) goes to the web view's
 * client first (shouldOverrideUrlLoading) and is loaded when the client does not take it.
 */
internal class WebPages(private val server: StubServer) {
    /** A link (href) or a form's submit button (form) on a page. */
    class Control(val text: String, val href: String?, val form: Form?)
    class Form(val action: String, val method: String, val fields: String)
    private class Page(val loaded: String?, val controls: List<Control>)

    private val pages = WeakHashMap<WebView, Page>()

    /** Loads the page of each web view whose address changed, as the web view does; true where one was loaded. */
    fun load(views: List<WebView>): Boolean {
        var changed = false
        for (view in views) {
            val address = shadowOf(view).lastLoadedUrl
            if (pages.containsKey(view) && pages[view]!!.loaded == address) continue
            pages[view] = Page(address, emptyList())
            if (address == null || !address.startsWith(server.baseUrl())) continue
            request(view, "GET", address, null)
            changed = true
        }
        return changed
    }

    /** The links and buttons of the web view's page. */
    fun controls(view: WebView): List<Control> = pages[view]?.controls.orEmpty()

    /** Follows the link or submits the form of the button that shows the text, on the first page that has one; false where none does. */
    fun tap(views: List<WebView>, text: String): Boolean {
        for (view in views) {
            val control = controls(view).firstOrNull { it.text.equals(text, ignoreCase = true) } ?: continue
            val form = control.form
            when {
                form == null -> navigate(view, control.href!!, false)
                form.method == "post" -> request(view, "POST", form.action, form.fields)
                else -> navigate(view, form.action.substringBefore('?') + "?" + form.fields, false)
            }
            return true
        }
        return false
    }

    /** A navigation the page started: the client may take it, else the web view loads the address. */
    private fun navigate(view: WebView, address: String, redirect: Boolean) {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(address)
            override fun isForMainFrame() = true
            override fun isRedirect() = redirect
            override fun hasGesture() = !redirect
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (shadowOf(view).webViewClient?.shouldOverrideUrlLoading(view, request) != true) view.loadUrl(address)
    }

    /** Sends the request of the page's address; a redirect is a navigation, a page is shown with the client told of its load. */
    private fun request(view: WebView, method: String, address: String, body: String?) {
        val connection = URL(address).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = method
        shadowOf(view).lastAdditionalHttpHeaders?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        CookieManager.getInstance().getCookie(address)?.let { connection.setRequestProperty("Cookie", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        if (connection.responseCode in 300..399) {
            val location = connection.getHeaderField("Location")
            connection.disconnect()
            return navigate(view, URI(address).resolve(location).toString(), true)
        }
        val html = try {
            (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
        } finally {
            connection.disconnect()
        }
        pages[view] = Page(shadowOf(view).lastLoadedUrl, parse(address, html))
        val client = shadowOf(view).webViewClient ?: return
        client.onPageStarted(view, address, null)
        client.onPageFinished(view, address)
    }

    /** The page's links and its forms' submit buttons, with their addresses made whole. */
    private fun parse(address: String, html: String): List<Control> {
        val resolve = { href: String -> if (href.isEmpty()) address else URI(address).resolve(href).toString() }
        val attr = { tag: String, name: String -> Regex("\\b$name\\s*=\\s*\"([^\"]*)\"", RegexOption.IGNORE_CASE).find(tag)?.groupValues?.get(1)?.replace("&amp;", "&") }
        val text = { inner: String -> inner.replace(Regex("<[^>]*>"), "").replace("&amp;", "&").trim() }
        val controls = mutableListOf<Control>()
        for (part in Regex("<form\\b([^>]*)>(.*?)</form>|<a\\b([^>]*)>(.*?)</a>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).findAll(html)) {
            val (formTag, inner, linkTag, linkText) = part.destructured
            if (part.value.startsWith("<a", ignoreCase = true)) {
                attr(linkTag, "href")?.let { controls += Control(text(linkText), resolve(it), null) }
                continue
            }
            Regex("<a\\b([^>]*)>(.*?)</a>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).findAll(inner)
                .forEach { link -> attr(link.groupValues[1], "href")?.let { controls += Control(text(link.groupValues[2]), resolve(it), null) } }
            val fields = Regex("<input\\b[^>]*>", RegexOption.IGNORE_CASE).findAll(inner).map { it.value }
                .filter { attr(it, "name") != null && attr(it, "type")?.lowercase() != "submit" }
                .joinToString("&") { Uri.encode(attr(it, "name")) + "=" + Uri.encode(attr(it, "value").orEmpty()) }
            val form = Form(resolve(attr(formTag, "action").orEmpty()), attr(formTag, "method")?.lowercase() ?: "get", fields)
            Regex("<button\\b[^>]*>(.*?)</button>|<input\\b[^>]*type\\s*=\\s*\"submit\"[^>]*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).findAll(inner)
                .forEach { controls += Control(if (it.value.startsWith("<button", true)) text(it.groupValues[1]) else attr(it.value, "value").orEmpty(), null, form) }
        }
        return controls
    }
}
