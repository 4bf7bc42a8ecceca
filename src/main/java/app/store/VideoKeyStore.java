/*
 * Saves VideoKeyDto rows in bulk and returns a key's QA entries in sorted order; daoSession must
 * be set before use.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoKeyDto;
import app.base.BaseStore;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class VideoKeyStore implements BaseStore<VideoKeyDto> {
	public DaoSession daoSession;
	public static VideoKeyStore instance;

	public static VideoKeyStore getInstance(){
		if(instance==null){
			instance = new VideoKeyStore();
		}
		return instance;
	}

	/**
	 * Inserts new keys and overwrites rows with the same primary key, all in one transaction.
	 */
	public void saveAll(Collection<VideoKeyDto> videoKeyDtos){
		daoSession.getVideoKeyDtoDao().insertOrReplaceInTx(videoKeyDtos);
	}

	/**
	 * The parameter is the key's primary key, and an unknown key returns null. The entity's own QA
	 * list is sorted in place by QADto's natural order.
	 */
	public List<QADto> getSortedQAs(String videoKeyDto){
		VideoKeyDto videoKey = daoSession.getVideoKeyDtoDao().load(videoKeyDto);
		if(videoKey!=null){
			List<QADto> qAs = videoKey.getQA();
			Collections.sort(qAs);
			return qAs;
		}
		return null;
	}
}
