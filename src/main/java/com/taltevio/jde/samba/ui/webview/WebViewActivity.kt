/*
 * Shows a web page in a WebView whose context uses the locale stored by LocaleManager. The URL
 * comes from the "webViewUri" intent extra, and on destroy all WebView storage and cookies of the
 * app are cleared.
 */
package com.taltevio.jde.samba.ui.webview

import android.content.Context
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebViewPairBinding
import locale.LocaleManager
import p1.updateLocale

/**
 * Activity that loads the URL passed in the "webViewUri" extra and clears
 * web storage and cookies when it is destroyed.
 */
class WebViewActivity : AppCompatActivity() {

    private val binding: WebViewPairBinding by lazy(LazyThreadSafetyMode.NONE) {
        WebViewPairBinding.inflate(layoutInflater)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here, before the activity is created, makes its resources
        // follow the stored locale.
        super.attachBaseContext(updateLocale(newBase, LocaleManager.getCurrentLocale(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.webView.settings.apply {
            allowFileAccess = false
            javaScriptEnabled = true
        }

        // A missing extra is loaded as an empty URL rather than passing null.
        binding.webView.loadUrl(intent.getStringExtra("webViewUri").orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
