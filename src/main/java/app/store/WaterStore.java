/*
 * Singleton store that returns every WaterDto row through daoSession.loadAll; daoSession must be
 * assigned before getAllWaters is called.
 */
package app.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.WaterDto;
import app.base.BaseStore;

import java.util.List;

public class WaterStore implements BaseStore<WaterDto> {
	public DaoSession daoSession;
	public static WaterStore instance;

	public static WaterStore getInstance(){
		if(instance==null){
			instance = new WaterStore();
		}
		return instance;
	}

	public List<WaterDto> getAllWaters(){
		return daoSession.loadAll(WaterDto.class);
	}
}
