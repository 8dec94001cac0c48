/*
 * Shows quiz answers in a RecyclerView, one card per item, each with a title, a subtitle and a
 * checked state. updateList swaps the whole list. A tap passes the item's answer to the callback,
 * and the checked state comes only from the items passed in.
 */
package quizadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quiz.QuizQuestionItem
import app.selection2.QuizAnswer
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R

/**
 * The answers of the quiz question shown, one card each (checked while selected); a tap hands the
 * card's answer to [onAnswerSelected].
 */
class BaristaQuizAdapter(
    private val onAnswerSelected: (QuizAnswer) -> Unit,
) : RecyclerView.Adapter<BaristaQuizAdapter.AnswerHolder>() {

    private var items: List<QuizQuestionItem> = emptyList()

    fun updateList(list: List<QuizQuestionItem>) {
        items = list
        // Every row is rebound, since no diff is kept; to show a new selection, pass a list with
        // updated isSelected values.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder =
        AnswerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_question_item, parent, false))

    override fun onBindViewHolder(holder: AnswerHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.questionItem.text
        holder.description.text = item.questionItem.subtitle
        // An empty subtitle is set to GONE, so it leaves no gap under the title.
        holder.description.visibility = if (item.questionItem.subtitle.isEmpty()) View.GONE else View.VISIBLE
        holder.card.isChecked = item.isSelected
        holder.card.setOnClickListener { onAnswerSelected(item.questionItem) }
    }

    class AnswerHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout's root must be a MaterialCardView, or this cast throws when the holder is
         * created.
         */
        val card = view as MaterialCardView
        val title: MaterialTextView = view.findViewById(R.id.title)
        val description: MaterialTextView = view.findViewById(R.id.description)
    }
}
