/*
 * Question message that extends XTMessage with integer answers, string options, the question text
 * and a question type. Its sending constructor sets only the base fields and the answer list,
 * leaving option, question and question_type null until they are set. The parcel layout is the
 * base fields, then answer, option, question and question_type, read back in that same order.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.signal.protocol.MessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目
 */
public class XTQAMessage extends XTMessage implements Parcelable {

    public List<Integer> answer;
    public List<String> option;
    public String question;
    public Integer question_type;

    public XTQAMessage(MessageType messageType, String chatById, String uuid, String receive, List<Integer> answer) {
        // chatById becomes the base sender and uuid becomes the base message text; time stays 0
        // because the four-argument form takes none.
        super(messageType, chatById, uuid, receive);
        this.answer = answer;
    }

    public XTQAMessage(Parcel in) {
        super(in);
        // readList appends into an existing list, so an empty list is made first; a null list
        // written by writeList therefore comes back empty, not null.
        answer = new ArrayList<>();
        in.readList(answer, Integer.class.getClassLoader());
        option = in.createStringArrayList();
        question = in.readString();
        // The cast is needed because readValue returns Object; a null written by writeValue comes
        // back null.
        question_type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<XTQAMessage> CREATOR = new Creator<XTQAMessage>() {
        @Override
        public XTQAMessage createFromParcel(Parcel in) {
            return new XTQAMessage(in);
        }

        @Override
        public XTQAMessage[] newArray(int size) {
            return new XTQAMessage[size];
        }
    };

    public List<Integer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Integer> answer) {
        this.answer = answer;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Integer question_type) {
        this.question_type = question_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each element with its type, unlike writeStringList, which is used for
        // option.
        dest.writeList(answer);
        dest.writeStringList(option);
        dest.writeString(question);
        dest.writeValue(question_type);
    }
}
