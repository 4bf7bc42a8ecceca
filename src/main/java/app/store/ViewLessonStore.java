/*
 * Lazily created singleton BaseStore for ViewLessonDto, with a daoSession field the caller sets;
 * it adds no queries of its own.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.ViewLessonDto;
import app.base.BaseStore;

public class ViewLessonStore implements BaseStore<ViewLessonDto> {
	public DaoSession daoSession;
	public static ViewLessonStore instance;

	public static ViewLessonStore getInstance(){
		if(instance==null){
			instance = new ViewLessonStore();
		}
		return instance;
	}
}
