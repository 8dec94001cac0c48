/*
 * Inflates the barista quiz prompt layout with no parent and binds its views into one binding
 * object. The quiz section gets its own nested binding before the other views are looked up. Each
 * required view that is missing throws a NullPointerException naming its resource ID, and the root
 * must be a LinearLayout for the final cast to succeed.
 */
package app.barista2

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.binding.ActivityBaristaQuizPromptBinding
import app.binding.BaristaQuizBinding
import com.jdecoffee.lorbarista.R

object BaristaQuizPromptBinder : (LayoutInflater) -> ActivityBaristaQuizPromptBinding {
  override fun invoke(inflater: LayoutInflater): ActivityBaristaQuizPromptBinding {
    // With a null parent and attachToRoot false, the layout's own root comes back unattached, so
    // the caller must add it to a window.
    val root = inflater.inflate(R.layout.activity_barista_quiz_prompt, null, false)
    val baristaQuizSection = root.findViewById<View?>(R.id.baristaQuizSection)
    if (baristaQuizSection == null) {
      val resourceName = root.resources.getResourceName(R.id.baristaQuizSection)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    // The nested binding is built from the section view found just above, so the section ID must
    // resolve before its children are bound.
    val binding1 = BaristaQuizBinding.bind(baristaQuizSection)
    val container = root.findViewById<LinearLayout?>(R.id.container)
    if (container == null) {
      val resourceName = root.resources.getResourceName(R.id.container)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val takeTheQuizButton = root.findViewById<MaterialButton?>(R.id.takeTheQuizButton)
    if (takeTheQuizButton == null) {
      val resourceName = root.resources.getResourceName(R.id.takeTheQuizButton)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val toolbar = root.findViewById<MaterialToolbar?>(R.id.toolbar)
    if (toolbar == null) {
      val resourceName = root.resources.getResourceName(R.id.toolbar)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    // The arguments follow the binding constructor's order: root, quiz section binding, container,
    // button, toolbar.
    return ActivityBaristaQuizPromptBinding(
      root as LinearLayout, binding1, container, takeTheQuizButton, toolbar)
  }
}
