/*
 * Maps a JSON object whose "faqs" array becomes a list of question-and-answer entries, each of
 * which is also an ExpandableGroup.
 */
package com.draladex.commuter.api.bean;

import app.expandable.model.ExpandableGroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqModel {

    @SerializedName("faqs")
    public List<FaqData> data;

    public List<FaqData> getData() {
        return data;
    }

    public static class FaqData extends ExpandableGroup {

       /**
        * Passes the title and the raw item list straight to ExpandableGroup; the question, answer
        * and serial number fields are set separately.
        */
       public FaqData(String title, List items) {
    		super(title, items);
    	}
        @SerializedName("answer")
        public String answer;
        @SerializedName("question")
        public String question;
        @SerializedName("srno")
        public String srNo;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }

        public String getSrNo() {
            return srNo;
        }
    }
}
