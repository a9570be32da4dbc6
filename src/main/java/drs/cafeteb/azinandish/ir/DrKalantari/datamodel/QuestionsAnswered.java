/*
 * Holds one question with its answer text, a numeric id and an integer track code.
 * QuestionsAnsweredAdapter shows the question and answer strings.
 */
package drs.cafeteb.azinandish.ir.DrKalantari.datamodel;

public class QuestionsAnswered {
    private int Question_id;
    private String Question_desc_ques;
    private String Question_desc_answer;
    private int track_code;


    public int getQuestion_id() {
        return Question_id;
    }

    /**
     * No this prefix is needed because the field name starts with an upper-case letter and so
     * differs from the parameter.
     */
    public void setQuestion_id(int question_id) {
        Question_id = question_id;
    }

    public String getQuestion_desc_ques() {
        return Question_desc_ques;
    }

    public void setQuestion_desc_ques(String question_desc_ques) {
        Question_desc_ques = question_desc_ques;
    }

    public String getQuestion_desc_answer() {
        return Question_desc_answer;
    }

    public void setQuestion_desc_answer(String question_desc_answer) {
        Question_desc_answer = question_desc_answer;
    }

    public int getTrack_code() {
        return track_code;
    }

    public void setTrack_code(int track_code) {
        this.track_code = track_code;
    }

}
