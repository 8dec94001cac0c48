/*
 * Collects an error dialog's title, description, image and primary action into one bundle through
 * the setters, then showErrorDialog adds the request code, creates the dialog class by reflection,
 * attaches the bundle and shows it.
 */
package builder

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dialogs.SambaErrorDialog
import kotlin.reflect.KClass

/**
 * Builds the arguments of an error dialog (the dialog-builder role split out of
 * app.dispatch.QualifiedNameResolver): first is the dialog class, second the arguments bundle.
 */
class SambaErrorDialogBuilder(kClass: KClass<*>) {
    /**
     * Reassignable, but showErrorDialog casts it back to a KClass, so any other value fails there.
     */
    var first: Any? = kClass
    val second: Any? = Bundle()

    fun showErrorDialog(fm: FragmentManager, requestCode: String) {
        val bundle = second as Bundle
        bundle.putString("SambaError_requestCode", requestCode)
        // The class must be a SambaErrorDialog with a no-argument constructor, or the reflective
        // call or the cast throws.
        val c = ((first as KClass<*>).java.getDeclaredConstructor().newInstance() as SambaErrorDialog)
        c.setArguments(bundle)
        c.show(fm, "SambaError_tag")
    }

    fun setDescription(description: String?) {
        (second as Bundle).putString("SambaError_description", description)
    }

    fun setImage(res: Int) {
        (second as Bundle).putInt("SambaError_image", res)
    }

    fun setPrimaryAction(code: Int, text: String?) {
        val bundle = second as Bundle
        bundle.putString("SambaError_primaryActionText", text)
        bundle.putInt("SambaError_primaryActionCode", code)
    }

    fun setTitle(title: String?) {
        (second as Bundle).putString("SambaError_title", title)
    }
}
