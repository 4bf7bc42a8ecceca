/*
 * Exercises the lesson, video, download, watermark, view-history, Q&A and online play-state stores
 * on the shared database. Rows are written through one DaoSession or through a store, and then
 * read back through the stores. Clearing the session between those steps forces the reads to come
 * from the tables and not from cached entities.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoKeyDto;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.WaterDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.Arrays;
import java.util.List;

import app.local.store.WaterRecordManager;

/** The lesson, video, download, watermark and Q&A stores over the database YKTApplication opens. */
@RunWith(ScreensRunner.class)
public class VideoStoresTest {
    /**
     * The session is taken from LocalLessonStore, and entities written through it are what the
     * other stores are then expected to find.
     */
    DaoSession session;

    @Before
    public void open() {
        session = LocalLessonStore.getInstance().daoSession;
    }

    @Test
    public void localLessonsComeWithTheirVideosByName() {
        // The lesson's new row id becomes the FILE_SIGN of its videos, which is the value that
        // LocalVideoDtoDao's lesson query matches on.
        long rowId = session.insert(new LocalLessonDto(null, 7, "Lesson", null, 3, "code", 0, 0, 0, 0, null, 1, "T", 0));
        session.getLocalVideoDtoDao().insertOrReplaceInTx(Arrays.asList(
                new LocalVideoDto("/v/b.vep", "b", rowId, 0, false),
                new LocalVideoDto("/v/a.vep", "a", rowId, 5, true),
                new LocalVideoDto("/v/other.vep", "c", rowId + 1, 0, false)));
        // Clearing drops the cached lesson, so its video list is queried again from the table.
        session.clear();

        LocalLessonDto lesson = LocalLessonStore.getInstance().getLocalLessonByLessonId(7);
        assertEquals("code", lesson.getAuthCode());
        assertEquals(2, lesson.getLocalVideoInfos().size());
        // "a" comes first even though it was inserted after "b", because the videos are ordered by
        // name.
        assertEquals("a", lesson.getLocalVideoInfos().get(0).getVideoName());
        assertNull(LocalLessonStore.getInstance().getLocalLessonByLessonId(8));

        LocalVideoDto video = LocalVideoStore.getInstance().getLocalVideoByPath("/v/a.vep");
        assertEquals(5, video.getLastSeek());
        // The true flag survives its round trip through the 1/0 integer column.
        assertTrue(video.getIsDownload());
    }

    @Test
    public void downloadsNewestWatermarkAndViewedLessonsAreKept() {
        session.insertOrReplace(new DownloadDto("p1", "http://x/1.vep", false, "L", "v1", "1.vep", 10, 7, "c"));
        // The same primary key "p1" is inserted twice with insertOrReplace, so one row remains and
        // it holds the second version, the completed one.
        session.insertOrReplace(new DownloadDto("p1", "http://x/1.vep", true, "L", "v1", "1.vep", 10, 7, "c"));
        assertEquals(1, DownloadDtoStore.getInstance().getAllDownloadDtos().size());
        assertTrue(DownloadDtoStore.getInstance().getDownloadDto("p1").isCompete());

        WaterRecordManager.getInstance().saveWater(new WaterDto("http://x/w.png", 1, 50, 10, "2026-01-01 10:00:00", false));
        // After the second save, only one watermark is kept: the newer one with opacity 60, marked
        // as updated.
        WaterRecordManager.getInstance().saveWater(new WaterDto("http://x/w2.png", 1, 60, 10, "2026-02-01 10:00:00", false));
        assertEquals(1, WaterStore.getInstance().getAllWaters().size());
        assertEquals(Integer.valueOf(60), WaterStore.getInstance().getAllWaters().get(0).getOpacity());
        assertTrue(WaterStore.getInstance().getAllWaters().get(0).isUpdate());

        // load(7L) finds the row by the lesson id given as the first constructor argument.
        session.insertOrReplace(new ViewLessonDto(7, "L", 3, "T", null, 9.5f, 100));
        assertEquals("L", ViewLessonStore.getInstance().daoSession.getViewLessonDtoDao().load(7L).getLessonName());
    }

    @Test
    public void videoKeysKeepTheirQuestionsSortedByShowTime() {
        // The late question is added before the early one, so the sort by showtime is what puts
        // "early" first.
        QADto late = new QADto(0, "late", Arrays.asList(1), Arrays.asList("x", "y"));
        late.showtime = 90;
        QADto early = new QADto(1, "early", Arrays.asList(2), Arrays.asList("x", "y"));
        early.showtime = 10;
        VideoKeyStore.getInstance().saveAll(Arrays.asList(new VideoKeyDto("key1", Arrays.asList(late, early))));
        session.clear();

        List<QADto> qas = VideoKeyStore.getInstance().getSortedQAs("key1");
        assertEquals("early", qas.get(0).getQuestion());
        // The answer list is checked as well, to show that nested lists come back intact from
        // storage.
        assertEquals(Arrays.asList(1), qas.get(1).getAnswer());
        // An unknown video key gives null rather than an empty list.
        assertNull(VideoKeyStore.getInstance().getSortedQAs("none"));
    }

    @Test
    public void playStateIsFoundByKeyAndNewestByLesson() {
        session.insertOrReplace(state("k1", 7, 1000, 100));
        session.insertOrReplace(state("k2", 7, 2000, 200));
        session.insertOrReplace(state("k3", 8, 3000, 300));
        assertEquals(1000, OnlineVideoPlayStateStore.getInstance().getById("/p/k1").getLastSeek());
        // Lesson 7 has two states, and the one with the larger time (200) is expected, so its seek
        // of 2000 is returned.
        assertEquals(2000, OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(7).getLastSeek());
        assertEquals(3000, OnlineVideoPlayStateStore.getInstance().getLatestByPath("/p/k3").getLastSeek());
        // Lesson 9 has no state, so null is expected.
        assertNull(OnlineVideoPlayStateStore.getInstance().getLatestByLessonId(9));
    }

    /**
     * The path, which is the primary key, is built from the key: "k1" becomes "/p/k1", which is
     * the path the lookups use.
     */
    static OnlineVideoPlayStateDto state(String key, int lessonId, long seek, long time) {
        OnlineVideoPlayStateDto dto = new OnlineVideoPlayStateDto();
        dto.setKey(key);
        dto.setLessonId(lessonId);
        dto.setLastSeek(seek);
        dto.setTime(time);
        dto.setPath("/p/" + key);
        return dto;
    }
}
