/*
 * Holds one feedback question read from JSON with capitalised keys bound by @SerializedName: an
 * id, the question text and a status, all Strings with getters and setters.
 */
package com.draladex.commuter.api.bean;

import com.google.gson.annotations.SerializedName;

public class FeedBackQueInfo {


    @SerializedName("FeedbackQuestionId")
    private String FeedbackQuestionId;

    @SerializedName("Question")
    private String Question;

    /**
     * Free text; nothing in this class checks its value.
     */
    @SerializedName("Status")
    private String Status;

    public String getFeedbackQuestionId() {
        return FeedbackQuestionId;
    }

    public String getQuestion() {
        return Question;
    }

    public String getStatus() {
        return Status;
    }

    public void setFeedbackQuestionId(String feedbackQuestionId) {
        FeedbackQuestionId = feedbackQuestionId;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
