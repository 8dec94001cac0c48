/*
 * Acts as a zero-argument callback whose result is chosen by kind from the single stored value.
 * Many kinds just cast value to a fragment type or call it as a function. Others get an
 * InputMethodManager, build an input connection, invalidate a text node, read an observable,
 * register a data store file, or build a graph inflater or deep link. Every branch casts value
 * unchecked, so the value must suit the kind or invoke throws ClassCastException. Any kind outside
 * 0 to 28 falls to the last branch.
 */
package app.drinkname

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.taltevio.jde.samba.ui.screens.beltevo.nameinput.DrinkNameInputFragment
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.generateqrcode.GenerateQrCodeFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.success.CreateMemberProfileSuccessFragment
import com.taltevio.jde.samba.ui.screens.welcome.getstarted.ConnectGetStartedFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment
import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexPlugInFragment

import datastore.FileBackedDataStore
import invalidation.NodeInvalidation
import nav.AppNavigator
import nav.DeepLink
import nav.GraphInflater
import state.ObservableState
import textinput.InputConnectionHost
import textinput.InputMethodAccess
import textnodes.AnnotatedTextNode
import textnodes.TextNode

import java.io.File

import javax.net.ssl.SSLPeerUnverifiedException

// Zero-argument callbacks; [kind] selects what is produced from [value].
class FragmentArgumentProvider(private val value: Any?, private val kind: Int) :
  Function0<Any?> {

  /**
   * Lambda form: kind 29 matches no numbered branch, so invoke calls the block and expects a List
   * back.
   */
  constructor(block: () -> Any?) : this(block, 29)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? = when (kind) {
    0 -> value as DrinkNameInputFragment

    1 -> (value as () -> Any?)()

    2 -> value as CreateMemberProfileFragment

    3 -> (value as () -> Any?)()

    4 -> value as ConnectGetStartedFragment

    5 -> (value as () -> Any?)()

    // Gets the input method service through the context of the host's view.
    6 -> (value as InputMethodAccess).view.context
      .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // false is BaseInputConnection's fullEditor flag, so this connection is not a full text
    // editor.
    7 -> BaseInputConnection((value as InputConnectionHost).view, false)

    8 -> (value as () -> Any?)()

    9 -> value as GenerateQrCodeFragment

    10 -> (value as () -> Any?)()

    11 -> value as GaldeMexModeFragment

    12 -> (value as () -> Any?)()

    13 -> value as GaldeMexPlugInFragment

    14 -> (value as () -> Any?)()

    15 -> value as CyleLioFragment

    16 -> (value as () -> Any?)()

    17 -> value as MembersListFragment

    18 -> (value as () -> Any?)()

    // Drops the cached state, then marks draw, measurement and semantics for redo, and returns
    // true.
    19 -> {
      val node = value as TextNode
      node.cachedState = null
      NodeInvalidation.invalidateDraw(node)
      NodeInvalidation.invalidateMeasurement(node)
      NodeInvalidation.invalidateSemantics(node)
      true
    }

    20 -> {
      val node = value as AnnotatedTextNode
      node.cachedState = null
      NodeInvalidation.invalidateDraw(node)
      NodeInvalidation.invalidateMeasurement(node)
      NodeInvalidation.invalidateSemantics(node)
      true
    }

    21 -> (value as () -> Any?)()

    22 -> (value as ObservableState<*>).value

    // Registers the store's file under activeFilesLock so two stores cannot claim the same
    // absolute path. If the path is already present, it throws IllegalStateException; otherwise it
    // adds the path and returns the File.
    23 -> {
      val dataStore = value as FileBackedDataStore<*>
      val file = dataStore.fileProducer.invoke() as File
      val absolutePath = file.absolutePath
      synchronized(FileBackedDataStore.activeFilesLock) {
        val activeFiles = FileBackedDataStore.activeFiles
        if (activeFiles.contains(absolutePath)) {
          val message = "There are multiple DataStores active for the same file: ".plus(file).plus(". You should either maintain your DataStore as a singleton or confirm that there is no " +
                  "two DataStore's active on the same file (by confirming that the scope is " +
                  "cancelled).")
          throw IllegalStateException(message.toString())
        }
        activeFiles.add(absolutePath)
      }
      file
    }

    // Builds a GraphInflater from the navigator's host and navigators.
    24 -> {
      val navigator = value as AppNavigator
      GraphInflater(navigator.host, navigator.navigators)
    }

    25 -> DeepLink(value as String, null, null)

    26 -> (value as () -> Any?)()

    27 -> value as CreateMemberProfileSuccessFragment

    28 -> (value as () -> Any?)()

    else -> {
      // An SSLPeerUnverifiedException from the block yields an empty list, while any other
      // exception propagates. A result that is not a List throws ClassCastException.
      try {
        (value as () -> Any?)() as List<*>
      } catch (e: SSLPeerUnverifiedException) {
        emptyList<Any?>()
      }
    }
  }
}
