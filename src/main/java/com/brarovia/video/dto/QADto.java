/*
 * A question record that can travel between Android components through a Parcel and sorts by when
 * it shows. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types, or every later field is read wrongly. show is carried through a parcel, but
 * send is not, so send is always false after unparcelling.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A question asked during a video or a live class: its type (0 is choice), text, options, the
 * 1-based numbers of the right options, the explanation, and when it shows (showtime, in seconds)
 * and where a wrong answer goes back to (backtime, in seconds). Sorted by showtime.
 */
public class QADto implements Parcelable, Comparable<QADto> {

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<QADto> CREATOR = new Creator<QADto>() {
        @Override
        public QADto createFromParcel(Parcel source) {
            return new QADto(source);
        }

        @Override
        public QADto[] newArray(int size) {
            return new QADto[size];
        }
    };
    /**
     * Boxed, so a missing type stays null. writeValue and readValue carry that null through a
     * parcel.
     */
    public Integer question_type;
    public String question;
    public List<Integer> answer;
    public List<String> option;
    public String explain;
    public int allow_skip;
    public long showtime;
    public int backtime;
    /**
     * Both flags are transient, so Java serialization skips them.
     */
    public transient boolean show;
    public transient boolean send;

    /**
     * The remaining fields keep their defaults: explain is null, and allow_skip, showtime and
     * backtime are 0.
     */
    public QADto(Integer question_type, String question, List<Integer> answer, List<String> option) {
        this.question_type = question_type;
        this.question = question;
        this.answer = answer;
        this.option = option;
    }

    public QADto(Parcel in) {
        // The read order is: value, string, Integer list, string list, string, int, long, int,
        // byte. It mirrors writeToParcel exactly.
        this.question_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.question = in.readString();
        // readList fills a list it is given, so a fresh one must exist first.
        this.answer = new ArrayList<>();
        in.readList(this.answer, Integer.class.getClassLoader());
        this.option = in.createStringArrayList();
        this.explain = in.readString();
        this.allow_skip = in.readInt();
        this.showtime = in.readLong();
        this.backtime = in.readInt();
        this.show = in.readByte() != 0;
    }

    public Integer getQuestion_type() {
        return question_type;
    }

    public String getQuestion() {
        return question;
    }

    public List<Integer> getAnswer() {
        return answer;
    }

    public List<String> getOption() {
        return option;
    }

    public String getExplain() {
        return explain;
    }

    public int getAllow_skip() {
        return allow_skip;
    }

    public long getShowtime() {
        return showtime;
    }

    public int getBacktime() {
        return backtime;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    @Override
    public int compareTo(QADto o) {
        // Long.compare gives the order without subtracting, so no overflow occurs. For example,
        // showtime 10 against 90 is negative, so 10 sorts first. Equal showtimes compare as 0.
        return Long.compare(showtime, o.showtime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.question_type);
        dest.writeString(this.question);
        dest.writeList(this.answer);
        dest.writeStringList(this.option);
        dest.writeString(this.explain);
        dest.writeInt(this.allow_skip);
        dest.writeLong(this.showtime);
        dest.writeInt(this.backtime);
        // The boolean is written as a byte and read back with != 0.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }
}
