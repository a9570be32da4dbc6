/*
 * Feeds a RecyclerView with question-and-answer rows, each showing a question's text and its
 * answer's text. onCreateViewHolder inflates the row layout, and the holder caches the two text
 * views. onBindViewHolder takes the item at the position and copies both strings in. The adapter
 * reads the list passed to its constructor but never changes it.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drs.cafeteb.azinandish.ir.DrKalantari.R;
import drs.cafeteb.azinandish.ir.DrKalantari.datamodel.QuestionsAnswered;

import java.util.List;

public class QuestionsAnsweredAdapter extends RecyclerView.Adapter<QuestionsAnsweredAdapter.QuestionsAnsweredViewHolder> {
    private Context context;
    private List<QuestionsAnswered> questionsAnswereds;

    /**
     * The list is kept by reference, so the caller's updates need notify calls before they show.
     */
    public QuestionsAnsweredAdapter(Context context , List<QuestionsAnswered> questionsAnswereds) {
        this.context = context;
        this.questionsAnswereds = questionsAnswereds;
    }

    @Override
    public QuestionsAnsweredViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_question_answered , parent , false);
        return new QuestionsAnsweredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionsAnsweredViewHolder holder , int position) {

        // RecyclerView supplies a position from 0 to getItemCount() minus one.
        final QuestionsAnswered questionsAnswered = questionsAnswereds.get(position);

        // The answer text goes to the view with id answer and the question text to the view with
        // id question, as wired in the holder constructor.
        holder.Desc_answer.setText(questionsAnswered.getQuestion_desc_answer());
        holder. Desc_ques.setText(questionsAnswered.getQuestion_desc_ques());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionsAnswered.class);
                intent.putExtra("col_id_ques_ans" , questionsAnswered.getQuestion_id());
                intent.putExtra("col_ans" , questionsAnswered.getQuestion_desc_answer());
                intent.putExtra("col_ques" , questionsAnswered.getQuestion_desc_ques());

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return questionsAnswereds.size();
    }

    public class QuestionsAnsweredViewHolder extends RecyclerView.ViewHolder {

        private TextView Desc_ques;
        private TextView Desc_answer;

        public QuestionsAnsweredViewHolder(View itemView) {
            super(itemView);

            Desc_ques = itemView.findViewById(R.id.question);
            Desc_answer = itemView.findViewById(R.id.answer);

        }
    }
}
