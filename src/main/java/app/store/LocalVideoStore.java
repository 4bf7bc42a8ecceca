/*
 * Singleton store that finds a LocalVideoDto by its Path column through daoSession, which must be
 * set before use.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;
import app.base.BaseStore;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class LocalVideoStore implements BaseStore<LocalVideoDto> {
	public DaoSession daoSession;
	public static LocalVideoStore instance;

	public static LocalVideoStore getInstance(){
		if(instance==null){
			instance = new LocalVideoStore();
		}
		return instance;
	}

	public LocalVideoDto getLocalVideoByPath(String path){
		QueryBuilder<LocalVideoDto> qb = daoSession.getLocalVideoDtoDao().queryBuilder();
		qb.where(LocalVideoDtoDao.Properties.Path.eq(path));
		Query<LocalVideoDto> query = qb.build();
		// greenDAO's unique() returns null when no row matches and throws when more than one row
		// has this path.
		LocalVideoDto localVideoDto = query.unique();
		return localVideoDto;
	}
}
