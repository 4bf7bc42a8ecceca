/*
 * Lazily created single BaseStore for BaseLessonInfo; construction leaves its public daoSession
 * null, so the caller has to set it.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import app.base.BaseStore;

public class BaseLessonInfoStore implements BaseStore<BaseLessonInfo> {
	public DaoSession daoSession;
	public static BaseLessonInfoStore instance;

	public static BaseLessonInfoStore getInstance(){
		if(instance==null){
			instance = new BaseLessonInfoStore();
		}
		return instance;
	}
}
