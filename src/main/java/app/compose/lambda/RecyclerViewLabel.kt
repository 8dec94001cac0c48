package app.compose.lambda

import androidx.recyclerview.widget.RecyclerView

// Moved from ToStringHelper.kt: RecyclerView.exceptionLabel() is package-private in recyclerview, so this
// helper only compiles inside androidx.recyclerview.widget; nothing calls it and it stays out of the build.
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}
