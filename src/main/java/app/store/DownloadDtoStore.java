/*
 * Singleton store that reads DownloadDto rows through the public daoSession field, which nothing
 * here assigns, so it must be set after getInstance.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.DownloadDto;
import app.base.BaseStore;

import java.util.List;

public class DownloadDtoStore implements BaseStore<DownloadDto> {
	public DaoSession daoSession;
	public static DownloadDtoStore instance;

	/**
	 * Looks up by primary key; greenDAO's load returns null when no row matches.
	 */
	public DownloadDto getDownloadDto(String downloadId){
		return daoSession.getDownloadDtoDao().load(downloadId);
	}

	public List<DownloadDto> getAllDownloadDtos(){
		return daoSession.loadAll(DownloadDto.class);
	}

	public static DownloadDtoStore getInstance(){
		if(instance==null){
			instance = new DownloadDtoStore();
		}
		return instance;
	}
}
