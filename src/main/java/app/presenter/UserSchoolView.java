/*
 * Callbacks from UserSchoolPresenterImpl: showResult with the reply, then hideLoading.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface UserSchoolView {
  void showResult(BaseEntity baseEntity);
  void hideLoading();
}
