package com.taltevio.jde.samba.ui.screens.joinhousehold

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.joinhousehold.generateqrcode.GenerateQrCodeFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** C5 through its activity: the member's phone shows its device code as a QR code that reads back as the verification link. */
@RunWith(RobolectricTestRunner::class)
class JoinHouseholdTest {
    companion object {
        private lateinit var backend: BackendServer

        /** Before the Application, so the graph's auth source reads the stand-in's URL. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }

    @Test
    fun theQrScreenShowsTheDeviceCodeLink() {
        val activity = Robolectric.buildActivity(JoinHouseholdActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.join_household_nav_host) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as GenerateQrCodeFragment
        val image = screen.binding.qrCodeImage
        repeat(500) { if (image.drawable == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(text, text.startsWith(backend.url() + "setup/connect?user_code="))
    }
}
