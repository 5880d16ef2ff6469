/*
 * Lists the feedback questions as one RadioButton per row, built in code rather than inflated, and
 * keeps the single choice in selectedPosition. A tap writes the chosen question's id and text
 * straight into the activity's public fields and then redraws every row, so only the chosen button
 * stays checked. The QuestionListener passed to the constructor is not stored.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.commuter.activity.FeedbackActivity;
import com.draladex.commuter.api.bean.FeedBackQueInfo;

import java.util.List;

/**
 * The feedback questions as a single-choice list; the chosen question's id and text become the
 * screen's feedbackQuestionId and feedbackDescription, which the submit request sends.
 */
public class FeedbackQuestionAdapter extends RecyclerView.Adapter<FeedbackQuestionAdapter.QuestionViewHolder> {
    public final List<FeedBackQueInfo> questions;
    public final FeedbackActivity activity;
    /**
     * -1 means nothing is chosen yet, so no row binds as checked until the first tap.
     */
    public int selectedPosition = -1;

    public FeedbackQuestionAdapter(List<FeedBackQueInfo> questions, FeedbackActivity activity, QuestionListener listener) {
        this.questions = questions;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioButton radioButton = new RadioButton(parent.getContext());
        // RecyclerView.LayoutParams with MATCH_PARENT make each button span the list's full width.
        radioButton.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuestionViewHolder(radioButton);
    }

    @Override
    public void onBindViewHolder(@NonNull final QuestionViewHolder holder, int position) {
        holder.radioButton.setText(questions.get(position).getQuestion());
        // Rows are recycled, so the checked state must be set on every bind; without it a reused
        // button would keep the check of the row it showed before.
        holder.radioButton.setChecked(position == selectedPosition);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured from
                // onBindViewHolder, which can go stale once rows move.
                selectedPosition = holder.getAdapterPosition();
                FeedBackQueInfo question = questions.get(selectedPosition);
                activity.feedbackQuestionId = question.getFeedbackQuestionId();
                activity.feedbackDescription = question.getQuestion();
                // A full refresh clears the earlier choice: choosing row 2 after row 0 rebinds row
                // 0 with 0 != 2, so it unchecks.
                notifyDataSetChanged();
            }
        });
    }

    public interface QuestionListener {
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public QuestionViewHolder(RadioButton radioButton) {
            super(radioButton);
            this.radioButton = radioButton;
        }
    }
}
