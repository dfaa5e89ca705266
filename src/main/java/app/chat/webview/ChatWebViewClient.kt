/*
 * Runs the chat page's load cycle on the shared ChatWebController. onPageStarted records the
 * target in redirectTracker, and onPageCommitVisible and onPageFinished act only while the view
 * still shows that URL. onReceivedError marks the load failed, sets retryingFlow and schedules
 * retryReloadTask. Without a network, main-frame requests for a chat path on allowed https hosts
 * are served from the offline shell file, and main-frame links that are kept out go to the
 * bridge's openUrl. After a chat page finishes, bridgingShim is injected with the session id and
 * pending chat, call and payment work is delivered. A later good load clears the retry state and
 * unregisters the network callback.
 */
package app.chat.webview

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.group_ib.sdk.w0_2
import hosts.isAllowed
import java.io.ByteArrayInputStream
import java.util.Locale
import org.json.JSONObject

/** Chat page client: injects the viewport/download bridge, serves the offline shell and tracks load errors. */
class ChatWebViewClient(internal val controller: ChatWebController) : WebViewClient() {
    /**
     * Every navigation start marks the page loading and the requested load started, so
     * onPageCommitVisible and onPageFinished act only for the URL recorded here. pageReady stays false until
     * onPageFinished injects the bridge again.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        with(controller) {
            redirectTracker.currentUrl = url
            redirectTracker.pageLoading = true
            redirectTracker.loadRequested = false
            pageReady = false
            loadFailed = false
            // The page-start listener is posted to the app handler instead of being called directly
            // from this WebView callback.
            webBridge.mainHandler.post { webBridge.pageStartListener?.invoke() }
            // Without a network the cache is tried first, so a cached copy of the page can still
            // load offline.
            view.settings.cacheMode =
                if (isNetworkAvailable()) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? = request.run {
        // Only main-frame https requests to an allowed host whose path ends in "/chat" qualify.
        // For example, "/app/chat" matches but "/chat/1" does not.
        if (isForMainFrame && url.run { scheme == "https" && isAllowed(host) && path?.endsWith("/chat") == true }) {
            // The expression is null when the device is online, when the shell file is missing or
            // empty, or when reading it throws, and a null result lets WebView fetch the page
            // normally.
            controller.takeIf { !it.isNetworkAvailable() }?.getOfflineShellFile()
                ?.takeIf { file -> file.exists() && file.length() != 0L }
                ?.runCatching { WebResourceResponse("text/html", "utf-8", ByteArrayInputStream(readBytes())) }?.getOrNull()
        } else null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = request.run {
        val urlData = url
        val scheme = urlData.scheme?.lowercase(Locale.ROOT)
        when {
            // Main-frame https links to allowed hosts stay in this WebView.
            isForMainFrame && scheme == "https" && isAllowed(urlData.host) -> false
            // Other main-frame links whose scheme is not in IGNORED_SCHEMES are passed to openUrl,
            // and returning true stops them loading here. Subframe loads and ignored schemes fall
            // through to false.
            isForMainFrame && scheme !in ChatWebController.IGNORED_SCHEMES -> true.also { controller.webBridge.openUrl(urlData) }
            else -> false
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors on subresources or frames never change the load state.
        if (!request.isForMainFrame) return
        val failingUrl = request.url.toString()
        val tracker = controller.redirectTracker
        // A failure counts only for the tracked URL, or for the view's current URL once the
        // requested load has started. Other main-frame errors are ignored.
        val isTrackedLoad = failingUrl == tracker.currentUrl || !tracker.loadRequested && failingUrl == view.url
        if (!isTrackedLoad) return
        tracker.currentUrl = failingUrl
        tracker.pageLoading = false
        tracker.loadRequested = false
        tracker.result = null
        controller.loadFailed = true
        controller.retryingFlow.value = true
        // The callback is registered at most once. It is stored only when registration succeeds,
        // so a failed registration is tried again on the next error.
        if (controller.networkCallback == null) {
            val connectivityManager = controller.appContext.getSystemService(ConnectivityManager::class.java)
            if (connectivityManager != null) {
                val networkCallback = w0_2(controller, 1)
                val registerError = runCatching {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback)
                }.exceptionOrNull()
                if (registerError == null) controller.networkCallback = networkCallback
            }
        }
        // retryPending makes repeated errors schedule retryReloadTask only once, 5 s later.
        if (controller.retryPending) return
        controller.retryPending = true
        controller.mainHandler.postDelayed(controller.retryReloadTask, 5000L)
    }

    override fun onPageCommitVisible(view: WebView, url: String?) {
        val tracker = controller.redirectTracker
        val viewUrl = view.url
        // While a started page is loading, the committed URL replaces currentUrl so that
        // onPageFinished can still match it.
        if (!tracker.loadRequested && tracker.pageLoading && url != null && url == viewUrl) tracker.currentUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        val controller = controller
        val tracker = controller.redirectTracker
        val viewUrl = view.url
        // A finish event is ignored while a requested load is pending, or when its URL differs
        // from either the tracked URL or the view's current URL. One case is a redirect source
        // that finishes after the view has moved on.
        if (tracker.loadRequested || url == null || url != tracker.currentUrl || url != viewUrl) return
        tracker.pageLoading = false
        tracker.result = null
        // After a failed load the controller keeps the retrying state and the network callback
        // until a new load clears loadFailed in onPageStarted.
        if (controller.loadFailed) return
        // On recovery after an error, the pending refresh is cancelled and retryPending is reset, so
        // a later error can schedule a refresh again. The network callback is also dropped.
        if (controller.retryingFlow.value) {
            controller.retryingFlow.value = false
            controller.mainHandler.removeCallbacks(controller.retryReloadTask)
            controller.retryPending = false
            controller.networkCallback?.let { callback ->
                controller.networkCallback = null
                controller.appContext.getSystemService(ConnectivityManager::class.java)?.let { connectivityManager ->
                    runCatching { connectivityManager.unregisterNetworkCallback(callback) }
                }
            }
        }
        // When tryLoadUrl returns true, the rest of the setup for this page is skipped.
        if (controller.tryLoadUrl()) return
        val pageUri = Uri.parse(url)
        // Only "/chat" or paths under "/chat/" on the expected https host get the bridge. Any
        // other page marks the page not ready and no chat open.
        if (pageUri.scheme != "https" || pageUri.host != "web.messenger.example" ||
            pageUri.path != "/chat" && !pageUri.path.orEmpty().startsWith("/chat/")
        ) {
            controller.pageReady = false
            controller.chatOpenFlow.value = false
            return
        }
        controller.pageReady = true
        // The placeholder is replaced by the JSON-quoted session id, so the script's downloadToken
        // becomes a valid JavaScript string literal whatever characters the id holds.
        view.evaluateJavascript(
            bridgingShim.replace(
                oldValue = "__VALBENEX_DOWNLOAD_TOKEN__",
                newValue = JSONObject.quote(controller.sessionId),
            ),
            null,
        )
        // A chat requested before the page was ready is opened now and then cleared, so it opens
        // only once.
        controller.pendingChatId?.also { chatId ->
            controller.openChat(chatId)
            controller.pendingChatId = null
        }
        controller.evaluatePendingCall()
        // pendingPaymentResult is posted on every chat page finish because it is not cleared here.
        controller.pendingPaymentResult?.let(controller::postPaymentResult)
        if (!controller.isNetworkAvailable()) return
        // Refresh at most once every ten minutes
        val now = System.currentTimeMillis()
        // If the last refresh ran at time t, a finish at t plus 5 minutes is skipped and one at t
        // plus 11 minutes refreshes. The timestamp is stored before the thread starts, so a second
        // finish right after does not start another refresh.
        if (now - controller.lastShellRefreshTime < 600_000L) return
        controller.lastShellRefreshTime = now
        // The refresh runs on a separate thread so that onPageFinished returns without waiting for
        // it.
        Thread { controller.refreshOfflineShell() }.start()
    }

    internal companion object {
        /**
         * The script converts vh and vw lengths in stylesheets and inline styles to pixels based
         * on the current window size. For example, 50vh at an innerHeight of 800 becomes 400.00px.
         * It also pins the height of html and body, and repeats this at 150 ms, at 600 ms and
         * after each resize. The __androidWrapped guard installs the rest once per page: blob: and
         * data: download links are fetched in JavaScript and sent to AndroidChatBridge in 192 KB
         * base64 chunks under the token, and openChat and backToChats are wrapped to report the
         * chat-open state.
         */
        val bridgingShim = """
(function(){
  try { document.documentElement.classList.add('wv-lite'); } catch(e){}

  function conv(str){
    var H=window.innerHeight, W=window.innerWidth;
    return String(str)
      .replace(/(-?\d*\.?\d+)(?:d|s|l)?vh\b/g, function(_,n){ return (parseFloat(n)*H/100).toFixed(2)+'px'; })
      .replace(/(-?\d*\.?\d+)vw\b/g, function(_,n){ return (parseFloat(n)*W/100).toFixed(2)+'px'; });
  }
  var VHVW=/(?:d|s|l)?vh\b|vw\b/;
  function collect(rules){
    var out='';
    for(var i=0;i<rules.length;i++){
      var r=rules[i];
      try{
        if(r.type===1 && r.cssText && VHVW.test(r.cssText)){
          out += r.cssText + '\n';
        } else if(r.type===4 && VHVW.test(r.cssText)){
          out += '@media ' + r.media.mediaText + '{' + collect(r.cssRules) + '}\n';
        }
      }catch(e){}
    }
    return out;
  }
  var vhRaw=null, vhLen=-1;
  function recollect(){
    var raw='';
    for(var i=0;i<document.styleSheets.length;i++){
      var rules=null; try{ rules=document.styleSheets[i].cssRules; }catch(e){ continue; }
      if(rules){ try{ raw += collect(rules); }catch(e){} }
    }
    vhRaw=raw; vhLen=document.styleSheets.length;
  }
  function fixSheets(){
    if(vhRaw===null || document.styleSheets.length!==vhLen) recollect();
    var st=document.getElementById('__android_vh_sheet');
    if(!st){ st=document.createElement('style'); st.id='__android_vh_sheet'; (document.head||document.documentElement).appendChild(st); }
    st.textContent=conv(vhRaw);
  }
  function fixInline(){
    var els=document.querySelectorAll('[style*="vh"],[style*="vw"]');
    for(var i=0;i<els.length;i++){
      var el=els[i];
      var orig=el.getAttribute('data-vhorig');
      if(orig===null){
        orig=el.getAttribute('style')||'';
        if(!/(?:d|s|l)?vh\b|vw\b/.test(orig)) continue;
        el.setAttribute('data-vhorig', orig);
      }
      el.setAttribute('style', conv(orig));
    }
  }
  function fixH(){
    var H=window.innerHeight;
    if(H>0){
      document.documentElement.style.setProperty('height', H+'px', 'important');
      document.body.style.setProperty('height', H+'px', 'important');
    }
  }
  function applyAll(){ try{fixH();}catch(e){} try{fixSheets();}catch(e){} try{fixInline();}catch(e){} }
  applyAll(); setTimeout(applyAll,150); setTimeout(applyAll,600);

  if(window.__androidWrapped) return;
  window.__androidWrapped = true;

  // DownloadManager не умеет читать blob:/data:, потому что эти URL живут
  // только в JS-контексте страницы. Передаём данные нативу небольшими чанками:
  // так QR сохраняется в галерею, а большой файл не раздувает память целиком.
  var downloadSeq=0;
  var downloadToken=__VALBENEX_DOWNLOAD_TOKEN__;
  window.__valbenexSaveDownload=function(url, fileName){
    try{
      fetch(url).then(function(response){ return response.blob(); }).then(function(blob){
        var id=Date.now().toString(36)+'-'+(++downloadSeq).toString(36);
        var name=fileName||'';
        if(!AndroidChatBridge.beginDownload(downloadToken,id,name,blob.type||'',blob.size)) return;
        var offset=0, chunkSize=192*1024;
        function fail(){ try{AndroidChatBridge.cancelDownload(downloadToken,id);}catch(e){} }
        function next(){
          if(offset>=blob.size){
            try{AndroidChatBridge.finishDownload(downloadToken,id);}catch(e){fail();}
            return;
          }
          var end=Math.min(offset+chunkSize,blob.size);
          var reader=new FileReader();
          reader.onerror=fail;
          reader.onload=function(){
            try{
              var encoded=String(reader.result||'');
              var comma=encoded.indexOf(',');
              if(comma<0 || !AndroidChatBridge.appendDownloadChunk(downloadToken,id,encoded.slice(comma+1))){
                fail(); return;
              }
              offset=end; next();
            }catch(e){ fail(); }
          };
          reader.readAsDataURL(blob.slice(offset,end));
        }
        next();
      }).catch(function(){});
    }catch(e){}
  };
  document.addEventListener('click',function(event){
    var anchor=event.target;
    while(anchor && anchor.tagName!=='A') anchor=anchor.parentElement;
    if(!anchor || !anchor.hasAttribute('download')) return;
    var href=anchor.href||'';
    if(!/^(blob:|data:)/i.test(href)) return;
    event.preventDefault();
    event.stopImmediatePropagation();
    window.__valbenexSaveDownload(href,anchor.getAttribute('download')||'');
  },true);

  var rafPending=false, settleTimer=null;
  var raf=window.requestAnimationFrame||function(f){return setTimeout(f,16);};
  function scheduleApply(){
    if(!rafPending){
      rafPending=true;
      raf(function(){ rafPending=false; try{fixH();}catch(e){} });
    }
    if(settleTimer) clearTimeout(settleTimer);
    settleTimer=setTimeout(function(){ settleTimer=null; applyAll(); }, 150);
  }
  window.addEventListener('resize', scheduleApply);
  function wrap(name, openVal){
    var orig = window[name];
    if(typeof orig !== 'function') return;
    window[name] = function(){
      var r = orig.apply(this, arguments);
      try { AndroidChatBridge.setChatOpen(openVal); } catch(e){}
      return r;
    };
  }
  wrap('openChat', true);
  wrap('backToChats', false);
  try { AndroidChatBridge.setChatOpen(!!window.activeChatId); } catch(e){}
})();
"""
    }
}
