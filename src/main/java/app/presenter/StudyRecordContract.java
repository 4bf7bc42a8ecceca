/*
 * Empty marker interface, with no methods, that StudyRecordPresenter implements.
 */
package app.presenter;

public interface StudyRecordContract {

 }
