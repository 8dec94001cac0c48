// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served): the real screen lists
// the licences that its Gradle plugin collects at build time, and no such plugin runs here. A plain
// screen with the title the caller hands in ("title" extra) and an empty list.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("title")?.let { title = it }
        setContentView(ListView(this))
    }
}
