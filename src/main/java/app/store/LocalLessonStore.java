/*
 * Loads every LocalLessonDto and attaches each lesson's videos, matched by LocalVideoDto.FileSign
 * against the lesson's id and sorted by VideoName. Lookup by lessonId reuses this full load and
 * scans it. daoSession must be set before any query.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;
import app.base.BaseStore;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class LocalLessonStore implements BaseStore<LocalLessonDto> {
	public DaoSession daoSession;
	public static LocalLessonStore instance;

	public static LocalLessonStore getInstance(){
		if(instance==null){
			instance = new LocalLessonStore();
		}
		return instance;
	}

	/**
	 * Returns the first lesson whose lessonId matches, or null; each call also runs one video
	 * query per stored lesson.
	 */
	public LocalLessonDto getLocalLessonByLessonId(int lessonId){
		List<LocalLessonDto> list = getAllLocalLessons();
		if(list!=null&&list.size()>0){
			for (LocalLessonDto local : list){
				if(lessonId==local.getLessonId()){
					return local;
				}
			}
		}
		return null;
	}

	public List<LocalLessonDto> getAllLocalLessons(){
		List<LocalLessonDto> localLessonDtos = daoSession.loadAll(LocalLessonDto.class);
		for (LocalLessonDto lessonDto : localLessonDtos){
			long localLessonId = lessonDto.getId();
			QueryBuilder<LocalVideoDto> qb = daoSession.getLocalVideoDtoDao().queryBuilder();
			qb.where(LocalVideoDtoDao.Properties.FileSign.eq(localLessonId));
			qb.orderAsc(LocalVideoDtoDao.Properties.VideoName);
			List<LocalVideoDto> localVideoDtos = qb.list();
			// A null result leaves the lesson's existing video list as it was.
			if(localVideoDtos!=null)
			lessonDto.setLocalVideoInfos(localVideoDtos);
		}
		return localLessonDtos;
	}
}
