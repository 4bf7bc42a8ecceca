/*
 * Extends the base lesson with a teacher id, a number string and a course count, and keeps them
 * through parcelling. writeToParcel writes the base fields first and then these three, and the
 * Parcel constructor reads them in the same order, so both must stay in step with BaseLessonInfo.
 * These fields are not columns of BaseLessonInfoDao.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassLessonInfo extends BaseLessonInfo implements Parcelable{
	public String teacher_id;   
	public String number ;   //课程的id
	public int courseNum;  //课程数量


	public int getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	@Override
    public String toString() {
        // Prints only the three fields of this class, not the inherited ones.
        final StringBuilder sb = new StringBuilder("ClassLessonInfo{");
        sb.append("teacher_id='").append(teacher_id).append('\'');
        sb.append(", number='").append(number).append('\'');
        sb.append(", courseNum=").append(courseNum);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super comes first so the base fields lead the parcel, matching super(in) in the
        // constructor below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.teacher_id);
        dest.writeString(this.number);
        dest.writeInt(this.courseNum);
    }

    public ClassLessonInfo() {
    }

    public ClassLessonInfo(Parcel in) {
        super(in);
        this.teacher_id = in.readString();
        this.number = in.readString();
        this.courseNum = in.readInt();
    }

    /**
     * A CREATOR of its own makes unparcelling produce a ClassLessonInfo with all fields, whereas
     * the inherited one would read only the base part.
     */
    public static final Parcelable.Creator<ClassLessonInfo> CREATOR =
        new Parcelable.Creator<ClassLessonInfo>() {
        @Override
        public ClassLessonInfo createFromParcel(Parcel source) {
            return new ClassLessonInfo(source);
        }

        @Override
        public ClassLessonInfo[] newArray(int size) {
            return new ClassLessonInfo[size];
        }
    };
}
