/*
 * Binds a QR code screen's view tree by looking up each required child by ID in a fixed order. It
 * wraps the root, container, image and toolbar in a QrCodeBindingHolder only when every lookup
 * succeeds.
 */
package app.devicelink

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import aq.ViewLookup
import app.binding.QrCodeBindingHolder
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import mq.ActionBlock

public object QrCodeBinder : ActionBlock {
	public override fun invoke(view: Any): Any {
		// Holds the ID of the lookup being tried, so on failure it names the first missing view.
		var id: Int
		val _view: View = view as View
		id = R.id.container
		val container: ConstraintLayout? = ViewLookup.findChildView<ConstraintLayout>(id,
				_view)
		if (container != null) {
			id = R.id.description
			val description: MaterialTextView? = ViewLookup.findChildView<MaterialTextView>(id,
					_view)
			if (description != null) {
				id = R.id.qrCodeImage
				val qrCodeImage: ImageView? = ViewLookup.findChildView<ImageView>(id,
						_view)
				if (qrCodeImage != null) {
					id = com.google.firebase.abt.R.id.title
					val title: MaterialTextView? = ViewLookup.findChildView<MaterialTextView>(id,
							_view)
					if (title != null) {
						id = R.id.toolbar
						val toolbar: MaterialToolbar? = ViewLookup.findChildView<MaterialToolbar>(id,
								_view)
						if (toolbar != null) {
							// The root view itself must be a ConstraintLayout, or this cast
							// throws.
							return QrCodeBindingHolder(view as ConstraintLayout, container, qrCodeImage,
									toolbar)
						}
					}
				}
			}
		}
		// E.g. if qrCodeImage is missing, id still equals R.id.qrCodeImage here, so its resource
		// name goes into the message.
		val name: String = _view.getResources().getResourceName(id)
		throw NullPointerException("Missing required view with ID: ".plus(name))
	}

}
