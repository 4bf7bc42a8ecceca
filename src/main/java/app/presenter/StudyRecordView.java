/*
 * Empty view type; StudyRecordObserver casts it to StudyRecordFragment before use.
 */
package app.presenter;

public interface StudyRecordView {

}
