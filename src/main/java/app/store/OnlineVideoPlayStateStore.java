/*
 * Reads saved OnlineVideoPlayStateDto rows by id, or picks the most recent one for a lesson or a
 * path. Both "latest" lookups go through latest(), which adds a descending Time order to the
 * caller's filter and takes the first row. daoSession must be set before any call.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import app.common.Logger;
import app.base.BaseStore;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class OnlineVideoPlayStateStore implements BaseStore<OnlineVideoPlayStateDto> {
	public DaoSession daoSession;
	public static OnlineVideoPlayStateStore instance;

	public static OnlineVideoPlayStateStore getInstance(){
		if(instance==null){
			instance = new OnlineVideoPlayStateStore();
		}
		return instance;
	}

	/**
	 * Primary-key lookup; returns null when no row has this id.
	 */
	public OnlineVideoPlayStateDto getById(String playinfoId){
		return daoSession.getOnlineVideoPlayStateDtoDao().load(playinfoId);
	}


	public OnlineVideoPlayStateDto getLatestByLessonId(int lessonId){
		QueryBuilder<OnlineVideoPlayStateDto> qb = daoSession.getOnlineVideoPlayStateDtoDao().queryBuilder();
		qb.where(OnlineVideoPlayStateDtoDao.Properties.LessonId.eq(lessonId));
		return latest(qb);
	}

	/**
	 * The most recent play state saved under this path (the video's URL without its query).
	 */
	public OnlineVideoPlayStateDto getLatestByPath(String path){
		QueryBuilder<OnlineVideoPlayStateDto> qb = daoSession.getOnlineVideoPlayStateDtoDao().queryBuilder();
		qb.where(OnlineVideoPlayStateDtoDao.Properties.Path.eq(path));
		return latest(qb);
	}

	/**
	 * Adds the order to the passed builder itself, then loads every matching row and keeps only
	 * the first. The cost grows with the number of saved states, and it returns null when none
	 * match.
	 */
	private OnlineVideoPlayStateDto latest(QueryBuilder<OnlineVideoPlayStateDto> qb){
		qb.orderDesc(OnlineVideoPlayStateDtoDao.Properties.Time);
		List<OnlineVideoPlayStateDto> onlineVideoPlayStateDtos = qb.list();
		Logger.debug("LessonDetailActivity  OnlineVideoPlayStateDtos:"+onlineVideoPlayStateDtos);
		if(onlineVideoPlayStateDtos!=null&&onlineVideoPlayStateDtos.size()>0){
			return onlineVideoPlayStateDtos.get(0);
		}else {
			return null;
		}
	}
}
